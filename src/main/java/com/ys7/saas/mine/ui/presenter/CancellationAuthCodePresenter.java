/*
 * Runs the account-cancellation screen. sendCancelCode requests a deletion SMS code for the stored
 * global account. On success it toasts a masked copy of the shown account and starts a 60-second
 * countdown that keeps sending disabled. verifyCancelCode sends that account with the entered
 * code. On success it kills the tracked activities, routes to login and finishes the view. Reply
 * code 60201 switches the view to its cancelling state instead. mCountdownDisposable holds the
 * running timer, so startCountdown and stopCountdown can cancel it.
 */
package com.ys7.saas.mine.ui.presenter;

import android.text.BidiFormatter;

import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.util.EmailUtil;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.contract.CancellationAuthCodeContract;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.api.impl.UserApiSdk;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;
import com.ys7.user_sdk.http.request.SendSmsDeleteAccountRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class CancellationAuthCodePresenter implements CancellationAuthCodeContract.Presenter {

    private final CancellationAuthCodeContract.View mView;
    private final String reloadCodeText;

    private Disposable mCountdownDisposable;//计时器Disposable

    /**
     * Account from the latest sendCancelCode call. It is used only to build the confirmation
     * toast, never the request.
     */
    private String phone;

    public CancellationAuthCodePresenter(final CancellationAuthCodeContract.View view) {
        mView = view;
        mView.setPresenter(this);
        reloadCodeText = mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_get_code_again);
    }

    @Override
    public void start() {

    }

    @Override
    public void verifyCancelCode(String phone, String code) {
        mView.showWaitingDialog();
        RegisterCheckRequest request = new RegisterCheckRequest();//校验
        // The request carries the global account stored in MMKVUtil, not the phone argument.
        request.setPhone(MMKVUtil.getGlobalAccount());
        request.setCaptcha(code);
        UserApi.cancellationAccount(request, new YsCallback<LoginResponse>() {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {

                mView.dismissWaitingDialog();
                if (loginResponse.succeed()) {
                    ToastUtils.toast(R.string.ez_saas_mine_account_settings_account_cancellation_success);
                    // After a successful cancellation, all tracked activities are killed and the
                    // login screen is opened before this view finishes.
                    LifecycleList.killActivity();
                    ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
                    mView.finish();
                } else {
                    // Reply code 60201 makes the view show its cancelling state instead of an
                    // error toast.
                    if (loginResponse.meta != null && loginResponse.meta.code == 60201) {
                        mView.showCancelling();
                    } else {
                        // Other failures show the server message, or the fixed fallback text when
                        // the reply has no meta or message.
                        if (loginResponse == null || loginResponse.meta == null || loginResponse.meta.message == null) {
                            ToastUtils.toast("注销失败");
                        } else {
                            ToastUtils.toast(loginResponse.meta.message);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void sendCancelCode(String phone) {
        this.phone = phone;
        mView.showWaitingDialog(null);
        SendSmsDeleteAccountRequest registerRequest = new SendSmsDeleteAccountRequest();
        // Like verification, the SMS request targets the stored global account; the phone argument
        // only feeds the toast.
        registerRequest.setPhone(MMKVUtil.getGlobalAccount());
        UserApiSdk.getDeleteAccountSmsCode(registerRequest, new SaasCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                mView.dismissWaitingDialog();
                // true means the code was sent. Only then are the masked toast and the 60-second
                // lock shown; false gives the captcha error text.
                if (data) {
                    if (PhoneUtil.isValidPhoneFormat(CancellationAuthCodePresenter.this.phone)) {
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(PhoneUtil.maskPhone(CancellationAuthCodePresenter.this.phone)));
                    } else {
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(EmailUtil.hideEmail(CancellationAuthCodePresenter.this.phone)));
                    }
                    startCountdown(60);
                } else {
                    ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ys_common_captcha_code_err));
                }
            }

            @Override
            public void onError(SaasError saasError) {
                mView.dismissWaitingDialog();
                // A failed request shows the captcha error text and enables sending again so the
                // user can retry.
                ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ys_common_captcha_code_err));
                mView.setSendEnabled(true);
            }
        });
    }


    /**
     * 倒计时执行
     *
     * @param second 计时秒数
     */
    private void startCountdown(final int second) {
        // Any earlier timer is stopped first so only one countdown updates the label.
        stopCountdown();
        mView.setSendEnabled(false);
        // Emits 1..second: the first value immediately, then one per second. Ticks are observed on
        // the main thread because they change views.
        Observable.intervalRange(1, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        // With second = 60 the label shows 59 on the first tick and 0 on the
                        // sixtieth.
                        mView.setGetCodeText(String.format(reloadCodeText, second - count));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion, sending is enabled again and the label resets to the
                        // reload text.
                        mView.setSendEnabled(true);
                        mView.setGetCodeText(mView.getActivity().getResources().getString(R.string.ys_register_get_code_reload));
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored so a later stopCountdown or startCountdown can cancel this
                        // subscription.
                        mCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object integer) {

                    }
                });
    }

    @Override
    public void stopCountdown() {
        // Skips null or already disposed handles, then clears the field so a finished timer is not
        // disposed twice.
        if (null != mCountdownDisposable && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
    }
}
