/*
 * Runs the phone-and-password login screen. start ends any current session and pre-fills the last
 * account. login and loginAgain both go through doLogin, which caches phone, password and captcha
 * in fields, sends an MD5 of the password through UserApi.login, and passes the reply to
 * handleLoginResponse. That method either records the account and finishes the view, or routes by
 * the server's error code to another screen, an event or a toast. loginAgain, openTerminalAddSms
 * and the success path reuse the cached fields, so doLogin must run before them.
 */
package com.ys7.sass.account.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.event.AuthCodeErrorEvent;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.UrlParamsUtil;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.http.response.app.LoginRecord;
import com.ys7.saas.tools.MD5Util;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.ui.contract.LoginContract;
import com.ys7.sass.account.util.AccountManager;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.LoginRequest;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录Presenter实现类
 */
public class LoginPresenter implements LoginContract.Presenter {

    private final LoginContract.View view;
    /**
     * Last account loaded in start; it is only used to pre-fill the phone field.
     */
    private       String             savedPhone;
    private       String             phone;
    private       String             password;
    private       String             captcha;
    private       String             isCertification = "", nation = "";

    public LoginPresenter(LoginContract.View view) {
        this.view = view;

        // 将登录界面与之关联起来
        this.view.setPresenter(this);
    }

    @Override public void start() {
        // Logs out before reading the stored account, so opening this screen ends the current
        // session.
        AccountManager.logout();
        savedPhone = MMKVUtil.getGlobalAccount();
        if (!TextUtils.isEmpty(savedPhone)) {
            view.setPhone(savedPhone);
        }
    }

    @Override
    public void forgetPassword(String phone) {
        //跳转到忘记密码页面
        ARouter.getInstance().build("/account/NewForgetPasswordActivity")
                .withString("EXTRA_PHONE_NUMBER", phone)
                .navigation();
    }

    @Override
    public void loginAgain() {
        // Repeats the last attempt with the cached credentials. Before any doLogin call these
        // fields are null.
        doLogin(phone, password, captcha, 1);
    }

    @Override
    public void login(String phone, String password, String captcha) {
        // Stores the typed phone under this key before the request, whether or not the login later
        // succeeds.
        SPUtil.putString("saas_mobile_login", phone);
        doLogin(phone, password, captcha, 1);
    }

    @Override
    public void finishOtherActivities(Activity activity) {
        // Delegates to LifecycleList to close the other tracked activities, keeping the one passed
        // in.
        LifecycleList.killOther(activity);
    }

    /**
     * 网络请求登录
     *
     * @param phone    手机号
     * @param password 密码
     * @param captcha  图形验证码
     * @param mode     登录模式
     */
    private void doLogin(final String phone, final String password, final String captcha, int mode) {
        this.phone = phone;
        this.password = password;
        this.captcha = captcha;

        // 显示loading动画
        view.showLoading();
        view.showWaitingDialog(view.getActivity().getString(R.string.ez_saas_account_loading));

        // Only the hash from MD5Util goes into the request; the raw password stays in
        // this.password.
        String password_md5 = MD5Util.md5String(password);

        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setPassword(password_md5);
        request.setCaptcha(captcha);

        UserApi.login(request, new YsCallback<LoginResponse>() {

            @Override public void onError(Throwable e) {
                // Lets the base callback run first, then toasts the error and closes the dialog.
                // handleLoginResponse is not called on this path.
                super.onError(e);
                ErrorDealer.toastError(e);
                view.dismissWaitingDialog();
            }

            @Override public void onNext(LoginResponse loginResponse) {
                // 关闭loading动画
                view.dismissWaitingDialog();

                // Passes the raw password, not the hash, because the auth-code and authorization
                // screens receive it as an extra.
                handleLoginResponse(loginResponse, "", password);
            }
        });
    }

    private void handleLoginResponse(LoginResponse response, String data, String password) {
        // 关闭loading动画
        view.dismissWaitingDialog();

        // A null reply counts as a failure: it shows the generic toast and clears the saved
        // clientCode.
        if (response == null) {
            view.showToast(R.string.account_login_failed);
            SPUtil.putString("clientCode", "");
            return;
        }

        // 判断是否登录成功
        if (response.succeed()) {
            view.showToast(R.string.account_login_succeed);
            // Uses the phone field set in doLogin, so the stored global account is the phone of
            // the latest attempt. start reads it back to pre-fill the field.
            MMKVUtil.setGlobalAccount(phone);
            AccountManager.onLogin(response);
            view.finish();
        } else {
            SPUtil.putString("clientCode", "");
            // 登录错误码
            if (null != response.meta) {
                int errCode = response.meta.code;
                String message = response.meta.message;
                // Codes 1015 and 1011 both open the auth-code screen with the phone and raw
                // password. 1011 also posts AuthCodeErrorEvent first, and 60109 posts only the
                // event without navigating.
                if (1015 == errCode) {
                    // 需要验证码登录
                    ARouter.getInstance().build("/account/AuthCodeActivity")
                            .withString("EXTRA_USERNAME", phone)
                            .withString("EXTRA_PASSWORD", password)
                            .navigation();
                } else if (1011 == errCode) {
                    EventBus.getDefault().post(new AuthCodeErrorEvent());
                    // 验证码错误
                    ARouter.getInstance().build("/account/AuthCodeActivity")
                            .withString("EXTRA_USERNAME", phone)
                            .withString("EXTRA_PASSWORD", password)
                            .navigation();
                } else if (60109 == errCode) {
                    EventBus.getDefault().post(new AuthCodeErrorEvent());
                } else if (1226 == errCode) {
                    view.showToast(R.string.ys_login_fail_txt);
                } else if (60101 == errCode) {
                    // 跳到授权账号页
                    ARouter.getInstance().build("/account/AouthAccountActivity")
                            .withString("EXTRA_USERNAME", phone)
                            .withString("EXTRA_PASSWORD", password)
                            .navigation();
                } else if (60102 == errCode) {
                    // Codes 60102 and 60107 are handed back to the view; for 60102 the whole
                    // response goes along.
                    view.onDeviceLimitReached(response);
                } else if (60107 == errCode) {
                    view.onAccountLocked();
                } else {
                    // Any other code shows the server message, or the generic failure text when
                    // that message is null or empty.
                    if (!TextUtils.isEmpty(message)) {
                        view.showToast(response.meta.message);
                    } else {
                        view.showToast(R.string.account_login_failed);
                    }
                }
            }
        }
    }

    /**
     * Reads the "code" parameter out of the given string through UrlParamsUtil.
     */
    private String getCodeParam(String data) {
        return UrlParamsUtil.getStringParam(data, "code");
    }

    /**
     * Unlike the other routes, this one passes the MD5 of the cached password, so it needs a prior
     * doLogin.
     */
    public void openTerminalAddSms() {
        ARouter.getInstance().build("/account/TerminalAddSmsActivity")
                .withString("EXTRA_PHONE_NUMBER", phone)
                .withString("EXTRA_PASSWORD_MD5", MD5Util.md5String(password))
                .navigation();
    }

    @Override
    public void showLoginRecord(LoginRecord loginRecord) {
        // A null record shows nothing.
        if (loginRecord != null) {
            // Casts the view to Context to reach its resources, so the view must itself be a
            // Context. The record's login time is then formatted into this string.
            String loginFormat = ((Context) view).getResources()
                    .getString(R.string.ys_login_force_out_msg);
            String msg = String.format(loginFormat, loginRecord.getLoginTime());
            view.showForceOutMessage(msg);
        }
    }

    @Override
    public void register(String phoneNumber) {
        ARouter.getInstance().build("/account/NewRegisterActivity")
                .withString("EXTRA_PHONE_NUMBER", phoneNumber)
                .navigation();
        // Adds the current activity to LifecycleList after starting the registration route.
        LifecycleList.put(view.getActivity());
    }

}
