/*
 * First step of changing the account's phone number: the user types a new number, which must
 * differ from the stored one and pass PhoneUtil's check. The next button is enabled only while the
 * field has text. A valid number is sent to the SMS check screen, along with the code this screen
 * received through ARouter injection. The screen closes itself when a ModifyUserInfoEvent arrives
 * on the main thread.
 */
package com.ys7.sass.account.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.event.ModifyUserInfoEvent;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.http.request.app.ModifyPhoneRequest;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.account.util.UserData;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 修改手机号
 */
@Route(path = "/account/AlterPhoneActivity")
public class AlterPhoneActivity extends YsBaseActivity {

    /**
     * The code received from the previous step, passed on again as EXTRA_SMSCODE.
     */
    @Autowired(name = "EXTRA_SMSCODE")
    String smsCode;

    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.ibClearPhone)
    YsTextView ibClearPhone;
    @BindView(R2.id.btnNextStep)
    Button btnNextStep;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_alter_phone;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button depends on emptiness only; the format is checked on click.
                updateNextButtonState();
                ibClearPhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
    }

    private void updateNextButtonState() {
        btnNextStep.setEnabled(!TextUtils.isEmpty(etPhone.getText().toString()));
    }

    @OnClick({R2.id.ibClearPhone, R2.id.btnNextStep})
    public void onClick(View v) {
        if(v.getId()==R.id.ibClearPhone){
            etPhone.setText("");
        }else if(v.getId()==R.id.btnNextStep){
            // Compares the untrimmed text with the stored mobile, so getUserBean() and its mobile
            // must be non-null at this point.
            if(UserData.getUserBean().mobile.equals(etPhone.getText().toString())){
                showToast("待修改手机号与原手机号一致未变更");
                return;
            }
            // Only a number PhoneUtil accepts moves on; the trimmed number and the incoming
            // smsCode go to the SMS check screen.
            if(PhoneUtil.checkPhone(etPhone.getText().toString())){
                ARouter.getInstance().build("/account/AlterPhoneCheckSmsActivity")
                        .withString("EXTRA_PHONE_NUMBER",etPhone.getText().toString().trim())
                        .withString("EXTRA_SMSCODE",smsCode)
                        .navigation();
            }else{
                showToast("请输入正确的手机号");
            }
        }
    }

    private void submitPhoneChange() {
        showWaitingDialog(null);
        ModifyPhoneRequest request = new ModifyPhoneRequest();
        String phoneContent = etPhone.getText().toString().trim();
        request.setPhone(phoneContent);
        request.setSmsCode1(smsCode);
    }

    @Override
    protected boolean registerEventBus() {
        // Returns true; onMessageEvent below is a @Subscribe method, so it only fires if the base
        // class registers this activity with EventBus.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ModifyUserInfoEvent event) {
        // Any ModifyUserInfoEvent closes this step on the main thread, so it does not stay in the
        // back stack once the change is done.
        finish();
    }

}
