package com.ys7.saas.mine.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * 修改密码验证码 contract
 */
public interface ModifyPasswordCodeContract {
    /**
     * View side of the password-change code screen.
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
     * Presenter side. submitNewPassword takes the account, the code and the old and new passwords
     * in one call.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * Stops the running countdown, if any.
         */
        void stopCountdown();

        /**
         * Sends a code to the account and starts the countdown.
         */
        void sendPasswordCode(String account);

        /**
         * 修改密码
         */
        void submitNewPassword(String account, String authCode, String oldPassword, String newPassword);
    }

}
