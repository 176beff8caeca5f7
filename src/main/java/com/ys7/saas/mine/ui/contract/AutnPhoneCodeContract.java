package com.ys7.saas.mine.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * edit contact contract
 */
public interface AutnPhoneCodeContract {
    /**
     * View side of the phone code screen.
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
     * Presenter side. verifyPhoneCode takes the phone with the code, while checkPhoneCode takes
     * only the code.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * 获取账号
         */
        void requestPhoneCode();

        /**
         * 验证验证码
         */
        void verifyPhoneCode(String phone, String PhoneAuthCode);

        /**
         * 验证验证码
         */
        void checkPhoneCode(String PhoneAuthCode);
    }

}
