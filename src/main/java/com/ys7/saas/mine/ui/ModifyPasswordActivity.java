/*
 * Screen that lets a signed-in user change their password by entering the old password and the new
 * one twice. Text watchers on the three fields keep the clear icons and the Next button's enabled
 * state current on every edit. A click on Next checks that the two new entries match and pass the
 * strength check, then hashes the old and new passwords and sends them in one request. A
 * successful response sends the user on to the login route; a rejected or failed one hides the
 * waiting dialog and shows a message so the user can try again.
 */
package com.ys7.saas.mine.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.R2;
import com.ys7.sass.account.util.CheckPasswordLevelUtils;
import com.ys7.saas.tools.MD5Util;
import com.ys7.user_sdk.http.api.impl.UserApiSdk;
import com.ys7.user_sdk.http.request.ModifyPasswordRequest;

/**
 * 修改密码
 */
@Route(path = "/mie/ModifyPasswordActivity")
public class ModifyPasswordActivity extends YsBaseActivity {

    @BindView(R2.id.ys_back)
    View ysBack;
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.ibVisibility)
    ImageView ibVisibility;
    @BindView(R2.id.ibClearPassword)
    View ibClearPassword;
    @BindView(R2.id.etPasswordNew1)
    EditText etPasswordNew1;
    @BindView(R2.id.ibVisibility1)
    ImageView ibVisibility1;
    @BindView(R2.id.ibClearPassword1)
    View ibClearPassword1;
    @BindView(R2.id.etPasswordNew2)
    EditText etPasswordNew2;
    @BindView(R2.id.ibVisibility2)
    ImageView ibVisibility2;
    @BindView(R2.id.ibClearPassword2)
    View ibClearPassword2;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.tet_password_level)
    TextView tvPasswordLevel;
    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;

    /**
     * Layout resource the base activity inflates for this screen.
     */
    @Override
    protected int provideLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void initData() {
        // Applies the base activity's arrowBackLeftRight handling to the arrow view; it must run
        // after binding, because ysArrow1 is null until then.
        arrowBackLeftRight(ysArrow1);
    }

    @Override
    protected void initView() {
        // Binding has to come first: every field used below stays null until ButterKnife.bind
        // fills it, so adding listeners before it would throw.
        ButterKnife.bind(this);
        // Each of the three watchers does the same two things on every change: it re-evaluates the
        // Next button and shows its own clear icon only while its field holds at least one
        // character.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs before the clear icon update, so the button state matches the text right
                // after this change.
                updateNextButtonState();
                ibClearPassword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The watcher for the confirmation field; without it, typing the eighth character here
        // would never enable Next.
        etPasswordNew2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                ibClearPassword2.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPasswordNew1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                ibClearPassword1.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }


            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * One handler for all eight clickable views, which it tells apart by view id; the R2 ids pick
     * the views and the body compares against the matching R ids.
     */
    @OnClick({R2.id.btnNext, R2.id.ibVisibility, R2.id.ibVisibility1, R2.id.ibVisibility2,
            R2.id.ibClearPassword, R2.id.ibClearPassword1, R2.id.ibClearPassword2,
            R2.id.ys_back})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btnNext) {
            //判断两个密码是否相同

            if (!TextUtils.equals(etPasswordNew1.getText(), etPasswordNew2.getText())) {
                ToastUtils.toast(R.string.ys_forget_password_check_password_fail);
                return;
            }
            // Only the first new entry is checked, because at this point it is known to equal the
            // second.
            if (!CheckPasswordLevelUtils.isPasswordValid(etPasswordNew1.getText().toString())) {
                ToastUtils.toastLong(R.string.ez_saas_mine_modify_password_tips);
                return;
            }

            // The old password is not checked here beyond the eight-character minimum that enables
            // Next; the server response decides whether it was correct.
            submitNewPassword();

        } else if (viewId == R.id.ibVisibility) {
            // The icon's selected state doubles as the "text shown" flag: selected means plain
            // text (HideReturnsTransformationMethod), and unselected means masked.
            if (ibVisibility.isSelected()) {
                ibVisibility.setSelected(false);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility.setSelected(true);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // 切换后将EditText光标置于末尾
            CharSequence charSequence = etPassword.getText().toString().trim();
            // Changing the transformation method moves the cursor, so it is placed back at the
            // end. Because the length is taken after trim(), trailing spaces push it earlier:
            // "abcd1234  " (10 chars) puts the cursor at 8.
            etPassword.setSelection(charSequence.length());

        } else if (viewId == R.id.ibVisibility1) {
            if (ibVisibility1.isSelected()) {
                ibVisibility1.setSelected(false);
                etPasswordNew1.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility1.setSelected(true);
                etPasswordNew1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // 切换后将EditText光标置于末尾
            CharSequence charSequence = etPasswordNew1.getText().toString().trim();
            etPasswordNew1.setSelection(charSequence.length());
        } else if (viewId == R.id.ibVisibility2) {
            if (ibVisibility2.isSelected()) {
                ibVisibility2.setSelected(false);
                etPasswordNew2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility2.setSelected(true);
                etPasswordNew2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // 切换后将EditText光标置于末尾
            CharSequence charSequence = etPasswordNew2.getText().toString().trim();
            etPasswordNew2.setSelection(charSequence.length());
        } else if (viewId == R.id.ibClearPassword) {
            // Clearing goes through the text watcher, which then hides this clear icon and
            // disables Next.
            etPassword.setText("");
        } else if (viewId == R.id.ibClearPassword1) {
            etPasswordNew1.setText("");
        } else if (viewId == R.id.ibClearPassword2) {
            etPasswordNew2.setText("");
        } else if (viewId == R.id.ys_back) {
            // Removes this screen by name from the shared LifecycleList before finishing it.
            LifecycleList.remove("ModifyPasswordActivity");
            finish();
        }

    }

    //三个输入框均不少于8位时启用下一步
    private void updateNextButtonState() {
        // Counts characters, not strength. For example, lengths 8, 8 and 7 leave Next disabled;
        // the button turns on only when the third field reaches 8.
        if (etPassword.getText().length() >= 8 && etPasswordNew1.getText().length() >= 8 && etPasswordNew2.getText().length() >= 8) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    //修改密码
    private void submitNewPassword() {
        // The waiting dialog stays up until the callback answers; only the failure and error paths
        // below dismiss it.
        showWaitingDialog();
        ModifyPasswordRequest request = new ModifyPasswordRequest();
        // Both passwords are sent as MD5Util.md5String digests of the typed text rather than as
        // plain text.
        request.setNewPassword(MD5Util.md5String(etPasswordNew1.getText().toString()));
        request.setOldPassword(MD5Util.md5String(etPassword.getText().toString()));
        UserApiSdk.modifyPassword(request, new SaasCallback<AccountBaseResponse>() {
            @Override
            public void onSuccess(AccountBaseResponse response) {
                // onSuccess also covers answers the server rejected, so succeed() separates an
                // accepted change from a refusal such as a wrong old password.
                if (response.succeed()) {
                    ToastUtils.toast(R.string.ys_change_password_succeed);
                    // After a successful change the code calls LifecycleList.killActivity and then
                    // opens the login route through the account navigator service.
                    LifecycleList.killActivity();
                    ARouterServiceProvider
                            .provide(AccountNavigator.LoginService.class, "/LoginService/Login")
                            .toLogin();
                } else {
                    dismissWaitingDialog();
                    // The server's own message is shown when the response carries meta, and a
                    // local fallback string is used otherwise.
                    AccountBaseResponse.Meta meta = response.meta;
                    if (meta != null) {
                        ToastUtils.toast(meta.message);
                    } else {
                        ToastUtils.toast(R.string.ez_saas_mine_modify_password_failed);
                    }
                }
            }

            @Override
            public void onError(SaasError saasError) {
                // A transport or SDK failure shows its error text and leaves the form filled in so
                // the user can resubmit.
                dismissWaitingDialog();
                ToastUtils.toast(saasError.getErrorMessage());
            }
        });
    }
}
