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
         * 验证码发送失败
         */
        void showError(String message);

        /**
         * 验证码发送异常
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

        /**
         * 注销中
         */
        void showCancelling();
    }

    /**
     * Presenter side. checkCancelCode takes only the code, while verifyCancelCode also needs the
     * account.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * 获取注销验证码
         */
        void requestCancelCode();

        /**
         * 检测验证码是否可用
         */
        void checkCancelCode(String authCode);

        /**
         * 注销帐号
         */
        void verifyCancelCode(String account, String authCode);
    }
}
