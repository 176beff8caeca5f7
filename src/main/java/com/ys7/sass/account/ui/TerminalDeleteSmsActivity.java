/*
 * Screen that asks for an SMS verification code sent to the user's masked mobile number and builds
 * an AddTerminalRequest from it. initData lets ARouter fill cname, sign and pwdMd5 from the
 * launching Intent, and initView binds views through ButterKnife. When the code field reports a
 * full code, it is saved in smsCode and combined with the three injected values in
 * submitAddRequest. A 60-second resend countdown lives in countdownDisposable, which
 * cancelCountdown and onDestroy dispose. Back from the title bar or the system reaches
 * onBackPressed, which hides the keyboard first.
 */
package com.ys7.sass.account.ui;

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
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.account.util.UserData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/TerminalDeleteSmsActivity")
public class TerminalDeleteSmsActivity extends YsBaseActivity {
    /**
     * Copied into the request's cname by submitAddRequest.
     */
    @Autowired(name = "EXTRA_CNAME")
    String cname;
    /**
     * Copied into the request's sign by submitAddRequest.
     */
    @Autowired(name = "EXTRA_SIGN")
    String sign;
    /**
     * Copied unchanged into the request's password.
     */
    @Autowired(name = "EXTRA_PASSWORD_MD5")
    String pwdMd5;

    @BindView(4239)
    YsTitleBar titleBar;
    @BindView(4309)
    TextView tvTargetTip;
    @BindView(4305)
    TextView tvSendCode;
    @BindView(3643)
    VerificationCodeEditText etSmsCode;

    /**
     * Null before any countdown and after cancelCountdown; a countdown that ended on its own
     * leaves a disposed subscription here, which cancelCountdown ignores.
     */
    private Disposable countdownDisposable;
    /**
     * Set from the completed code just before submitAddRequest reads it.
     */
    private String smsCode;
    /**
     * Format string that receives the seconds left on each countdown tick.
     */
    private String resendCodeFormat;


    @Override
    protected int provideLayoutId() {
        // The same layout as TerminalAlterSmsActivity, so the bound view ids match.
        return R.layout.ys_account_terminal_add_sms;
    }

    @Override
    protected void initData() {
        // Must precede any read of cname, sign or pwdMd5; the generated Autowired class fills them
        // here.
        ARouter.getInstance().inject(this);
        // Puts the number returned by PhoneUtil.maskPhone into the tip text.
        tvTargetTip.setText(String.format(getString(R.string.ys_send_sms_tip),
                PhoneUtil.maskPhone(UserData.getUserBean().mobile)));
        resendCodeFormat = getString(R.string.ys_resend_code);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // A complete code starts submission by itself; changes key by key are ignored.
        etSmsCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence s) {
                ViewUtil.hideKeyboard(etSmsCode);
                smsCode = s.toString();
                // Runs after smsCode is assigned because submitAddRequest reads the field.
                submitAddRequest();
            }

            @Override
            public void onVerCodeChanged(CharSequence s, int start, int before, int count) {

            }
        });
        // A title-bar back tap goes through DeleteNavBackListener and SingleClickAspect before
        // reaching onBackPressed.
        titleBar.setNavBackListener(new DeleteNavBackListener(this));
    }

    /**
     * Reached through the binding's debouncing listener; only a tap on the send-code view leads to
     * requestSmsCode.
     */
    @OnClick(4305)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvSendCode) {
            requestSmsCode();
        }
    }

    /**
     * Shows a waiting dialog and disables the send-code view; only the countdown's completion
     * re-enables it in this class.
     */
    private void requestSmsCode() {
        showWaitingDialog(null);
        tvSendCode.setEnabled(false);
    }

    /**
     * intervalRange(1, 60, 0, 1, SECONDS) emits 1 to 60, the first at once and then one per
     * second, so the label reads 60 - n: 59 after the first tick and 0 at the end. Completion
     * swaps in the enable text and re-enables the view. observeOn keeps these view updates on the
     * main thread.
     */
    private void startCountdown() {
        // Stops any earlier timer so only one countdown drives the label.
        cancelCountdown();
        tvSendCode.setEnabled(false);
        Observable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        tvSendCode.setText(String.format(resendCodeFormat, 60 - aLong));
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                tvSendCode.setEnabled(true);
            }
        }).subscribe(new YsCallback<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Saved so cancelCountdown and onDestroy can stop the timer.
                countdownDisposable = d;
            }

            @Override
            public void onNext(Object o) {
            }
        });
    }

    /**
     * Does nothing when there is no countdown or it already ended; otherwise it disposes the
     * countdown and clears the field.
     */
    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * Shows a waiting dialog, then fills an AddTerminalRequest with smsCode and the injected
     * cname, sign and pwdMd5.
     */
    private void submitAddRequest() {
        showWaitingDialog(null);
        AddTerminalRequest request = new AddTerminalRequest();
        request.setSmsCode(smsCode);
        request.setCname(cname);
        request.setSign(sign);
        request.setPassword(pwdMd5);
    }

    /**
     * Uses the code field's window token and does nothing if the input service is unavailable.
     */
    protected void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        // The keyboard is hidden before the default back handling closes the screen.
        hideKeyboard();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no tick or completion updates views of a destroyed activity.
        cancelCountdown();
        super.onDestroy();
    }
}
