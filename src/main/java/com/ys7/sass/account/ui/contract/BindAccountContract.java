/*
 * Pairs a view and a presenter for binding an account. The view offers toasts, a code button
 * label, a button enabled flag and a success callback. The presenter sends a bind code to an
 * address, binds a phone number with a verification code, and can cancel a countdown.
 */
package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

public interface BindAccountContract {
    interface View extends YsBaseView<Presenter> {
        void showLoading();
        void showToast(String errorMsg);
        void setButtonEnabled(boolean enabled);
        void setCodeButtonText(String text);
        Activity getActivity();
        void onBindSuccess();
    }

    interface Presenter extends YsBasePresenter {
        void sendBindCode(String address);
        void bindAccount(String phoneNumber, String verifyCode);
        void cancelCountdown();
    }
}
