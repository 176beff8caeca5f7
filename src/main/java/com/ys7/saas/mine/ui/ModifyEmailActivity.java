/*
 * Lets the user enter a new email address and, once it passes local checks and a server call,
 * opens the code-verification screen. Typing enables Next and shows the clear button. A Next click
 * runs onViewClicked's checks in order (equal to the current email, empty, invalid format), and
 * only then checkEmailRegistered. That call shows a wait dialog, which both callbacks dismiss; on
 * success this activity is recorded in LifecycleList before the flow moves on.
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
import com.ys7.sass.account.util.EmailUtil;
import com.ys7.sass.account.util.UserData;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

@Route(path = "/mie/ModifyEmailActivity")
public class ModifyEmailActivity extends YsBaseActivity {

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
     * 判断邮箱是否重复
     */
    private void checkEmailRegistered() {
        showWaitingDialog(null);
        RegisterCheckRequest registerCheckRequest = new RegisterCheckRequest();
        // The address goes into the request through setPhone; onNext reads the field again, so the
        // value passed onward is whatever the field holds when the reply arrives.
        registerCheckRequest.setPhone(etUsername.getText().toString());
        UserApi.registerCheck(registerCheckRequest, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                dismissWaitingDialog();
                // Only a reply whose succeed() is true moves on; any other reply shows the
                // register-email tip and keeps the user on this screen.
                if (loginResponse.succeed()) {
                    ARouter.getInstance().build("/mie/AuthEmailCodeActivity")
                            .withString("EXTRA_PHONE_NUMBER", etUsername.getText().toString())
                            .navigation();
                    // Registered after navigation starts; the success screen's Next later passes
                    // this class's simple name to LifecycleList.remove.
                    LifecycleList.put(ModifyEmailActivity.this);
                } else {
                    ToastUtils.toast(R.string.ez_saas_account_register_email_tips);
                }
            }
        });
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_modify_email;
    }

    @Override
    protected void initData() {
        arrowBackLeftRight(ysArrow1);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText("") from the clear button, so Next and
                // the clear icon track the field's content.
                updateNextButtonState();
                // 输入框输入文字后显示清空按钮
                ibClearUsername.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 更新 Next 按钮
     */
    private void updateNextButtonState() {
        // Any non-empty text enables Next; format is checked only when it is clicked.
        btnNext.setEnabled(!TextUtils.isEmpty(etUsername.getText()));
    }

    @OnClick({R2.id.btnNext, R2.id.ys_back, R2.id.ibClearUsername})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ys_back) {
            finish();
        } else if (id == R.id.ibClearUsername) {
            etUsername.setText("");
        } else if (id == R.id.btnNext) {
            // Checks run in this order, and each stops with its own toast. A stored email of null
            // skips this first check. The comparison is exact, so an address that differs only in
            // letter case passes on to the format check.
            if(UserData.getUserBean().email != null && UserData.getUserBean().email.equals(etUsername.getText().toString())){
                ToastUtils.toast(getString(R.string.ez_saas_mine_account_settings_modify_email_toast));
                return;
            }
            if (TextUtils.isEmpty(etUsername.getText().toString())) {
                ToastUtils.toast(getString(R.string.ez_saas_mine_account_settings_modify_email_hint));
                return;
            }
            if (!EmailUtil.isValidEmail(etUsername.getText().toString())) {
                ToastUtils.toast(R.string.ez_saas_account_register_email);
                return;
            }
            // Reached only when the text is non-empty, differs from the stored email and is a
            // valid address by EmailUtil.
            checkEmailRegistered();
        }
    }
}
