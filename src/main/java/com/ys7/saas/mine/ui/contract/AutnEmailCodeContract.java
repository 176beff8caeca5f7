package com.ys7.saas.mine.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * editcontact contract
 */
public interface AutnEmailCodeContract {
    /**
     * View side of the email code screen.
     */
    interface View extends YsBaseView<Presenter> {

        /**
         * 验证码发送成功
         */
        void showSuccess();

        /**
         * Shows the given failure text.
         */
        void showError(String message);

        /**
         * 获取账号异常
         */
        void setSendEnabled(boolean enabled);

        /**
         * 倒计时
         */
        void showCountdown();

        /**
         * 获取activity
         */
        Activity getActivity();
    }

    /**
     * Presenter side. verifyEmailCode takes the email with the code, while checkEmailCode takes
     * only the code.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * 获取账号
         */
        void requestEmailCode();

        /**
         * 验证验证码
         */
        void verifyEmailCode(String email, String emailAuthCode);

        /**
         * 验证验证码
         */
        void checkEmailCode(String emailAuthCode);
    }

}
