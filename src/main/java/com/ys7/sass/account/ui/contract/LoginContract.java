/*
 * Declares the view and presenter for the login screen. The view reports loading, a locked
 * account, a device limit together with the full LoginResponse, and toasts, and it shows
 * agreement, message and forced-out dialogs and fills in the phone number. The presenter logs in
 * with an optional image code, starts forgot-password or registration for a phone, logs in again,
 * shows a saved LoginRecord and finishes other activities.
 */
package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.http.response.app.LoginRecord;

public interface LoginContract {
    interface View extends YsBaseView<Presenter> {
        void showLoading();
        void onAccountLocked();
        void onDeviceLimitReached(LoginResponse response);
        void showToast(String errorMsg);
        Activity getActivity();
        void showAgreementDialog(String account);
        void showMessageDialog(String message);
        void setPhone(String phone);
        void showWaitingDialogWhenIdle();
        void showForceOutMessage(String message);
    }

    interface Presenter extends YsBasePresenter {
        /**
         * Password login; the captcha is the image code, empty or null when none was asked for.
         */
        void login(String phone, String password, String captcha);
        void forgetPassword(String phone);
        void loginAgain();
        void showLoginRecord(LoginRecord record);
        void register(String phone);
        void finishOtherActivities(Activity activity);
    }
}
