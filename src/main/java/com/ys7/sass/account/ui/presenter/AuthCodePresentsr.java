/*
 * Logs a user in by sending the username, password and authorization code together in one request,
 * then reports the result through the view. start should run first: it ends any current session
 * and reads the saved global account. login keeps the username in phone, and a successful login
 * saves it as the global account, removes "LoginActivity" from LifecycleList and closes this
 * screen. Failures caused by the code also post AuthCodeErrorEvent on the default EventBus.
 */
package com.ys7.sass.account.ui.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.event.AuthCodeErrorEvent;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MD5Util;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.account.ui.contract.AuthCodeContract;
import com.ys7.sass.account.util.AccountManager;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.LoginRequest;

import org.greenrobot.eventbus.EventBus;

public class AuthCodePresentsr implements AuthCodeContract.Presenter {
    private final AuthCodeContract.View view;
    private String phone;
    private String captcha;
    private String password;
    private String savedPhone;

    public AuthCodePresentsr(AuthCodeContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        AccountManager.logout();
        savedPhone = MMKVUtil.getGlobalAccount();
    }

    @Override
    public void login(String username, String userPwd, String code) {
        this.phone = username;
        this.password = userPwd;
        this.captcha = code;
        view.showWaitingDialog(null);
        view.showLoading();
        LoginRequest request = new LoginRequest();
        request.setPhone(username);
        // The password goes out as its MD5 hash, and the captcha travels in the same request.
        request.setPassword(MD5Util.md5String(userPwd));
        request.setCaptcha(code);
        UserApi.login(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse response) {
                // Dismissed before handling, so every branch closes the dialog, including a null
                // reply.
                view.dismissWaitingDialog();
                handleLoginResult(response, "");
            }
        });
    }

    /**
     * On failure, code errors show a resource text and post AuthCodeErrorEvent, 60106 toasts and
     * then closes the screen, 60108 always shows one fixed text, 60101 shows nothing, and unknown
     * codes fall back to the server message or to a generic text. A failed reply with null meta
     * shows nothing.
     */
    private void handleLoginResult(LoginResponse loginResponse, String phone) {
        if (loginResponse == null) {
            view.showToast(R.string.account_login_failed);
            return;
        }

        if (loginResponse.succeed()) {
            view.showToast(R.string.account_login_succeed);
            MMKVUtil.setGlobalAccount(this.phone);
            AccountManager.onLogin(loginResponse);
            LifecycleList.remove("LoginActivity");
            view.finish();
        } else {
            AccountBaseResponse.Meta meta = loginResponse.meta;
            if (meta != null) {
                int errCode = meta.code;
                String etf = meta.message;
                // Logs each failed code and message under the tag "flag" before branching.
                Log.e("flag", errCode + "-----" + etf);
                if (60106 == errCode) {
                    view.showToast(view.getActivity().getResources().getString(R.string.ez_saas_account_login_fail_txt2));
                    view.finish();
                } else if (60111 == errCode || 60110 == errCode) {
                    view.showToast(view.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_err));
                    EventBus
                            .getDefault()
                            .post(new AuthCodeErrorEvent());
                } else if (60109 == errCode) {//鉴权码错误
                    view.showToast(view.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_err));
                    EventBus
                            .getDefault()
                            .post(new AuthCodeErrorEvent());
                } else if (60108 == errCode) {
                    view.showToast(R.string.ys_login_fail_txt);
                } else if (60101 == errCode) {
                    // 不执行任务处理
                } else if (60102 == errCode) {
                    view.onDeviceLimitReached();
                } else if (60107 == errCode) {
                    view.onAccountLocked();
                } else if (!TextUtils.isEmpty(loginResponse.meta.message)) {
                    view.showToast(loginResponse.meta.message);
                } else {
                    view.showToast(R.string.account_login_failed);
                }
            }
        }
    }

}
