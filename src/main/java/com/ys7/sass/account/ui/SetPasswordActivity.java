/*
 * Screen where the user sets a password for the account in mAccount, confirmed by a code sent to
 * that account. initView binds views, injects mAccount and adds text watchers, so btnRegister is
 * enabled only while both inputs are long enough. Tapping tvGetCode starts a slider check in
 * geetestView, and its success callback passes mAccount to presenter.onCodeSent. Tapping
 * btnRegister checks password strength and a non-blank code, then hands account, password and code
 * to presenter.register. onCreate adds a keyboard listener that lifts layoutContent with a
 * negative top margin, so btnRegister stays clear of the soft keyboard.
 */
package com.ys7.sass.account.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.sass.account.ui.contract.SetPasswordContract;
import com.ys7.sass.account.ui.presenter.SetPasswordPresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.CheckPasswordLevelUtils;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.account.widget.SaasGT3GeetestView;

/**
 * 设置登录密码
 */
@Route(path = "/account/SetPasswordActivity")
public class SetPasswordActivity extends YsBaseActivity implements SetPasswordContract.View {
    @BindView(R2.id.tet_set_password)
    TextView tet_set_password;
    @BindView(R2.id.tet_setpassword_tips)
    TextView tet_setpassword_tips;
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.ibClearPassword)
    View ibClearPassword;
    @BindView(R2.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R2.id.btnRegister)
    Button btnRegister;
    @BindView(R2.id.ibClearCode)
    View ibClearCode;
    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;
    @BindView(R2.id.resizeLinearLayout)
    RelativeLayout layoutContent;
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String mAccount;

    /**
     * Measured once in onCreate and read only by onKeyboardShow's gap calculation.
     */
    private int navigationBarHeight;
    /**
     * A 10dp gap converted to pixels, for example 30 px at a density of 3; if the space below
     * btnRegister is smaller than this, the content is lifted.
     */
    private int keyboardGapThreshold;

    SaasGT3GeetestView geetestView;
    private SetPasswordContract.Presenter presenter;

    private final Handler handler = new Handler();

    private boolean keyboardShowing = false;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_set_password;
    }

    @Override
    protected void initData() {
        arrowBackLeftRight(ysArrow1);
    }

    /**
     * Enables btnRegister only when the password has at least 8 characters and the code at least
     * 4; for example password "abc12345" with code "123" stays disabled until a fourth code
     * character is typed.
     */
    private void updateRegisterButton() {
        btnRegister.setEnabled((!TextUtils.isEmpty(etPassword.getText().toString()))
                && (etPassword.getText().length() >= 8)
                && (!TextUtils.isEmpty(etCode.getText().toString()))
                && (etCode.getText().length() >= 4));

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        LifecycleList.put(this);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRegisterButton();
                // The clear button shows only once the password reaches the same 8-character
                // minimum the register button needs, and not for shorter input.
                ibClearPassword.setVisibility(s.length() >= 8 ? View.VISIBLE : View.GONE);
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
                updateRegisterButton();
                // Likewise, the code's clear button appears only at the 4-character minimum.
                ibClearCode.setVisibility(s.length() >= 4 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //滑块验证
        geetestView = new SaasGT3GeetestView();
        geetestView.init(this, new SaasGT3GeetestView.SaasGT3GeetestListener() {
            @Override
            public void onVerifySuccess(String account) {
                // An 11-character account is shown masked through PhoneUtil.maskPhone, and any
                // other length is shown unchanged in the toast.
                if (account.length() == 11)
                    showToast("已发送至" + PhoneUtil.maskPhone(account));
                else
                    showToast("已发送至" + account);

                // The presenter receives mAccount, not the account string the callback was given.
                presenter.onCodeSent(mAccount);
            }

            @Override
            public void onVerifyError(String error) {
                showToast(error);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any later setPresenter call replaces this instance.
        presenter = new SetPasswordPresenter(this);

        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        keyboardGapThreshold = ViewUtil.dp2px(this, 10.0F);

        final KeyboardHelper keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.addLayoutListener();
        keyboardHelper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int height) {
                keyboardShowing = false;
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                if (marginLayoutParams.topMargin == 0) {
                    return;
                }
                marginLayoutParams.topMargin = 0;
                layoutContent.setLayoutParams(marginLayoutParams);
            }

            @Override
            public void onKeyboardShow(int height) {
                keyboardShowing = true;
                int[] loc = new int[2];
                btnRegister.getLocationOnScreen(loc);
                int y = loc[1];
                // Space between btnRegister's bottom and the content bottom, counting the
                // navigation bar: with content height 1800, bar 100, button top 1500 and button
                // height 150, gap = 1800 + 100 - 1500 - 150 = 250 px.
                int gap = layoutContent.getHeight() + navigationBarHeight - y - btnRegister.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                gap += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                if (gap < keyboardGapThreshold) {
                    // The negative margin lifts the content by exactly the shortfall, for example
                    // gap 10 and threshold 30 give topMargin -20, raising the button by 20 px.
                    int topMargin = gap - keyboardGapThreshold;
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    marginLayoutParams.topMargin = topMargin;
                    layoutContent.setLayoutParams(marginLayoutParams);
                } else {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    // There is enough room, so any earlier lift is undone, and the early return
                    // skips a relayout when none is applied.
                    if (marginLayoutParams.topMargin == 0) {
                        return;
                    }
                    marginLayoutParams.topMargin = 0;
                    layoutContent.setLayoutParams(marginLayoutParams);
                }
            }
        });

    }

    @OnClick({R2.id.ibClearPassword, R2.id.ys_back, R2.id.iv_password_visible
            , R2.id.btnRegister, R2.id.ibClearCode, R2.id.tvGetCode})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ys_back) {
            onBackPressed();
        } else if (viewId == R.id.ibClearPassword) {
            etPassword.setText("");
        } else if (viewId == R.id.iv_password_visible) {
            // Toggles the selected state, then shows the password in plain text while selected and
            // masked otherwise.
            ivPasswordVisible.setSelected(!ivPasswordVisible.isSelected());
            if (ivPasswordVisible.isSelected()) {
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
        } else if (viewId == R.id.btnRegister) {
            String password = etPassword.getText().toString();
            //验证密码强度
            if (!CheckPasswordLevelUtils.isPasswordValid(password)) {
                ToastUtils.toast(R.string.ez_saas_account_change_password_rank_fail);
                return;
            }
            // The length rule lets four spaces enable the button, and this trimmed check catches
            // that case; register still receives the untrimmed code text.
            if (TextUtils.isEmpty(etCode.getText().toString().trim())) {
                ToastUtils.toast(R.string.ez_saas_account_set_password_code);
                return;
            }
            presenter.register(mAccount, etPassword.getText().toString(), etCode.getText().toString());
        } else if (viewId == R.id.ibClearCode) {
            etCode.setText("");
        } else if (viewId == R.id.tvGetCode) {
            geetestView.startVerify(mAccount, true);
        }
    }


    /**
     * Sets only the label of the get-code control.
     */
    @Override
    public void setCodeButtonText(String msg) {
        tvGetCode.setText(msg);
    }

    /**
     * Affects tvGetCode alone; btnRegister's enabled state is driven only by updateRegisterButton.
     */
    @Override
    public void setButtonEnabled(boolean enable) {
        tvGetCode.setEnabled(enable);
    }

    @Override
    public void hideKeyboard() {
        // Uses btnRegister just as the view needed to reach the window for closing the keyboard.
        ViewUtil.hideKeyboard(btnRegister);
    }


    @Override
    public void setPresenter(SetPasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
