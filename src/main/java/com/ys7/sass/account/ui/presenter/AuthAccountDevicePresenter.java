/*
 * Drives a screen that authorizes a new device for an account: it sends a verification code, runs
 * a resend countdown on the code button, binds the device with the code and then logs in with the
 * entered password. A call to start logs out any current session and reads the saved global
 * account, which the login result handling later compares against. sendVerifyCode and
 * authorizeDevice both store the username in phone, and a successful login writes that field back
 * as the global account. The countdown subscription is kept in countdownDisposable so that a new
 * countdown or cancelCountdown can stop the running one.
 */
package com.ys7.sass.account.ui.presenter;

import android.text.BidiFormatter;
import android.text.TextUtils;

import com.ys7.saas.account.R;
import com.ys7.saas.common.core.event.AuthCodeErrorEvent;
import com.ys7.saas.common.core.util.EmailUtil;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MD5Util;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.account.ui.contract.AuthAccountDeviceContract;
import com.ys7.sass.account.util.AccountManager;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.LoginRequest;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AuthAccountDevicePresenter implements AuthAccountDeviceContract.Presenter {

    /**
     * Read once from resources; each countdown tick fills it with the seconds left.
     */
    private final String resendFormat;

    private final AuthAccountDeviceContract.View view;
    private String phone;
    private String captcha;
    private String password;
    /**
     * Read from MMKV in start and null until then; compared with phone when login fails with code
     * 60108 to pick between two messages.
     */
    private String savedPhone;

    /**
     * Subscription of the running countdown, set in onSubscribe and cleared by cancelCountdown;
     * null when no countdown is active.
     */
    private Disposable countdownDisposable;

    /**
     * Registers itself with the view first, and needs view.getActivity() to be usable here because
     * resendFormat is resolved from its resources.
     */
    public AuthAccountDevicePresenter(AuthAccountDeviceContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
        resendFormat = view.getActivity().getResources().getString(R.string.ez_saas_account_register_get_code_again);

    }

    @Override
    public void sendVerifyCode(String username) {
        // Stored so the success callback can mask the same value, and so a later login success
        // saves it as the global account.
        this.phone = username;
        view.showWaitingDialog(null);
        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setPhone(username);
        UserApi.senCode(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
                // Re-enabled on failure so the user can retry; on success the countdown keeps it
                // disabled instead.
                view.setCodeButtonEnabled(true);
            }

            @Override
            public void onNext(LoginResponse response) {
                view.dismissWaitingDialog();
                if (response.succeed()) {
                    // A value with a valid phone format is masked as a phone number, and anything
                    // else is treated as an email; BidiFormatter wraps the masked value so it
                    // reads correctly inside right-to-left text.
                    if (PhoneUtil.isValidPhoneFormat(phone)) {
                        ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_set_password_send) + BidiFormatter.getInstance().unicodeWrap(PhoneUtil.maskPhone(phone)));
                    } else {
                        ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_set_password_send) + BidiFormatter.getInstance().unicodeWrap(EmailUtil.hideEmail(phone)));
                    }
                    startCountdown(60);
                } else {
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ys_common_captcha_code_err));
                }
            }
        });
    }

    @Override
    public void start() {
        // Logging out first means the bind and the login that follows start with no session.
        AccountManager.logout();
        savedPhone = MMKVUtil.getGlobalAccount();
    }

    private void startCountdown(final int seconds) {
        // Stops any earlier countdown so that two timers never write the button text at once.
        cancelCountdown();
        view.setCodeButtonEnabled(false);
        // Emits 1 through seconds, the first at once and then one per second, observed on the main
        // thread because the ticks touch the view. With 60, the button shows 59 at time 0, 58
        // after one second and 0 after 59 seconds, and then completion restores the button.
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
                        // Runs only after every tick has been emitted; a disposed countdown never
                        // gets here, so cancelCountdown leaves the button disabled.
                        view.setCodeButtonEnabled(true);
                        view.setCodeButtonText(view.getActivity().getResources().getString(R.string.ez_saas_account_register_get_code_reload));
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is captured here because the countdown is subscribed with
                        // an observer object.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
    }

    @Override
    public void cancelCountdown() {
        // Does nothing when no countdown was started or it is already disposed; nulling the field
        // afterwards makes the next call a no-op too.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    @Override
    public void authorizeDevice(String username, String password, String code) {
        // All three inputs are kept in fields; after a successful bind, the login step uses the
        // username and password passed here.
        this.phone = username;
        this.password = password;
        this.captcha = code;
        view.showWaitingDialog(null);
        view.showLoading();
        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setCaptcha(captcha);
        request.setPhone(username);

        // On success the waiting dialog opened above stays up, because login's callbacks dismiss
        // it; every other branch dismisses it here.
        UserApi.bindAccountDevice(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse response) {
                // Read before the success check, so response.meta must be non-null even for a
                // successful reply.
                int errCode = response.meta.code;
                if (response.succeed()) {
                    // Chains straight into login with the same credentials; the captcha is not
                    // sent again.
                    login(username, password);
                } else if (60109 == errCode || 60110 == errCode) {//验证码错误
                    view.dismissWaitingDialog();
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_err));
                } else if (60111 == errCode) {//验证码过期
                    view.dismissWaitingDialog();
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_acth_code_expire));
                } else {
                    view.dismissWaitingDialog();
                    ToastUtils.toast(view.getActivity().getResources().getString(R.string.ez_saas_account_bind_fail));
                }
            }
        });
    }

    /**
     * The password is sent as its MD5 hash, not as plain text.
     */
    private void login(final String phone, String userPwd) {
        String password = MD5Util.md5String(userPwd);
        LoginRequest request = new LoginRequest();
        request.setPhone(phone);
        request.setPassword(password);

        UserApi.login(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse response) {
                view.dismissWaitingDialog();
                handleLoginResult(response, "");
            }

        });
    }

    /**
     * Maps the login reply to UI feedback. On success it saves the phone field as the global
     * account, hands the response to AccountManager and closes the screen. On failure it branches
     * on meta.code: code errors also post AuthCodeErrorEvent, 60101 shows nothing, and two codes
     * hand off to onDeviceLimitReached and onAccountLocked. A failed reply with null meta shows
     * nothing.
     */
    private void handleLoginResult(LoginResponse loginResponse, String phone) {
        if (loginResponse == null) {
            view.showToast(R.string.account_login_failed);
            return;
        }

        if (loginResponse.succeed()) { // 登录成功
            view.showToast(R.string.account_login_succeed);
            MMKVUtil.setGlobalAccount(this.phone);
            AccountManager.onLogin(loginResponse);
            view.finish();

        } else {
            AccountBaseResponse.Meta meta = loginResponse.meta;
            if (meta != null) {
                int errCode = meta.code;
                String errMsg = meta.message;
                if (60106 == errCode) {
                    view.showToast(errMsg);
                } else if (60111 == errCode || 60110 == errCode) {
                    view.showToast(loginResponse.meta.message);
                    EventBus
                            .getDefault()
                            .post(new AuthCodeErrorEvent());
                } else if (60109 == errCode) {//鉴权码错误
                    view.showToast(errMsg);
                    EventBus
                            .getDefault()
                            .post(new AuthCodeErrorEvent());
                } else if (60108 == errCode) {
                    // savedPhone comes from start; if start never ran it is null, and the second
                    // message is shown unless phone is null too.
                    if (TextUtils.equals(savedPhone, this.phone)) {
                        view.showToast(R.string.ez_saas_account_login_fail_txt2);
                    } else {
                        view.showToast(R.string.ez_saas_account_login_fail_txt);
                    }
                } else if (60101 == errCode) {
                    // 不执行任务处理
                } else if (60102 == errCode) {
                    view.onDeviceLimitReached();
                } else if (60107 == errCode) {
                    view.onAccountLocked();
                } else if (!TextUtils.isEmpty(errMsg)) {
                    view.showToast(loginResponse.meta.message);
                } else {
                    view.showToast(R.string.account_login_failed);
                }
            }

        }
    }

}
