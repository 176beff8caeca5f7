/*
 * Drives the forgot-password code screen. After the view reports that a code was sent, a 60-second
 * timer disables the get-code button and rewrites its label each second, then re-enables it when
 * the timer ends. The one timer subscription is held in timerDisposable, so starting a new
 * countdown or calling cancelCountdown stops the previous one. resetPassword passes the phone and
 * the entered code on to the new-password screen through ARouter.
 */
package com.ys7.sass.account.ui.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.sass.account.ui.contract.ForgetAutnCodeContract;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 忘记密码 获取验证码的Presenter
 */
public class ForgetAutnCodePresenter implements ForgetAutnCodeContract.Presenter {

    private final ForgetAutnCodeContract.View view;
    private       String                      phone;
    /**
     * Handle to the running countdown, set from onSubscribe. It is null when no countdown has
     * started or after cancelCountdown disposed it.
     */
    private       Disposable                  timerDisposable;
    private final String                      countdownFormat;

    /**
     * Registers itself with the view and reads the countdown format once, so view.getActivity()
     * must already return an Activity when the presenter is built.
     */
    public ForgetAutnCodePresenter(ForgetAutnCodeContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        //倒计时格式
        countdownFormat = view.getActivity()
                .getResources()
                .getString(R.string.ez_saas_account_forget_password_auth_code_get_code_again);
    }

    @Override
    public void onCodeSent(String phone) {
        this.phone = phone;
        startCountdown(60);
    }

    /**
     * 开始“重新获取”倒计时
     *
     * @param seconds 倒计时的秒数
     */
    private void startCountdown(final int seconds) {
        // Stops any earlier timer first, so two countdowns never write the button label at the
        // same time.
        cancelCountdown();

        view.setButtonEnabled(false);
        //倒计时开始
        Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        // Counts run from 1 to seconds, the first one at once. For seconds = 60
                        // the label shows 59, 58, … down to 0 over about 59 seconds, each value
                        // formatted into countdownFormat as a long.
                        view.setCodeButtonText(String.format(countdownFormat, seconds - count));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only when the timer runs out. A disposed timer never reaches here,
                        // so after cancelCountdown the button stays disabled until another
                        // countdown finishes.
                        view.setButtonEnabled(true);
                        view.setCodeButtonText(view.getActivity()
                                .getResources()
                                .getString(R.string.ez_saas_account_register_get_code_reload));
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps the disposable so that cancelCountdown and the next startCountdown
                        // can stop this timer.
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
    public void resetPassword(String phone, String code) {
        view.showWaitingDialog(null);
        view.showLoading();
        RegisterCheckRequest registerCheckRequest = new RegisterCheckRequest();
        registerCheckRequest.setPhone(phone);
        registerCheckRequest.setCaptcha(code);

        // Passes the phone and code unchanged as extras under these keys, which the target screen
        // reads.
        ARouter.getInstance().build("/account/SetNewPasswordActivity")
                .withString("EXTRA_PHONE_NUMBER", phone)
                .withString("EXTRA_VALIDATE_CODE", code)
                .navigation();
        // Called right after navigation() returns, so the waiting dialog only covers the time
        // spent starting the route.
        view.dismissWaitingDialog();
    }

    @Override
    public void start() {

    }
}
