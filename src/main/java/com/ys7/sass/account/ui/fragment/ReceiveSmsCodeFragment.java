/*
 * Final step of the forgot-password flow. It reads the phone and password from the arguments,
 * shows the masked phone and immediately requests an SMS code through UserApi.senCode. On success
 * it starts a 60-second countdown that keeps the resend control disabled. Tapping resend runs a
 * Geetest check, and its success restarts the countdown. When the verification field is filled,
 * the code, the phone and an MD5 hash of the password go to UserApi.resetPassword. Success opens
 * login through the router and finishes the activity. onDestroy releases the Geetest view and
 * disposes the countdown.
 */
package com.ys7.sass.account.ui.fragment;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.ui.YsBaseFragment;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MD5Util;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.account.widget.SaasGT3GeetestView;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * <p>
 *     忘记密码-输入验证码 Fragment
 * </p>
 *
 */
public class ReceiveSmsCodeFragment extends YsBaseFragment {

    @BindView(R2.id.tvTargetTip)
    TextView tvTargetTip;
    @BindView(R2.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R2.id.etSmsCode)
    VerificationCodeEditText etSmsCode;
    @BindView(R2.id.tvSendCodeTip)
    TextView tvSendCodeTip;
    /**
     * Created in initView rather than bound by ButterKnife. onDestroy calls release on it
     * unconditionally.
     */
    SaasGT3GeetestView geetestView;

    private String phone;
    private String password;
    /**
     * Filled when the verification field reports completed input, and read by resetPassword.
     */
    private String smsCode;
    /**
     * A format string taking the remaining seconds. It is read once in initData, so the ticks do
     * not fetch the resource each second.
     */
    private String resendCodeFormat;
    /**
     * Handle to the running countdown. cancelCountdown disposes and clears it, so at most one
     * countdown updates tvSendCode at a time.
     */
    private Disposable countdownDisposable;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_fragment_receive_sms;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            phone = getArguments().getString("EXTRA_PHONE_NUMBER");
            password = getArguments().getString("EXTRA_PASSWORD");
            // Only the masked form is displayed; the full number stays in phone for the requests.
            tvTargetTip.setText(String.format(getActivity().getString(R.string.ys_send_sms_tip), PhoneUtil.maskPhone(phone)));
        }
        resendCodeFormat = getActivity().getString(R.string.ys_resend_code);
        // An SMS request is sent as soon as data is initialised, so opening this screen triggers
        // one.
        this.sendSmsCode();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this, getView());
        YsTitleBar titleBar = (YsTitleBar) getActivity().getWindow().getDecorView().findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setTitle(R.string.ys_send_code_title);
        }

        etSmsCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                // Each completed input submits a reset request with the entered code.
                smsCode = s.toString();
                submitPasswordReset();
            }
        });
        geetestView = new SaasGT3GeetestView();
        // On verification success the countdown restarts; on error the message from the Geetest
        // view is toasted.
        geetestView.init(getActivity(), new SaasGT3GeetestView.SaasGT3GeetestListener() {
            @Override
            public void onVerifySuccess(String account) {
                startCountdown();
            }

            @Override
            public void onVerifyError(String msg) {
                showToast(msg);
            }
        });
    }

    private void submitPasswordReset() {
        this.resetPassword();
    }

    @OnClick(R2.id.tvSendCode)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvSendCode) {
            // Resend always goes through the Geetest check first. Only its success callback
            // affects the countdown.
            geetestView.startVerify(phone, false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        geetestView.release();
        // Disposing stops pending ticks, which would otherwise keep writing to tvSendCode and call
        // getActivity after destruction.
        cancelCountdown();
        super.onDestroy();
    }

    private void startCountdown() {
        // Cancels any running countdown first, so a restart never leaves two timers writing the
        // label.
        this.cancelCountdown();
        tvSendCode.setEnabled(false);
        // Emits the values 1 to 60, the first immediately and then one per second. The label shows
        // 60 minus the value, so it counts 59, 58 … 0, and completion follows the 60th value.
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSendCode.setText(String.format(resendCodeFormat, (60 - aLong)));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Completion restores the ready text and re-enables resend.
                        tvSendCode.setText(getActivity().getResources().getString(R.string.ys_resend_code_enable));
                        tvSendCode.setEnabled(true);
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Captures the subscription so cancelCountdown and onDestroy can stop it.
                        countdownDisposable = d;
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    private void resetPassword() {
        showWaitingDialog(null);
        // Only the MD5 hash of the password is placed in the request.
        String pw = MD5Util.md5String(password);
        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setPhone(phone);
        request.setCaptcha(smsCode);
        request.setPassword(pw);
        UserApi.resetPassword(request, new YsCallback<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                dismissWaitingDialog();
                // A non-success response shows the server's meta message and keeps the user here
                // to retry.
                if (response.succeed()) {
                    showToast(R.string.ys_change_password_succeed);

                    // The login screen is reached through a router service by its path. Finishing
                    // the activity then leaves the forgot-password screens.
                    AccountNavigator.LoginService service = ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login");
                    service.toLogin();
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                } else {
                    showToast(response.meta.message);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The base callback runs first, then the waiting dialog is dismissed and the error
                // is shown through ErrorDealer.
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }

    private void sendSmsCode() {
        this.showWaitingDialog(null);
        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setPhone(phone);
        UserApi.senCode(request, new YsCallback<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                dismissWaitingDialog();
                if (response.succeed()) {
                    // Disabled before the countdown starts; startCountdown also disables it.
                    tvSendCode.setEnabled(false);
                    startCountdown();
                } else {
                    // On failure a generic captcha error toast is shown and no countdown starts.
                    ToastUtils.toast(getString(R.string.ys_common_captcha_code_err));
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }
        });
    }

    private void cancelCountdown() {
        // Calling this with no countdown running, or twice in a row, does nothing.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }

    }
}
