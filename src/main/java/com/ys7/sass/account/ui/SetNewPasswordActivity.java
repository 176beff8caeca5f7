/*
 * Final step of a password reset: the user enters a new password, which is checked and sent with
 * the phone number and SMS code that ARouter injects from the intent. ButterKnife binds the views
 * and routes clicks to onViewClicked, and a text watcher enables the complete button from the
 * password length. A keyboard listener set up in onCreate lifts the content with a negative top
 * margin so the button stays above the keyboard and resets it on hide. On success the user is sent
 * to login; server error codes map to toasts.
 */
package com.ys7.sass.account.ui;

import android.os.Bundle;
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
import android.widget.LinearLayout;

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
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.MD5Util;
import com.ys7.sass.account.ui.contract.ForgetAutnCodeContract;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.CheckPasswordLevelUtils;
import com.ys7.user_sdk.http.api.impl.UserApi;
import com.ys7.user_sdk.http.request.RegisterCheckRequest;

/**
 * SetNewPasswordActivity$$ARouter$$Autowired fills the two fields below from the intent extras
 * with these names.
 */
@Route(path = "/account/SetNewPasswordActivity")
public class SetNewPasswordActivity extends YsBaseActivity {

    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String mAccount;
    @Autowired(name = "EXTRA_VALIDATE_CODE")
    String smsCode;
    @BindView(R2.id.resizeLinearLayout)
    LinearLayout layoutContent;
    @BindView(R2.id.ys_back)
    View back;
    @BindView(R2.id.etPasswordNew1)
    EditText etPasswordNew1;
    @BindView(R2.id.ibVisibility1)
    ImageView ibVisibility1;
    @BindView(R2.id.ibClearPassword1)
    View ibClearPassword1;
    @BindView(R2.id.btnComplete)
    Button btnComplete;
    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;
    private ForgetAutnCodeContract.Presenter presenter;

    private boolean keyboardVisible = false;
    /**
     * Pixel values set once in onCreate and read only by the keyboard-show handler.
     */
    private int navigationBarHeight;
    private int minBottomGap;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_forget_set_password;
    }

    @Override
    protected void initData() {
        // Registers this screen in LifecycleList, the same list resetPassword calls killActivity
        // on after a successful reset.
        LifecycleList.put(this);
        arrowBackLeftRight(ysArrow1);
    }

    @Override
    protected void initView() {
        // Binding must come first so etPasswordNew1 exists for the watcher; inject fills mAccount
        // and smsCode, which resetPassword sends later.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        etPasswordNew1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On every edit the button state is re-evaluated, and the clear icon is shown only
                // while there is text.
                updateCompleteButtonState();
                ibClearPassword1.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Measured here, after super.onCreate and before the keyboard listener can fire.
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        minBottomGap = ViewUtil.dp2px(this, 10.0F);
        // KeyboardHelper reports show and hide with the keyboard height; the handlers below ignore
        // that height and work from the view positions instead.
        KeyboardHelper keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.addLayoutListener();
        keyboardHelper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                keyboardVisible = true;
                int[] btnComplateLocation = new int[2];
                btnComplete.getLocationOnScreen(btnComplateLocation);
                int btnComplateLocationTop = btnComplateLocation[1];
                // Gap in pixels between the button's bottom and the bottom of the content plus
                // navigation bar: content 1800, bar 100, button top 1800 and height 120 give -20.
                int bottomGap = layoutContent.getHeight() + navigationBarHeight
                        - btnComplateLocationTop - btnComplete.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                bottomGap += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // Shift the content up so the button keeps a minimum gap above the keyboard
                if (bottomGap < minBottomGap) {
                    // diff is always negative here; with minBottomGap 30 and bottomGap -20 it is
                    // -50, so the content moves up 50 px and the button ends 30 px above the
                    // bottom.
                    int diff = bottomGap - minBottomGap;
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    lp.topMargin = diff;
                    layoutContent.setLayoutParams(lp);
                } else {
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    if (lp.topMargin != 0) {
                        lp.topMargin = 0;
                        layoutContent.setLayoutParams(lp);
                    }
                }
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                keyboardVisible = false;
                // Restores the original position, whatever lift was applied while the keyboard was
                // up.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                if (lp.topMargin != 0) {
                    lp.topMargin = 0;
                    layoutContent.setLayoutParams(lp);
                }
            }
        });
    }

    private void updateCompleteButtonState() {
        int length = etPasswordNew1.getText().length();
        // Eight characters is the only rule for enabling the button; strength is checked
        // separately when it is tapped.
        if(length >= 8) {
            btnComplete.setEnabled(true);
        } else {
            btnComplete.setEnabled(false);
        }
    }

    @OnClick({R2.id.ys_back, R2.id.btnComplete, R2.id.ibClearPassword1, R2.id.ibVisibility1})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ys_back) {
            finish();
        } else if (view.getId() == R.id.ibClearPassword1) {
            etPasswordNew1.setText("");
        } else if (view.getId() == R.id.ibVisibility1) {
            // The icon's selected state means plain text: selected shows the password through
            // HideReturnsTransformationMethod, unselected masks it again.
            if (ibVisibility1.isSelected()) {
                ibVisibility1.setSelected(false);
                etPasswordNew1.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility1.setSelected(true);
                etPasswordNew1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
        } else if (view.getId() == R.id.btnComplete) {
            // Checks run in order, empty input and then CheckPasswordLevelUtils strength; either
            // failure shows a toast and sends nothing.
            if (TextUtils.isEmpty(etPasswordNew1.getText().toString())) {
                ToastUtils.toast(getString(R.string.account_login_password_hint));
                return;
            }
            if (!CheckPasswordLevelUtils.isPasswordValid(etPasswordNew1.getText().toString())) {
                showToast(R.string.ez_saas_account_change_password_rank_fail);
                return;
            }
            resetPassword();
        }
    }

    private void resetPassword() {
        // The waiting dialog is dismissed in both onError and onNext.
        showWaitingDialog(null);
        // Only the MD5Util hash of the new password goes into the request, together with the phone
        // number and SMS code.
        String newPsdEncry = MD5Util.md5String(etPasswordNew1.getText().toString());
        RegisterCheckRequest r = new RegisterCheckRequest();
        r.setPhone(mAccount);
        r.setCaptcha(smsCode);
        r.setPassword(newPsdEncry);
        UserApi.resetPassword(r, new YsCallback<LoginResponse>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissWaitingDialog();
                ErrorDealer.toastError(e);
            }

            @Override
            public void onNext(LoginResponse loginResponse) {
                dismissWaitingDialog();
                // meta.code is read before the success check so the failure branches below can
                // compare it.
                int code = loginResponse.meta.code;
                if (loginResponse.succeed()) {
                    ToastUtils.toast(R.string.ys_change_password_succeed);
                    // Success: LifecycleList.killActivity runs, this screen finishes, and the
                    // login service opens the login screen.
                    LifecycleList.killActivity();
                    finish();
                    ARouterServiceProvider
                            .provide(AccountNavigator.LoginService.class, "/LoginService/Login")
                            .toLogin();

                } else if (60109 == code || 60110 == code) {
                    ToastUtils.toast(getString(R.string.ez_saas_account_acth_code_err));
                } else if (60111 == code) {
                    ToastUtils.toast(getString(R.string.ez_saas_account_acth_code_expire));
                } else {
                    ToastUtils.toast(loginResponse.meta.message);
                }
            }
        });
    }

}
