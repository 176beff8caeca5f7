/*
 * Backs a registration form. sendVerifyCode runs a local 60-second resend countdown once PhoneUtil
 * accepts the number. register checks the phone and the password strength before showing a waiting
 * dialog, and toLogin jumps to the login service looked up by route. The countdown subscription is
 * kept in timerDisposable, so a new countdown or cancelCountdown stops the old one.
 */
package com.ys7.sass.account.ui.presenter;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.sass.account.ui.contract.RegisterContract;
import com.ys7.sass.account.util.CheckPasswordLevelUtils;
import com.ys7.sass.account.util.PhoneUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 注册页 presenter
 */
public class RegisterPresenter implements RegisterContract.Presenter {

    private final RegisterContract.View view;
    /**
     * Resource format for the per-second label, read once in the constructor.
     */
    private final String                countdownFormat;
    private       Disposable            timerDisposable;

    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        //倒计时格式
        countdownFormat = view.getActivity()
                .getResources()
                .getString(R.string.ys_register_get_code_again);
    }

    @Override
    public void sendVerifyCode(String phoneNumber) {
        // An invalid number leaves the button as it is and starts no timer.
        if (PhoneUtil.checkPhone(phoneNumber)) {
            view.setButtonEnabled(false);
            startCountdown(60);
        }
    }

    @Override
    public void toLogin() {
        ARouterServiceProvider.provide(AccountNavigator.LoginService.class,
                "/LoginService/Login")
                .toLogin();
    }

    @Override
    public void register(String account, String password, String verifyCode, String nation) {
        // A rejected phone returns with no toast here; only the password check reports to the
        // user.
        if (!PhoneUtil.checkPhone(account)) {
            return;
        }

        if (!CheckPasswordLevelUtils.isPasswordValid(password)) {
            view.showToast(R.string.ys_change_password_rank_fail);
            return;
        }

        // Reached only when both the phone and the password checks pass.
        view.showWaitingDialog(null);
    }

    /**
     * 开始“重新获取”倒计时
     *
     * @param seconds 倒计时的秒数
     */
    private void startCountdown(final int seconds) {
        // Disposes any running timer so only one countdown updates the label.
        cancelCountdown();

        view.setButtonEnabled(false);
        //倒计时开始
        Observable.intervalRange(1, seconds, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long count) throws Exception {
                        // intervalRange emits 1 to seconds, starting at once. With 60 the label
                        // reads 59 down to 0, the last value at about 59 seconds.
                        view.setCodeButtonText(String.format(countdownFormat, seconds - count));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only on completion. A cancelled timer never gets here, so only a
                        // countdown that runs out re-enables the button.
                        view.setButtonEnabled(true);
                        view.setCodeButtonText(view.getActivity()
                                .getResources()
                                .getString(R.string.ys_register_get_code_reload));
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captured so cancelCountdown can stop this subscription.
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public void cancelCountdown() {
        // Does nothing when no timer is stored or it is already disposed. Clearing the field makes
        // a second call a no-op.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void start() {

    }
}
