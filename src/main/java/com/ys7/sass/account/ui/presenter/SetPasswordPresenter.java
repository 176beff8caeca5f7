/*
 * Completes registration by phone, password and captcha, then logs straight in with the same
 * values. register caches all three in fields, sends an MD5 of the password through
 * UserApi.register, and on success stores the returned tokens in HttpCache and calls autoLogin,
 * which reuses the cached fields for UserApi.login. A successful login records the account and
 * finishes the view. A failed one closes activities through LifecycleList and opens the login
 * service instead. A separate 60-second resend countdown, started by onCodeSent, drives the
 * get-code button through timerDisposable.
 */
package com.ys7.sass.account.ui.presenter;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MD5Util;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.ui.contract.SetPasswordContract;
import com.ys7.sass.account.util.AccountManager;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.LoginRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 注册 设置密码
 */
public class SetPasswordPresenter implements SetPasswordContract.Presenter {

    private final SetPasswordContract.View view;
    private final String countdownFormat;
    private Disposable timerDisposable;
    /**
     * register writes phone, password and captcha (onCodeSent also writes phone), and autoLogin
     * reads them. They must therefore hold the registration values when autoLogin runs.
     */
    private String phone;
    private String password;
    private String captcha;

    /**
     * Reads the countdown format from resources once, which needs view.getActivity() to be
     * available at construction.
     */
    public SetPasswordPresenter(SetPasswordContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        //倒计时格式
        countdownFormat = view.getActivity()
                .getResources()
                .getString(R.string.ez_saas_account_register_get_code_again);
    }

    @Override
    public void register(String phone, String password, String captcha) {
        this.phone = phone;
        this.password = password;
        this.captcha = captcha;

        view.hideKeyboard();
        view.showWaitingDialog(null);
        // Only the MD5 result is sent; the raw password stays in the field so autoLogin can hash
        // it again.
        String password_md5 = MD5Util.md5String(password);

        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setPassword(password_md5);
        request.setCaptcha(captcha);
        UserApi.register(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                // On an error no login is attempted; the error is toasted and the dialog closed.
                super.onError(e);
                ErrorDealer.toastError(e);
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(LoginResponse response) {
                // 关闭loading动画
                view.dismissWaitingDialog();
                Integer code = response != null && response.meta != null ? response.meta.code : null;

                // A null reply and a reply whose succeed() is false both lead to the failure
                // toast.
                if (response != null && response.succeed()) {
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_register_success));
                    // Stores the tokens from the registration reply before autoLogin sends its own
                    // login request.
                    HttpCache.getInstance().setUserTokens(response);
                    autoLogin();
                } else {
                    // Shows the server message when present, otherwise the fixed text meaning
                    // server error.
                    if (response != null && response.meta != null && response.meta.message != null) {
                        ToastUtils.toast(response.meta.message);
                    } else {
                        ToastUtils.toast("服务器错误");
                    }

                }
            }
        });
    }

    @Override
    public void onCodeSent(String phone) {
        view.setButtonEnabled(false);
        // Overwrites the cached phone with the number the code was sent to; register later
        // replaces it again.
        this.phone = phone;
        startCountdown(60);
    }

    /**
     * 开始“重新获取”倒计时
     *
     * @param seconds 倒计时的秒数
     */
    private void startCountdown(final int seconds) {
        // Disposes the previous timer so only one countdown at a time drives the button.
        cancelCountdown();

        view.setButtonEnabled(false);
        //倒计时开始
        Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        // Emissions run from 1 to seconds, the first at once. With 60 the label
                        // steps from 59 down to 0, then completion restores the normal text.
                        view.setCodeButtonText(String.format(countdownFormat, seconds - count));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Skipped if the timer was disposed, which leaves the button disabled.
                        view.setButtonEnabled(true);
                        view.setCodeButtonText(view.getActivity()
                                .getResources()
                                .getString(R.string.ez_saas_account_register_get_code_reload));
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so that cancelCountdown and the next startCountdown can stop it.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public void cancelCountdown() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void start() {

    }

    private void autoLogin() {
        // show waiting dialog 显示加载dialog
        view.showWaitingDialog(null);

        // Hashes the cached raw password with the same MD5Util call as register, so both requests
        // carry the same value.
        String password_md5 = MD5Util.md5String(password);    // MD5加密password

        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setPassword(password_md5);
        request.setCaptcha(captcha);
        UserApi.login(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ErrorDealer.toastError(e);
                view.dismissWaitingDialog();
                // Clears the saved clientCode on error, as LoginPresenter does on a failed login.
                SPUtil.putString("clientCode", "");
            }

            @Override
            public void onNext(LoginResponse response) {
                // 关闭loading动画
                view.dismissWaitingDialog();
                // Success follows the normal login path: record the global account, hand the
                // response to AccountManager and close the view.
                if (response.succeed()) {
                    MMKVUtil.setGlobalAccount(phone);
                    AccountManager.onLogin(response);
                    view.finish();
                } else {
                    // On a refused login, closes the activities tracked in LifecycleList and this
                    // view, then opens the login screen.
                    LifecycleList.killActivity();
                    view.finish();
                    ARouterServiceProvider
                            .provide(AccountNavigator.LoginService.class, "/LoginService/Login")
                            .toLogin();
                }
            }
        });

    }
}
