package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

/**
 * The view shows progress and messages and can close the page.
 */
public interface AuthCodeContract {
    interface View extends YsBaseView<Presenter> {
        void showLoading();
        void hideLoading();
        void showMessage(String message);
        Activity getActivity();
        void finishPage();
    }

    interface Presenter extends YsBasePresenter {
        /**
         * The entered code is passed together with the user name and device code.
         */
        void verifyCode(String verifyCode, String userName, String deviceCode);
    }
}
