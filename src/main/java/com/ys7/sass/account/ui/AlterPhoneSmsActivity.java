/*
 * Handles the SMS step of a phone-number change: shows the masked routed phone and submits the
 * typed code once the code-entry field is full. initData injects the phone and fills the tip using
 * views bound by initView, so initView must run first. Completing the code hides the keyboard,
 * stores it in smsCode and calls submitModifyPhone, which takes the number from UserData's user
 * bean, not the routed phone. Back from the title bar or the system hides the soft input first,
 * and a running countdown is cancelled on destroy.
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
import com.ys7.sass.account.util.UserData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

@Route(path = "/account/AlterPhoneSmsActivity")
public class AlterPhoneSmsActivity extends YsBaseActivity {
    /**
     * Null until ARouter injection in initData; within this class it feeds only the tip text.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phone;
    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.tvTargetTip)
    TextView tvTargetTip;
    @BindView(R2.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R2.id.etSmsCode)
    VerificationCodeEditText etSmsCode;
    @BindView(4306)
    TextView tvSendCodeTip;

    /**
     * Subscription of the running countdown; cancelCountdown disposes it and resets it to null.
     */
    private Disposable disposable;

    /**
     * Read once in initData; each countdown tick fills it with the seconds left.
     */
    private String resendCodeFormat;
    /**
     * Set when the code field completes; sent as smsCode1 of the request.
     */
    private String smsCode;

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Needs phone from the injection above; the masked number fills the tip's placeholder.
        tvTargetTip.setText(String.format(getString(R.string.ys_send_sms_tip), PhoneUtil.maskPhone(phone)));
        resendCodeFormat = getString(R.string.ys_resend_code);

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        titleBar.setTitle("修改手机号");
        etSmsCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence text) {
                ViewUtil.hideKeyboard(etSmsCode);
                smsCode = text.toString();
                submitModifyPhone();
            }

            @Override
            public void onVerCodeChanged(CharSequence oldText, int start, int beforeCount, int count) {

            }

        });
        // The arrow's clicks pass through SingleClickAspect before onBackPressed is called.
        titleBar.setNavBackListener(new AlterPhoneSmsActivity$2(this));

    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard while etSmsCode still has a window token, before finishing.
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

    @OnClick(R2.id.tvSendCode)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tvSendCode) {
            resendSmsCode();

        }
    }

    private void resendSmsCode() {
        showWaitingDialog(null);
        // The link is disabled while the waiting dialog shows, so it cannot start another send.
        tvSendCode.setEnabled(false);
        ModifyPhoneRequest req = new ModifyPhoneRequest();
    }

    private void cancelCountdown() {
        // A completed countdown keeps its non-null Disposable, since the reset happens only in
        // this branch.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    protected void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSmsCode.getWindowToken(), 0);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_account_terminal_add_sms;
    }

    private void submitModifyPhone() {
        showWaitingDialog(null);
        ModifyPhoneRequest req = new ModifyPhoneRequest();
        // The number comes from UserData's user bean, not from the routed phone field.
        req.setPhone(UserData.getUserBean().mobile);
        req.setSmsCode1(smsCode);
    }

    /**
     * intervalRange emits 1 through 60, one per second starting at once, so the link reads 59 down
     * to 0, then onComplete restores the enable text and re-enables it.
     */
    private void startCountdown() {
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
}
