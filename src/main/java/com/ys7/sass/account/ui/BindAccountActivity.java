/*
 * Lets a user who signed in with one kind of account add the other kind. If the passed account is
 * a phone number the form asks for an email, and if it is an email the form asks for a phone
 * number. initData records that mode in accountType and relabels the form, while two text watchers
 * keep the get-code and submit buttons in step with the fields. Get-code first runs a registration
 * check and only then asks the presenter to send a code; submit validates the input and passes
 * account and code to presenter.bindAccount. A keyboard listener lifts the content with a negative
 * top margin so the submit button stays above the keyboard.
 */
package com.ys7.sass.account.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.sass.account.ui.contract.BindAccountContract;
import com.ys7.sass.account.ui.presenter.BindAccountPresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.AccountManager;
import com.ys7.sass.account.util.EmailUtil;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

@Route(path = "/account/BindAccountActivity")
public class BindAccountActivity extends YsBaseActivity implements BindAccountContract.View{
    @BindView(R2.id.resizeLinearLayout)
    RelativeLayout layoutContent;
    @BindView(R2.id.tet_skip)
    TextView tet_skip;
    @BindView(R2.id.tet_bind_account)
    TextView tet_bind_account;
    @BindView(R2.id.tet_bind_account_tips)
    TextView tet_bind_account_tips;
    @BindView(R2.id.etUsername)
    EditText etUsername;
    @BindView(R2.id.ibClearUsername)
    YsTextView ibClearUsername;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R2.id.tet_phone)
    TextView tetPhone;
    @BindView(R2.id.ibClearCode)
    YsTextView ibClearCode;
    @BindView(R2.id.btnRegister)
    Button btnRegister;
    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;
    /**
     * Injected by ARouter from the route extras; the account the user already has, which decides
     * the form's mode in initData.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String mAccount;
    /**
     * Login result carried over from an earlier step; handed unchanged to AccountManager.onLogin
     * when binding succeeds or is skipped.
     */
    @Autowired(name = "EXTRA_DEVICE_LIST")
    LoginResponse mData;

    /**
     * Stays 0 if mAccount is neither a valid phone nor a valid email. onViewClicked tests only for
     * 2, so 0 is validated as an email, while checkRegister tests for 1 and shows the phone tip
     * for 0.
     */
    private int accountType;// 1 邮箱  2 手机号
    /**
     * Read once in onCreate and added into the gap calculation in onKeyboardShow.
     */
    private int navigationBarHeight;
    /**
     * Assigned only through setPresenter; the presenter built in initView is not stored here
     * directly.
     */
    private BindAccountContract.Presenter presenter;
    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_bind_account;
    }

    @Override
    protected void initData() {
        // A valid phone number means an email is to be bound, so the field switches to email input
        // (accountType 1) and tetPhone is hidden. This needs the views already bound and mAccount
        // injected.
        if (PhoneUtil.isValidPhoneFormat(mAccount)) {
            accountType = 1;
            tet_bind_account.setText(R.string.ez_saas_account_bind_email);
            tet_bind_account_tips.setText(R.string.ez_saas_account_bind_email_tips);
            etUsername.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            etUsername.setHint(R.string.account_login_email_hint);
            tetPhone.setVisibility(View.GONE);
        }
        else if (EmailUtil.isValidEmail(mAccount)){
            accountType = 2;
            tet_bind_account.setText(R.string.ez_saas_account_bind_phone);
            tet_bind_account_tips.setText(R.string.ez_saas_account_bind_phone_tips);
            etUsername.setInputType(InputType.TYPE_CLASS_PHONE);
            etUsername.setHint(R.string.account_login_phone_hint);
            tetPhone.setVisibility(View.VISIBLE);
        }
        arrowBackLeftRight(ysArrow1);
    }

    @Override
    protected void initView() {
        // Views are bound and route extras injected before the watchers are attached; initData
        // reads both the injected mAccount and the bound views.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        new BindAccountPresenter(this);
        // Registers the activity in the shared LifecycleList that the skip path and onBindSuccess
        // later prune.
        LifecycleList.put(this);
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonState();
                // The clear icon shows only while the username has text: typing one character
                // shows it, and deleting that character hides it again.
                ibClearUsername.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateButtonState();
                // Unlike the username field, this clear icon appears only from 4 characters on,
                // the same length that enables the submit button.
                ibClearCode.setVisibility(s.length() >= 4 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Measured before the keyboard listener is attached, so onKeyboardShow can use it from its
        // first call.
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        // Minimum gap kept between the submit button and the keyboard: 10dp, which is 30px at a
        // density of 3.
        keyboardMargin = ViewUtil.dp2px(this, 10.0F);
        KeyboardHelper keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.addLayoutListener();
        keyboardHelper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int height) {
                // Undoes any lift from onKeyboardShow. setLayoutParams runs only when the margin
                // actually changes, which avoids a needless relayout.
                keyboardVisible = false;
                RelativeLayout.MarginLayoutParams params = (RelativeLayout.MarginLayoutParams) layoutContent.getLayoutParams();
                if (params.topMargin != 0) {
                    params.topMargin = 0;
                    layoutContent.setLayoutParams(params);
                }
            }

            @Override
            public void onKeyboardShow(int height) {
                keyboardVisible = true;
                int[] location = new int[2];
                // location[1] is the Y of the button's top edge in screen coordinates.
                btnRegister.getLocationOnScreen(location);
                int buttonY = location[1];
                // Space left below the button. For example, content 1800px + nav bar 100px −
                // button top 1500px − button height 150px = 250px.
                int hintHeight = layoutContent.getHeight() + navigationBarHeight - buttonY  - btnRegister.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                hintHeight += 2 * ((RelativeLayout.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // Lifts only when the gap is under keyboardMargin. With a gap of 10px and a margin
                // of 30px, topMargin becomes 10 − 30 = −20, which moves the content up 20px. A gap
                // of 250px instead resets any earlier lift to 0.
                if (hintHeight < keyboardMargin) {
                    int margin = hintHeight - keyboardMargin;
                    RelativeLayout.MarginLayoutParams params = (RelativeLayout.MarginLayoutParams) layoutContent.getLayoutParams();
                    params.topMargin = margin;
                    layoutContent.setLayoutParams(params);
                }
                else {
                    RelativeLayout.MarginLayoutParams params = (RelativeLayout.MarginLayoutParams) layoutContent.getLayoutParams();
                    if (params.topMargin != 0) {
                        params.topMargin = 0;
                        layoutContent.setLayoutParams(params);
                    }
                }
            }
        });
    }
    private boolean keyboardVisible = false;
    private int keyboardMargin;
    /**
     * Called from both text watchers on every edit. tvGetCode needs only a non-empty username.
     * btnRegister also needs a code of at least 4 characters: with a username entered, '123' keeps
     * it disabled and '1234' enables it.
     */
    private void updateButtonState() {
        boolean btnEnable = false;
        tvGetCode.setEnabled(!TextUtils.isEmpty(etUsername.getText().toString()));
        if (!TextUtils.isEmpty(etUsername.getText().toString()) && !TextUtils.isEmpty(etCode.getText().toString()) && etCode.getText().toString().length() >= 4) {
            btnEnable = true;
        }
        btnRegister.setEnabled(btnEnable);
    }
    /**
     * One handler for every clickable view. The submit and get-code branches run the same checks
     * in the same order, empty username and then format per accountType, before anything is sent.
     */
    @OnClick({R2.id.ys_back, R2.id.ibClearUsername, R2.id.btnRegister, R2.id.ibClearCode, R2.id.tvGetCode, R2.id.tet_skip})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ys_back) {
            onBackPressed();
        } else if (id == R.id.ibClearUsername) {
            etUsername.setText("");
        }  else if (id == R.id.ibClearCode) {
            etCode.setText("");
        } else if (id == R.id.btnRegister) {
            // An empty username gets a toast naming the expected kind of account, chosen by
            // accountType.
            if (TextUtils.isEmpty(etUsername.getText().toString())){
                if (accountType==2){
                    ToastUtils.toast(R.string.ez_saas_account_register_phone);
                }
                else {
                    ToastUtils.toast(R.string.ez_saas_account_register_email);
                }
                return;
            }
            if (accountType==2){
                // A failed phone check returns without any toast from this method.
                if (!PhoneUtil.checkPhone(etUsername.getText().toString())){
                    return;
                }
            }
            else {
                if (!EmailUtil.isValidEmail(etUsername.getText().toString())){
                    ToastUtils.toast(R.string.ez_saas_account_register_email);
                    return;
                }
            }
            // The code is checked last, and only for emptiness; its minimum length of 4 is
            // enforced through btnRegister's enabled state.
            if (TextUtils.isEmpty(etCode.getText().toString())){
                ToastUtils.toast(R.string.ez_saas_account_set_password_code);
                return;
            }
            presenter.bindAccount(etUsername.getText().toString(),etCode.getText().toString());
        }
        // Get code: after the same validation as submit, checkRegister decides whether a code is
        // requested.
        if (id == R.id.tvGetCode) {
            if (TextUtils.isEmpty(etUsername.getText().toString())){
                if (accountType==2){
                    ToastUtils.toast(R.string.ez_saas_account_register_phone);
                }
                else {
                    ToastUtils.toast(R.string.ez_saas_account_register_email);
                }
                return;
            }
            if (accountType==2){
                if (!PhoneUtil.checkPhone(etUsername.getText().toString())){
                    return;
                }
            }
            else {
                if (!EmailUtil.isValidEmail(etUsername.getText().toString())){
                    ToastUtils.toast(R.string.ez_saas_account_register_email);
                    return;
                }
            }
            checkRegister();
        }
        // Skip reuses onBindSuccess to store the account and log in without binding anything. It
        // then finishes this screen and calls LifecycleList.killActivity.
        if (id == R.id.tet_skip){
            onBindSuccess();
            finish();
            LifecycleList.killActivity();
        }
    }

    /**
     * Asks the server whether the entered account may be used before any code is sent. The waiting
     * dialog is dismissed on both error and result. A successful check forwards the field text to
     * presenter.sendBindCode; any other result shows a tip, email for accountType 1 and phone
     * otherwise.
     */
    private void checkRegister() {
        showWaitingDialog(null);
        RegisterCheckRequest request = new RegisterCheckRequest();
        request.setPhone(etUsername.getText().toString());
        UserApi.registerCheck(request, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                dismissWaitingDialog();
                if (loginResponse.succeed()){
                    // Reads the field again at response time, so the code request uses whatever
                    // the field holds now.
                    presenter.sendBindCode(etUsername.getText().toString());
                }else {
                    if (accountType==1){
                        ToastUtils.toast(R.string.ez_saas_account_register_email_tips);
                    }else {
                        ToastUtils.toast(R.string.ez_saas_account_register_phone_tips);
                    }
                }
            }
        });
    }

    @Override
    public void onBindSuccess() {
        MMKVUtil.setGlobalAccount(mAccount);
        AccountManager.onLogin(mData);
        LifecycleList.remove("NewRegisterActivity");
        LifecycleList.remove("SetPasswordActivity");
        LifecycleList.remove("BindAccountActivity");
    }

    @Override
    public void setCodeButtonText(String msg) {
        tvGetCode.setText(msg);
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        tvGetCode.setEnabled(enabled);
    }

    @Override
    public void showLoading() {
        ViewUtil.hideKeyboard(btnRegister);
    }

    @Override
    public void setPresenter(BindAccountContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
