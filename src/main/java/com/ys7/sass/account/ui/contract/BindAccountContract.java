package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;

public interface BindAccountContract {
    interface View extends YsBaseView<Presenter> {
        void showLoading();
        void showToast(String errorMsg);
        void setButtonEnabled(boolean enabled);
        void showToast4(String text);
        Activity getActivity();
        void onBindSuccess();
    }

    /**
     * bindAccount takes no arguments, so any state it needs must already be held by the presenter.
     */
    interface Presenter extends YsBasePresenter {
        void sendBindCode(String address);
        void verifyBindCode(String phoneNumber, String verifyCode);
        void bindAccount();
    }
}
