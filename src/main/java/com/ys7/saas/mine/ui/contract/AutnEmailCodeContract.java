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
     * Presenter side. verifyEmailCode takes the email with the code, while sendEmailCode takes
     * only the email.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * Stops the running countdown, if any.
         */
        void stopCountdown();

        /**
         * 验证验证码
         */
        void verifyEmailCode(String email, String emailAuthCode);

        /**
         * Sends a code to the account and starts the countdown.
         */
        void sendEmailCode(String account);
    }

}
