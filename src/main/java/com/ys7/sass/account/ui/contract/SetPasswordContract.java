/*
 * Declares the view and presenter for setting a password. The view shows toasts, a button enabled
 * flag and a code button label, and it can hide the keyboard. The presenter registers with a
 * phone, password and code, reacts to a sent code, and can cancel a countdown.
 */
package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

public interface SetPasswordContract {
    interface View extends YsBaseView<Presenter> {
        void showToast(String message);
        void setButtonEnabled(boolean enabled);
        void setCodeButtonText(String text);
        void hideKeyboard();
        Activity getActivity();
    }

    interface Presenter extends YsBasePresenter {
        /**
         * Registers the phone with the password and the SMS code, then logs in.
         */
        void register(String phone, String password, String captcha);
        void onCodeSent(String phone);
        void cancelCountdown();
    }
}
