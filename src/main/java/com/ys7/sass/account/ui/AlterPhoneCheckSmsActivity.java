/*
 * Handles the SMS check for a phone-number change: shows the masked phone, collects a code in a
 * code-entry field and submits once the field is full. initData injects the phone and the earlier
 * code from the intent and writes to bound views, so initView must run first. Filling the last
 * digit hides the keyboard, stores the code in smsCode2 and calls submitModifyPhone. Both the
 * title-bar arrow and system back hide the soft input first, and a running resend countdown is
 * cancelled on destroy.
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
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.request.app.ModifyPhoneRequest;
import com.ys7.sass.account.util.PhoneUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/AlterPhoneCheckSmsActivity")
public class AlterPhoneCheckSmsActivity extends YsBaseActivity {
    /**
     * Null until ARouter injection in initData, and null if the intent had no such extra.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phone;

    /**
     * Code carried in from the EXTRA_SMSCODE extra; sent as smsCode1 next to the code typed here.
     */
    @Autowired(name = "EXTRA_SMSCODE")
    String smsCode1;

    /**
     * Set only when the code field reports its input complete.
     */
    private String smsCode2;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.tvTargetTip)
    TextView tvTargetTip;
    @BindView(R2.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R2.id.etSmsCode)
    VerificationCodeEditText etSmsCode;
    @BindView(R2.id.tvSendCodeTip)
    TextView tvSendCodeTip;

    /**
     * Subscription of the running countdown; cancelCountdown disposes it and resets it to null.
     */
    private Disposable disposable;

    /**
     * Read once in initData; each countdown tick fills it with the seconds left.
     */
    private String resendCodeFormat;

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Needs phone from the injection on the line above; the masked number fills the tip text's
        // placeholder.
        tvTargetTip.setText(String.format(getString(R.string.ys_send_sms_tip), PhoneUtil.maskPhone(phone)));
        resendCodeFormat = getString(R.string.ys_resend_code);
        // Begins the first send at once, which disables the resend link and shows the waiting
        // dialog.
        resendSmsCode();
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleBar.setTitle("修改手机号");
        tvSendCode.setVisibility(View.GONE);
        etSmsCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence text) {
                ViewUtil.hideKeyboard(etSmsCode);
                smsCode2 = text.toString();
                submitModifyPhone();
            }

            @Override
            public void onVerCodeChanged(CharSequence oldText, int start, int beforeCount, int count) {

            }

        });
        // The arrow's clicks pass through SingleClickAspect before onBackPressed is called.
        titleBar.setNavBackListener(new AlterPhoneCheckSmsActivity$2(this));

    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard while etSmsCode still has a window token, before the activity
        // finishes.
        hideSoftInput();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown so its main-thread callbacks no longer touch tvSendCode after
        // destruction.
        cancelCountdown();
        super.onDestroy();
    }

    @OnClick({R2.id.tvSendCode})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvSendCode) {
            resendSmsCode();

        }
    }

    private void resendSmsCode() {
        showWaitingDialog(null);
        tvSendCode.setEnabled(false);
        ModifyPhoneRequest req = new ModifyPhoneRequest();
        req.setPhone(phone);
        req.setSmsCode1(smsCode1);
    }

    private void cancelCountdown() {
        // A countdown that already completed keeps its non-null Disposable, since the reset
        // happens only inside this branch.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    /**
     * intervalRange emits 1 through 60, the first at once and then one per second, so the link
     * shows 59 down to 0 over 59 seconds, then onComplete restores the enable text and re-enables
     * it.
     */
    private void startCountdown() {
        // Cancels an earlier countdown first so two timers never write to tvSendCode.
        cancelCountdown();
        tvSendCode.setEnabled(false);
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
                        tvSendCode.setText(getResources().getString(R.string.ys_resend_code_enable));
                        tvSendCode.setEnabled(true);
                    }
                })
                .subscribe(new YsCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so cancelCountdown and onDestroy can stop the timer.
                        disposable = d;

                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
        }
    }

    /**
     * Combines the injected phone, the earlier code and the code just typed; smsCode2 must be set
     * first.
     */
    private void submitModifyPhone() {
        showWaitingDialog(null);
        ModifyPhoneRequest req = new ModifyPhoneRequest();
        req.setPhone(phone);
        req.setSmsCode1(smsCode1);
        req.setSmsCode2(smsCode2);
    }

    @Override
    protected int provideLayoutId() {
        // Same layout as AlterPhoneSmsActivity, so both screens bind the same view ids.
        return R.layout.ys_account_terminal_add_sms;
    }
}
