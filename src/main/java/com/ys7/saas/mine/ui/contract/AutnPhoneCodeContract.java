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
         * Sets the get-code link's text: the countdown or the prompt to send again.
         */
        void setGetCodeText(String text);

        /**
         * 获取账号异常
         */
        void setSendEnabled(boolean enabled);

        /**
         * Hides the keyboard.
         */
        void hideKeyboard();

        /**
         * 获取activity
         */
        Activity getActivity();
    }

    /**
     * Presenter side. verifyPhoneCode takes the phone with the code, while sendPhoneCode takes
     * only the phone.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * Stops the running countdown, if any.
         */
        void stopCountdown();

        /**
         * 验证验证码
         */
        void verifyPhoneCode(String phone, String PhoneAuthCode);

        /**
         * Sends a code to the account and starts the countdown.
         */
        void sendPhoneCode(String account);
    }

}
