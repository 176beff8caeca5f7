/*
 * Defines the view and presenter for a code-based reset step. The view shows loading, toasts, a
 * code button label and enabled state, and can start a countdown. The presenter reacts to a sent
 * code, resets with a phone number and code, and can cancel the countdown.
 */
package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

public interface ForgetAutnCodeContract {
    interface View extends YsBaseView<Presenter> {
        void showLoading();
        void showToast(String errorMsg);
        void setButtonEnabled(boolean enabled);
        void setCodeButtonText(String text);
        void startCountdown();
        Activity getActivity();
    }

    interface Presenter extends YsBasePresenter {
        void onCodeSent(String address);
        void resetPassword(String phoneNumber, String verifyCode);
        void cancelCountdown();
    }
}
