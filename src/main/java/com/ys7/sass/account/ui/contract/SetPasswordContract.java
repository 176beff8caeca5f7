package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

public interface SetPasswordContract {
    interface View extends YsBaseView<Presenter> {
        void showToast(String message);
        void setButtonEnabled(boolean enabled);
        void setCodeButtonText(String text);
        void finishPage();
        Activity getActivity();
    }

    interface Presenter extends YsBasePresenter {
        /**
         * Needs the access token and the old password as well as the new one.
         */
        void setPassword(String accessToken, String oldPwd, String newPwd);
        void checkPassword(String password);
        void loadAccount();
    }
}
