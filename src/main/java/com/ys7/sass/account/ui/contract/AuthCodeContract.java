package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * The view shows progress and messages, and the dialogs for a locked account and the device limit.
 */
public interface AuthCodeContract {
    interface View extends YsBaseView<Presenter> {
        void showLoading();
        void onAccountLocked();
        void showMessage(String message);
        Activity getActivity();
        void onDeviceLimitReached();
    }

    interface Presenter extends YsBasePresenter {
        /**
         * Logs in again with the user name and password, adding the entered image code.
         */
        void login(String userName, String password, String captcha);
    }
}
