/*
 * Binds an account to a phone number or email with a verification code. sendBindCode requests the
 * code and starts a 60-second resend countdown, and bindAccount submits the code. The countdown
 * controls the code button's state, and its subscription is kept in countdownDisposable, which a
 * new countdown or cancelCountdown disposes. Bind errors arrive as a SaasError with a string code,
 * which is parsed to a number to pick the message. start does nothing, so the presenter is ready
 * once it is constructed.
 */
package com.ys7.sass.account.ui.presenter;

import android.text.BidiFormatter;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.sass.account.ui.contract.BindAccountContract;
import com.ys7.sass.account.util.EmailUtil;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.api.impl.UserApiSdk;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class BindAccountPresenter implements BindAccountContract.Presenter {

    private final BindAccountContract.View view;
    /**
     * Target of the last code request; the success callback reads it to choose the masked form.
     */
    private String phone;
    /**
     * Resolved once in the constructor; filled with the seconds left on each tick.
     */
    private final String resendFormat;
    private Disposable countdownDisposable;

    public BindAccountPresenter(BindAccountContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        // Needs the view's activity to be available at construction time.
        resendFormat = view.getActivity().getResources().getString(R.string.ez_saas_account_register_get_code_again);
        // The button starts enabled so that the first code can be requested.
        this.view.setButtonEnabled(true);
    }

    @Override
    public void sendBindCode(String username) {
        this.phone = username;
        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setPhone(username);
        UserApi.senCode(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
                // Re-enabled so that the user can retry after a failed request.
                view.setButtonEnabled(true);
            }

            @Override
            public void onNext(LoginResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    // A valid phone format is masked as a phone number, and anything else as an
                    // email; BidiFormatter keeps the masked value readable inside right-to-left
                    // text.
                    if (PhoneUtil.isValidPhoneFormat(phone)) {
                        ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_forget_password_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(PhoneUtil.maskPhone(phone)));
                    } else {
                        ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_forget_password_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(EmailUtil.maskEmail(phone)));
                    }
                    // Only a successful reply starts the countdown; a failed one shows the captcha
                    // error text.
                    startCountdown(60);
                } else {
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ys_common_captcha_code_err));
                }
            }
        });
    }

    private void startCountdown(final int seconds) {
        // Cancels any earlier countdown first so that only one timer updates the button.
        cancelCountdown();
        view.setButtonEnabled(false);
        // Emits 1 through seconds, the first at once and then every second, observed on the main
        // thread. For 60, the text runs from 59 down to 0 over 59 seconds, and then completion
        // re-enables the button and sets the reload text.
        Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long i) throws Exception {
                        view.setCodeButtonText(String.format(resendFormat, seconds - i));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        view.setButtonEnabled(true);
                        view.setCodeButtonText(view.getActivity().getResources().getString(R.string.ez_saas_account_register_get_code_reload));
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that cancelCountdown and the next startCountdown can stop this
                        // countdown.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public void cancelCountdown() {
        // A no-op when nothing is running; disposing stops the ticks without completing, so the
        // button is not re-enabled by this call.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    public void bindAccount(String username, String code) {
        view.showWaitingDialog(null);
        view.showLoading();
        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setPhone(username);
        request.setCaptcha(code);
        // Goes through UserApiSdk with a SaasCallback, so the outcome arrives as onSuccess or
        // onError instead of a response check.
        UserApiSdk.bindAccount(request, new SaasCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                view.dismissWaitingDialog();
                ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_bind_success));
                view.onBindSuccess();
            }

            @Override
            public void onError(SaasError error) {
                // Code "0" marks an error with no server code, and its exception is shown; any
                // other code must be a numeric string, for example "60111" parses to 60111 and
                // shows the expired text.
                int errCode = error.getCode().equals("0") ? 0 : Integer.valueOf(error.getCode());
                if (errCode == 0) {
                    ErrorDealer.toastError(error.getException());
                } else if (60109 == errCode || 60110 == errCode) {//验证码错误
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_err));
                } else if (60111 == errCode) {//验证码过期
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_expire));
                } else {
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_bind_fail));
                }
                // Dismissed after the toast in every branch.
                view.dismissWaitingDialog();
            }
        });
    }

    /**
     * Nothing to prepare here; the constructor already set up the button state and the format
     * string.
     */
    @Override
    public void start() {

    }
}
