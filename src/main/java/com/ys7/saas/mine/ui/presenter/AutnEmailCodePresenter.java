/*
 * Runs the email verification step: sendEmailCode asks the server to send a code, toasts the
 * masked address and starts the same 60-second send countdown. verifyEmailCode binds the address
 * with the typed code. On success it drops three flow screens from LifecycleList, opens the
 * success screen with the address and posts RefreshUserInfoEvent. Bind errors map known server
 * codes to toasts and fall back to a fixed bind-failure message.
 */
package com.ys7.saas.mine.ui.presenter;

import android.text.BidiFormatter;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.util.EmailUtil;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.contract.AutnEmailCodeContract;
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

/**
* @ClassName: AutnEmailCodePresenter
* @Description: 邮箱验证码
*/
public class AutnEmailCodePresenter implements AutnEmailCodeContract.Presenter {

    private final AutnEmailCodeContract.View view;

    /**
     * Handle of the running countdown, set in onSubscribe and cleared by stopCountdown.
     */
    private Disposable disposable;
    /**
     * Format for the countdown text, read once in the constructor and filled with the seconds
     * left.
     */
    private final String countdownFormat;
    /**
     * Last address given to sendEmailCode or verifyEmailCode; onNext and the bind success path
     * read this field, so a later call changes what they show.
     */
    private String phone;

    public AutnEmailCodePresenter(AutnEmailCodeContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        countdownFormat = view.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_get_code_again);
    }


    @Override
    public void start() {
    }

    @Override
    public void sendEmailCode(String emailNumber) {
        // Stored before the request so onNext can mask the same address in its toast.
        this.phone = emailNumber;
        view.showWaitingDialog(null);
        RegisterCheckRequest request = new RegisterCheckRequest();
        // The email address travels in the request's phone field.
        request.setPhone(emailNumber);
        UserApi.senCode(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(throwable);
                // Re-enables sending after a failed request, since no countdown runs on this path.
                view.setSendEnabled(true);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                view.dismissWaitingDialog();
                // A response that is not a success shows the captcha-error toast and starts no
                // countdown.
                if (loginResponse.succeed()) {
                    // Any address that PhoneUtil.isValidPhoneFormat rejects is masked as an email.
                    if (PhoneUtil.isValidPhoneFormat(phone)) {
                        ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(PhoneUtil.maskPhone(phone)));
                    } else {
                        ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_send) + BidiFormatter.getInstance().unicodeWrap(EmailUtil.hideEmail(phone)));
                    }
                    // A 60-second wait is required before another code can be requested.
                    startCountdown(60);
                } else {
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ys_common_captcha_code_err));
                }
            }
        });
    }

    /**
     * Cancels any earlier ticker first, then disables the send control until the countdown
     * completes.
     */
    private void startCountdown(final int seconds) {
        stopCountdown();
        view.setSendEnabled(false);

        // With seconds = 60 this emits 1 through 60 one second apart, starting at once, so the
        // text runs 59 down to 0; observeOn runs the view updates on the main thread.
        Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        view.setGetCodeText(String.format(countdownFormat, seconds - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // On completion the control is enabled again and shows the reload text.
                        view.setSendEnabled(true);
                        view.setGetCodeText(view.getActivity().getResources().getString(R.string.ys_register_get_code_reload));
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured so stopCountdown, or the next startCountdown, can cancel this
                        // ticker.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Object value) {
                    }
                });
    }

    @Override
    public void stopCountdown() {
        // Does nothing when no countdown has started or it is already disposed.
        if (disposable == null || disposable.isDisposed()) return;
        disposable.dispose();
        disposable = null;
    }

    @Override
    public void verifyEmailCode(final String emailNumber, String authCode) {


        view.showWaitingDialog(null);
        view.hideKeyboard();

        // Overwrites the address stored by sendEmailCode; the success path passes this value to
        // the next screen.
        this.phone = emailNumber;
        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setPhone(emailNumber);
        request.setCaptcha(authCode);

        UserApiSdk.bindAccount(request, new SaasCallback<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                view.dismissWaitingDialog();
                // The three screens of this flow are dropped from LifecycleList by name before the
                // success screen opens.
                LifecycleList.remove("AuthEmailCodeActivity");
                LifecycleList.remove("ModifyEmailActivity");
                LifecycleList.remove("AccountAuthCodeActivity");
                // The extra is named EXTRA_PHONE_NUMBER but carries the email address stored in
                // phone.
                ARouter.getInstance().build("/mie/MidifyEmailSuccessActivity")
                        .withString("EXTRA_PHONE_NUMBER", phone)
                        .navigation();
                // Posted after navigation so subscribers reload the user's info with the new
                // binding.
                EventBus.getDefault().post(new RefreshUserInfoEvent());
            }

            @Override
            public void onError(SaasError err) {
                // A null or empty code skips parsing and shows the bind-failure toast.
                if (!TextUtils.isEmpty(err.getCode())) {
                    // A non-empty code must be a decimal integer string, because it is parsed
                    // before the "0" check.
                    int errCode = Integer.valueOf(err.getCode());
                    if (err.getCode().equals("0")) {
                        ErrorDealer.toastError(err.getException());
                    } else {
                        if (60109 == errCode
                                || 60110 == errCode) {
                            ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_err));
                        } else if (60111 == errCode) {
                            ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_expire));
                        } else {
                            // Unlisted codes show a fixed bind-failure message rather than the
                            // server's text.
                            ToastUtils.toast(view.getActivity().getString(R.string.ez_saas_mine_modofy_bind_phone_fail));
                        }
                    }
                } else {
                    ToastUtils.toast(view.getActivity().getString(R.string.ez_saas_mine_modofy_bind_phone_fail));
                }
                // Closes the dialog after every error branch, including an empty code.
                view.dismissWaitingDialog();
            }
        });

    }

}
