package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * The view exposes loading, messages and the submit state. The presenter loads devices and runs
 * verify-code and authorize calls.
 */
public interface AuthAccountDeviceContract {
    interface View extends YsBaseView<Presenter> {
        void showLoading();
        void hideLoading();
        void showAccountName(String maskedName);
        void showToast(String errorMsg);
        void showToast3(String text);
        void setSubmitEnabled(boolean enabled);
        Activity getActivity();
        void finishAuth();
    }

    interface Presenter extends YsBasePresenter {
        void loadDevices();
        void sendVerifyCode(String accessToken);
        /**
         * authorizeDevice takes the token, the entered code and the device code together.
         */
        void authorizeDevice(String accessToken, String verifyCode, String devCode);
    }
}
