/*
 * Runs the password-change screen. sendPasswordCode requests a verification code for an account.
 * On success it toasts a masked copy of that account and starts a 60-second countdown that keeps
 * sending disabled. submitNewPassword sends the account, the code and MD5 hashes of the old and
 * new passwords. On success it routes to login, removes the password screens from LifecycleList
 * and finishes the view. mCountdownDisposable holds the running timer, so starting a new one or
 * calling stopCountdown cancels the old one.
 */
package com.ys7.saas.mine.ui.presenter;

import android.text.BidiFormatter;

import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.util.EmailUtil;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.contract.ModifyPasswordCodeContract;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.saas.tools.MD5Util;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class ModifyPasswordPresenter implements ModifyPasswordCodeContract.Presenter {
    private final ModifyPasswordCodeContract.View mView;
    private final String reloadCodeText;

    private Disposable mCountdownDisposable;//计时器Disposable

    /**
     * Account from the latest sendPasswordCode call, kept so the callback toast masks the value
     * that was requested.
     */
    private String phone;

    public ModifyPasswordPresenter(final ModifyPasswordCodeContract.View view) {
        mView = view;
        mView.setPresenter(this);
        reloadCodeText = mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_get_code_again);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendPasswordCode(String phone) {
        this.phone = phone;
        mView.showWaitingDialog(null);
        RegisterCheckRequest registerRequest = new RegisterCheckRequest();
        registerRequest.setPhone(phone);
        UserApi.senCode(registerRequest, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                ErrorDealer.toastError(e);
                // Sending is enabled again after a failed request so the user can retry.
                mView.setSendEnabled(true);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                mView.dismissWaitingDialog();
                if (loginResponse.succeed()) {
                    // Values that pass the phone format check are masked as phone numbers; other
                    // values are hidden as email addresses.
                    if (PhoneUtil.isValidPhoneFormat(ModifyPasswordPresenter.this.phone)) {
                        // unicodeWrap keeps the masked value's characters in order when it is
                        // embedded in right-to-left text.
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(PhoneUtil.maskPhone(ModifyPasswordPresenter.this.phone)));
                    } else {
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(EmailUtil.hideEmail(ModifyPasswordPresenter.this.phone)));
                    }
                    // The resend lock starts only after a successful send; a rejected reply shows
                    // the captcha error text instead.
                    startCountdown(60);
                } else {
                    ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ys_common_captcha_code_err));
                }
            }
        });
    }


    /**
     * 倒计时执行
     *
     * @param second 计时秒数
     */
    private void startCountdown(final int second) {
        // Stops any previous timer so two countdowns never update the label together.
        stopCountdown();
        mView.setSendEnabled(false);
        // Counts 1..second, the first value immediately and then every second. Work runs on io and
        // results arrive on the main thread for view updates.
        Observable.intervalRange(1, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        // Remaining seconds are second - count: with 60, the label goes from 59 on
                        // the first tick down to 0 on the last.
                        mView.setGetCodeText(String.format(reloadCodeText, second - count));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // When the range completes, sending is enabled again and the label shows
                        // the reload text.
                        mView.setSendEnabled(true);
                        mView.setGetCodeText(mView.getActivity().getResources().getString(R.string.ys_register_get_code_reload));
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription handle is kept so this timer can be cancelled later.
                        mCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object integer) {

                    }
                });
    }


    @Override
    public void stopCountdown() {
        // Ignores a missing or already disposed timer. Clearing the field leaves room for the next
        // countdown's handle.
        if (null != mCountdownDisposable && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
    }

    @Override
    public void submitNewPassword(String account, String authCode, String oldPassword, String newPassword) {
        mView.showWaitingDialog();

        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setPhone(account);
        // Both passwords are sent as MD5 hashes from MD5Util, never as plain text.
        request.setNewPassword(MD5Util.md5String(newPassword));
        request.setOldPassword(MD5Util.md5String(oldPassword));
        request.setCaptcha(authCode);
        UserApi.modifyPassword(request, new YsCallback<LoginResponse>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {

                mView.dismissWaitingDialog();
                // meta.code is read before the success check, so every reply must carry meta.
                int code = loginResponse.meta.code;
                if (loginResponse.succeed()) {
                    ToastUtils.toast(R.string.ys_change_password_succeed);
                    // After a successful change the app routes to login, and the two password
                    // screens are dropped from LifecycleList.
                    ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
                    LifecycleList.remove("ModifyPasswordCodeActivity");
                    LifecycleList.remove("ModifyPasswordActivity");
                    mView.finish();
                } else {
                    // Other failure codes fall through to the server's own message.
                    if (60109 == code || 60110 == code) {                       // 验证码错误
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_err));
                    } else if (60111 == code) {                                 // 过期
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_expire));
                    } else {
                        ToastUtils.toast(loginResponse.meta.message);
                    }
                }
            }
        });
    }
}
