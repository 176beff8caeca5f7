package com.ys7.sass.account.ui.contract;

import android.app.Activity;

import com.ys7.saas.common.core.ui.YsBasePresenter;
import com.ys7.saas.common.core.ui.YsBaseView;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.http.response.app.LoginRecord;

public interface LoginContract {
    /**
     * Area code and phone are filled separately, and clearInput resets them.
     */
    interface View extends YsBaseView<Presenter> {
        void showLoading();
        void hideLoading();
        void onLoginSuccess(LoginResponse response);
        void showToast(String errorMsg);
        Activity getActivity();
        void showAccount(String account);
        void setAreaCode(String areaCode);
        void setPhone(String phone);
        void clearInput();
        void showForceOutMessage(String message);
    }

    interface Presenter extends YsBasePresenter {
        /**
         * Password login takes the area code along with the account.
         */
        void login(String areaCode, String account, String password);
        /**
         * Logs in with an access token instead of a password.
         */
        void loginByCode(String accessToken);
        void loadLoginRecords();
        void saveLoginRecord(LoginRecord record);
        void selectArea(String areaCode);
        /**
         * Receives the Activity directly instead of asking the view for it.
         */
        void initPlatform(Activity activity);
    }
}
