/*
 * Screen where the user enters a new phone number. A text watcher enables the Next button and
 * shows a clear button once the input reaches 9 characters. On Next, the number must differ from
 * the stored user phone and pass PhoneUtil's format check. Only then does requestRegisterCheck
 * call UserApi.registerCheck while a waiting dialog is shown. A successful response routes to the
 * phone-code screen with the number as an extra, and any other response shows a toast.
 */
package com.ys7.saas.mine.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.R2;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.account.util.UserData;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

/**
 * 修改手机号
 */
@Route(path = "/mie/ModifyPhoneActivity")
public class ModifyPhoneActivity extends YsBaseActivity {

    @BindView(R2.id.ys_back)
    View back;
    @BindView(R2.id.etUsername)
    EditText etUsername;
    @BindView(R2.id.ibClearUsername)
    View ibClearUsername;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;

    /**
     * Both the error callback and the result callback dismiss the waiting dialog shown here.
     */
    private void requestRegisterCheck() {
        showWaitingDialog(null);
        RegisterCheckRequest param = new RegisterCheckRequest();
        param.setPhone(etUsername.getText().toString());
        UserApi.registerCheck(param, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ModifyPhoneActivity.this.dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse pResult) {
                ModifyPhoneActivity.this.dismissWaitingDialog();
                if (pResult.succeed()) {
                    ARouter.getInstance()
                            .build("/mie/AutnPhoneCodeActivity")
                            .withString("EXTRA_PHONE_NUMBER", etUsername.getText().toString()).navigation();
                    LifecycleList.put(ModifyPhoneActivity.this);
                } else {
                    ToastUtils.toast(R.string.ez_saas_account_register_phone_tips);
                }
            }
        });
    }
    @Override
    protected void initData() {
        arrowBackLeftRight(ysArrow1);
        LifecycleList.put(this);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void initView() {
        // Binding has to come first: until ButterKnife.bind runs, etUsername and the other bound
        // fields are null.
        ButterKnife.bind(this);
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing the ninth character makes len 9, so Next is enabled and the
                // clear button is shown. Deleting back to 8 characters disables and hides them
                // again. This runs only on text changes, so Next keeps its layout-defined state
                // until the first edit.
                updateNextButtonState();
                int len = s.length();
                boolean visible = false;
                if (len >= 9) {
                    visible = true;
                }
                ibClearUsername.setVisibility(visible ? View.VISIBLE : View.GONE);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R2.id.btnNext, R2.id.ys_back, R2.id.ibClearUsername})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ys_back) {
            finish();
        } else if (id == R.id.ibClearUsername) {
            // Setting empty text fires the watcher, which then disables Next and hides this clear
            // button.
            etUsername.setText("");
        } else if (id == R.id.btnNext) {
            String userName = etUsername.getText().toString();
            // The null check keeps equals from being called on a missing stored phone. A number
            // equal to the current phone stops here with a toast and sends no request.
            if (UserData.getUserBean().phone != null && UserData.getUserBean().phone.equals(userName)) {
                ToastUtils.toast(getString(R.string.ez_saas_mine_account_settings_modify_phone_toast));
            } else {
                // A number with an invalid format returns silently, with no toast and no request.
                if (!PhoneUtil.isValidPhoneFormat(etUsername.getText().toString())) {
                    return;
                }
                requestRegisterCheck();
            }
        }
    }

    private void updateNextButtonState() {
        boolean enabled = true;
        // Next is enabled only at 9 or more characters, and an empty field counts as too short.
        if (TextUtils.isEmpty(etUsername.getText().toString()) || etUsername.getText().toString().length() < 9) {
            enabled = false;
        }
        btnNext.setEnabled(enabled);
    }
}
