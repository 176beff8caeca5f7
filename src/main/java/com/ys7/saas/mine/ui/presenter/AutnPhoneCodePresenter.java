/*
 * Runs the screen that confirms a new phone or email with a verification code. sendPhoneCode asks
 * the server for a code. On success it shows a masked confirmation toast and starts a 60-second
 * countdown that keeps the send control disabled. verifyPhoneCode submits the account and code for
 * binding. On success it drops the account-settings screens from LifecycleList and posts a
 * RefreshUserInfoEvent. The running countdown's subscription lives in mCountdownDisposable, so a
 * new countdown or a call to stopCountdown can cancel it.
 */
package com.ys7.saas.mine.ui.presenter;

import android.text.BidiFormatter;
import android.text.TextUtils;

import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.util.EmailUtil;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.contract.AutnPhoneCodeContract;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.api.impl.UserApiSdk;
import com.ys7.user_sdk.http.event.RefreshUserInfoEvent;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AutnPhoneCodePresenter implements AutnPhoneCodeContract.Presenter {
    private final AutnPhoneCodeContract.View mView;
    /**
     * Countdown label template, loaded once from resources; each tick formats it with the seconds
     * still left.
     */
    private final String reloadCodeText;

    private Disposable mCountdownDisposable;//计时器Disposable

    /**
     * Account from the latest sendPhoneCode call, kept so the asynchronous callback masks the same
     * value that was requested.
     */
    private String phone;

    public AutnPhoneCodePresenter(final AutnPhoneCodeContract.View view) {
        mView = view;
        mView.setPresenter(this);
        // Reading resources here means the view must already have its activity when the presenter
        // is built.
        reloadCodeText = mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_get_code_again);
    }

    @Override
    public void start() {

    }

    @Override
    public void sendPhoneCode(String phone) {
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
                // Sending is enabled again after a network or server error so the user can ask for
                // another code.
                mView.setSendEnabled(true);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                mView.dismissWaitingDialog();
                if(loginResponse.succeed()){
                    // A value that passes the phone format check is masked as a phone number;
                    // anything else is treated as an email address and hidden with EmailUtil.
                    if (PhoneUtil.isValidPhoneFormat(AutnPhoneCodePresenter.this.phone)){
                        // unicodeWrap isolates the masked value so its digits and symbols keep
                        // their order inside right-to-left text.
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(PhoneUtil.maskPhone(AutnPhoneCodePresenter.this.phone)));
                    }else {
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(EmailUtil.hideEmail(AutnPhoneCodePresenter.this.phone)));
                    }
                    // The resend lock starts only once the server reports that the code was sent.
                    startCountdown(60);
                }else {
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
        // Any earlier timer is cancelled first, so two subscriptions never write to the label at
        // the same time.
        stopCountdown();
        mView.setSendEnabled(false);
        // Emits 1 through second: the first value at once, then one per second on the io
        // scheduler. Values are delivered on the main thread because they update views.
        Observable.intervalRange(1, second, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        // Shows the seconds left. With second = 60, the first tick (count 1) shows
                        // 59 and the last tick (count 60) shows 0, about 59 seconds later.
                        mView.setGetCodeText(String.format(reloadCodeText, second - count));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // After the final tick, sending is enabled again and the label falls back
                        // to the reload text.
                        mView.setSendEnabled(true);
                        mView.setGetCodeText(mView.getActivity().getResources().getString(R.string.ys_register_get_code_reload));
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is kept so stopCountdown and the next startCountdown can
                        // cancel this timer.
                        mCountdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object integer) {

                    }
                });
    }


    @Override
    public void stopCountdown() {
        // Does nothing when no timer is stored or it is already disposed. Clearing the field
        // leaves room for the next countdown's handle.
        if (null != mCountdownDisposable && !mCountdownDisposable.isDisposed()) {
            mCountdownDisposable.dispose();
            mCountdownDisposable = null;
        }
    }

    @Override
    public void verifyPhoneCode(String phone, String code) {
        mView.showWaitingDialog(null);

        mView.hideKeyboard();

        RegisterCheckRequest request = new RegisterCheckRequest();//校验
        request.setPhone(phone);
        request.setCaptcha(code);
        UserApiSdk.bindAccount(request, new SaasCallback<Integer>() {
            @Override
            public void onSuccess(Integer isAccountBind) {
                mView.dismissWaitingDialog();
                ToastUtils.toast(R.string.ez_saas_mine_account_settings_modify_phone_success);
                // On success, the modify-phone flow's screens are removed from LifecycleList by
                // their names.
                LifecycleList.remove("AutnPhoneCodeActivity");
                LifecycleList.remove("ModifyPhoneActivity");
                LifecycleList.remove("AccountAuthCodeActivity");
                // Subscribers to RefreshUserInfoEvent reload user info, so the new binding shows
                // up on other screens.
                EventBus.getDefault().post(new RefreshUserInfoEvent());
            }

            @Override
            public void onError(SaasError error) {
                // Maps the error code to a message. "0" shows the wrapped exception, 60109 and
                // 60110 the wrong-code text, and 60111 the expired-code text. Any other code, or
                // an empty one, gets the generic bind-failure text.
                if (!TextUtils.isEmpty(error.getCode())) {
                    int code = Integer.valueOf(error.getCode());
                    if (error.getCode().equals("0")){
                        ErrorDealer.toastError(error.getException());
                    }else if (60109 == code || 60110 == code){
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_err));
                    }else if (60111 == code){
                        ToastUtils.toast(mView.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_expire));
                    }else {
                        ToastUtils.toast(mView.getActivity().getString(R.string.ez_saas_mine_modofy_bind_phone_fail));
                    }
                } else {
                    ToastUtils.toast(mView.getActivity().getString(R.string.ez_saas_mine_modofy_bind_phone_fail));
                }
                // The waiting dialog closes after the toast on every error path.
                mView.dismissWaitingDialog();
            }
        });
    }
}
