/*
 * Pairs a view and a presenter for registration. The view shows toasts, a button enabled flag, a
 * code button label, and wrong-code and account-exists hints. The presenter sends a code to a
 * phone number, registers with a phone, password, code and nation, cancels a countdown, and can go
 * to login.
 */
package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

public interface RegisterContract {
    interface View extends YsBaseView<Presenter> {
        void showToast(String message);
        void setButtonEnabled(boolean enabled);
        void setCodeButtonText(String text);
        void setCodeWrongVisible(boolean visible);
        void setAccountExistVisible(boolean visible);
        Activity getActivity();
    }

    interface Presenter extends YsBasePresenter {
        void cancelCountdown();
        void sendVerifyCode(String phoneNumber);
        void register(String phone, String password, String verifyCode, String nation);
        void toLogin();
    }
}
