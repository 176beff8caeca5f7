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
     * Presenter side. submitNewPassword takes the account, the code and both password entries in
     * one call.
     */
    interface Presenter extends YsBasePresenter {
        /**
         * 获取账号
         */
        void requestPasswordCode();

        /**
         * 验证验证码
         */
        void checkPasswordCode(String authCode);

        /**
         * 修改密码
         */
        void submitNewPassword(String account, String authCode, String newPassword, String repeatPassword);
    }

}
