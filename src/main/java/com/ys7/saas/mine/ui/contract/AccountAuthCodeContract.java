package com.ys7.saas.mine.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * 账户验证码 contract
 */
public interface AccountAuthCodeContract {
    /**
     * View side of the account auth-code screen.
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
     * Presenter side. submitAuthCode takes the account with both password entries, so their
     * comparison belongs in the implementation.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * 获取账号
         */
        void requestAuthCode();

        /**
         * 验证验证码
         */
        void checkAuthCode(String authCode);

        /**
         * 验证验证码
         */
        void submitAuthCode(String account, String newPassword, String repeatPassword);
    }

}
