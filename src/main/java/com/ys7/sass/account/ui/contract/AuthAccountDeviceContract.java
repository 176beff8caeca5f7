package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * The view exposes loading, messages and the get-code button. The presenter runs the verify-code
 * countdown and the authorize call.
 */
public interface AuthAccountDeviceContract {
    interface View extends YsBaseView<Presenter> {
        void showLoading();
        void onAccountLocked();
        void showAccountName(String maskedName);
        void showToast(String errorMsg);
        void setCodeButtonText(String text);
        void setCodeButtonEnabled(boolean enabled);
        Activity getActivity();
        void onDeviceLimitReached();
    }

    interface Presenter extends YsBasePresenter {
        void cancelCountdown();
        void sendVerifyCode(String username);
        /**
         * authorizeDevice takes the user name, the password and the entered code together.
         */
        void authorizeDevice(String username, String password, String verifyCode);
    }
}
