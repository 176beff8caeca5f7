/*
 * SMS-code step for adding a terminal, opened by route with a phone number and MD5 password as
 * extras. initView binds views and wires a code-entry listener that, once the code is complete,
 * hides the keyboard, stores the code and builds an add-terminal request from the password, code,
 * hardware code and device model. initData injects the extras and shows the masked number. A
 * 60-second resend countdown keeps a disposable, which is cancelled before any restart and on
 * destroy.
 */
package com.ys7.sass.account.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jkb.vcedittext.VerificationAction;
import com.jkb.vcedittext.VerificationCodeEditText;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.request.app.AddTerminalRequest;
import com.ys7.saas.tools.HardwareUtil;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.main.privacy.PrivacyMethod;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/TerminalAddSmsActivity")
public class TerminalAddSmsActivity extends YsBaseActivity {
    /**
     * Filled by the ButterKnife binding and cleared again when it is unbound.
     */
    @BindView(R.id.titleBar)
    YsTitleBar              titleBar;
    @BindView(R.id.tvTargetTip)
    TextView                tvTargetTip;
    @BindView(R.id.tvSendCode)
    TextView                tvSendCode;
    @BindView(R.id.etSmsCode)
    VerificationCodeEditText etSmsCode;
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String                  phone;
    @Autowired(name = "EXTRA_PASSWORD_MD5")
    String                  passwordMD5;
    /**
     * Held so a running countdown can be stopped; null when none is running.
     */
    private Disposable      countdownDisposable;
    /**
     * Pattern for the countdown label, loaded in initData; startCountdown formats the remaining
     * seconds into it.
     */
    private String          resendCodeFormat;
    private String          smsCode;

    private void cancelCountdown() {
        // Skipping disposed or absent timers makes repeated calls harmless.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * Opens a waiting dialog before building the request.
     */
    private void submitTerminal() {
        showWaitingDialog(null);
        AddTerminalRequest request = new AddTerminalRequest();
        request.setPassword(passwordMD5);
        request.setSmsCode(smsCode);
        // Sign comes from HardwareUtil's hardware code and cname from PrivacyMethod.model().
        request.setSign(HardwareUtil.getHardwareCode());
        request.setCname(PrivacyMethod.model());
    }

    private void startCountdown() {
        // 先停止上一个
        cancelCountdown();
        tvSendCode.setEnabled(false);
        final long countTime = 60L;
        // intervalRange(1, 60, 0, 1s) emits 1 through 60, the first at once and then one per
        // second, and completes after the sixtieth.
        Observable.intervalRange(1, countTime, 0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Remaining seconds are 60 minus the emitted value: 1 shows 59 and 60
                        // shows 0.
                        tvSendCode.setText(String.format(resendCodeFormat, countTime - aLong));
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs only on normal completion; if the timer is disposed early, the
                        // label and disabled state stay as they were.
                        tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                        tvSendCode.setEnabled(true);
                    }
                }).subscribe(new YsCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the disposable is what lets cancelCountdown and onDestroy stop the
                // timer.
                countdownDisposable = d;
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Shows the waiting dialog and disables the send button so it cannot be tapped again
     * meanwhile.
     */
    private void showSendingState() {
        showWaitingDialog(null);
        tvSendCode.setEnabled(false);

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_account_terminal_add_sms;
    }

    @Override
    protected void initData() {
        // Injection must run before phone is read on the next line.
        ARouter.getInstance().inject(this);
        // Uses tvTargetTip, so ButterKnife.bind in initView must already have run.
        tvTargetTip.setText(String.format(getString(R.string.ys_bind_add_code_txt), PhoneUtil.maskPhone(phone)));
        resendCodeFormat = getString(R.string.ys_resend_code);
    }

    @Override
    protected void initView() {
        // Binding here fills the view fields and hooks tvSendCode to onViewClicked.
        ButterKnife.bind(this);
        etSmsCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onInputCompleted(CharSequence s) {
                ViewUtil.hideKeyboard(etSmsCode);
                smsCode = s.toString();
                submitTerminal();
            }
        });
        // Back taps go through the single-click listener, which ends in onBackPressed below.
        titleBar.setNavBackListener(new TerminalAddSmsActivity$2(this));
    }

    @OnClick(R.id.tvSendCode)
    public void onViewClicked(View view) {
        // The id check keeps the handler limited to the send-code view even if more views are
        // bound to it later.
        int id = view.getId();
        if (id == R.id.tvSendCode) {
            showSendingState();
        }
    }

    @Override
    public void onBackPressed() {
        // Hiding the keyboard first keeps it from staying up after the screen closes.
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Disposing here stops timer callbacks from touching views after destroy.
        cancelCountdown();
        super.onDestroy();
    }

    protected void hideKeyboard() {
        InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            // Uses the code field's window token; flag 0 requests no special hide behaviour.
            inputMgr.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
        }
    }
}
