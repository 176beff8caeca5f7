package com.ys7.saas.mine.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * 帐号注销 contract
 */
public interface CancellationAuthCodeContract {
    /**
     * View side of the cancellation code screen. It reports sending results, the countdown and the
     * cancelling state.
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
         * 验证码发送异常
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

        /**
         * 注销中
         */
        void showCancelling();
    }

    /**
     * Presenter side. sendCancelCode takes only the account, while verifyCancelCode also takes
     * the code.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * Stops the running countdown, if any.
         */
        void stopCountdown();

        /**
         * Sends a code to the account and starts the countdown.
         */
        void sendCancelCode(String account);

        /**
         * 注销帐号
         */
        void verifyCancelCode(String account, String authCode);
    }
}
