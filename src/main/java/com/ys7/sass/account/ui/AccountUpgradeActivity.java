/*
 * Screen for upgrading an account by registering with a phone number, password and SMS code.
 * ARouter injection can prefill the phone, and the register button stays enabled only while all
 * three fields hold text. Clicks on the clear icons, the visibility toggle, the get-code link, the
 * register button and the login link all go to one handler. Verification, registration and login
 * navigation are passed to a RegisterPresenter, which updates the screen back through the
 * RegisterContract.View methods. Views must be bound before initData runs, because initData writes
 * to etPhone.
 */
package com.ys7.sass.account.ui;

import android.app.Activity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.YsTitleBar;
import com.ys7.saas.common.core.util.PackageConfigUtil;
import com.ys7.saas.common.core.util.PrivateServiceUtil;
import com.ys7.sass.account.ui.contract.RegisterContract;
import com.ys7.sass.account.ui.presenter.RegisterPresenter;
import com.ys7.sass.account.util.PhoneUtil;

/**
 * 升级注册
 */
@Route(path = "/account/AccountUpgradeActivity")
public class AccountUpgradeActivity extends YsBaseActivity implements RegisterContract.View {

    /**
     * Set by ARouter.inject in initData; stays null when the launching Intent has no
     * EXTRA_PHONE_NUMBER.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String phoneNumber;

    @BindView(R2.id.titleBar)
    YsTitleBar titleBar;
    @BindView(R2.id.etPhone)
    EditText etPhone;
    @BindView(R2.id.ibClearPhone)
    YsTextView ibClearPhone;
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.ibClearPassword)
    YsTextView ibClearPassword;
    @BindView(R2.id.ibVisibility)
    YsTextView ibVisibility;
    @BindView(R2.id.tvTip)
    TextView tvTip;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.ibClearCode)
    YsTextView ibClearCode;
    @BindView(R2.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R2.id.tvCodeWrong)
    TextView tvCodeWrong;
    @BindView(R2.id.btnRegister)
    Button btnRegister;
    @BindView(R2.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R2.id.llAccountExist)
    LinearLayout llAccountExist;

    /**
     * Created in initData and replaceable through setPresenter. onDestroy dereferences it, so
     * initData must have run before the activity is destroyed.
     */
    private RegisterContract.Presenter presenter;


    /**
     * Builds tappable agreement text from ys_update_agreement2 plus the service protocol and
     * privacy policy values supplied by PackageConfigUtil.
     */
    private SpannableString buildAgreementText() {
        getResources().getString(R.string.ys_update_agreement);
        return PrivateServiceUtil.makeSpannableString(this, false,
                getResources().getString(R.string.ys_update_agreement2), PackageConfigUtil.getServiceProtocol(), PackageConfigUtil.getPrivatePolicy());
    }

    private void initAgreementText() {
        tvAgreement.setText(buildAgreementText());
        // LinkMovementMethod lets the spans in the text receive taps, and the transparent
        // highlight removes the tint shown while a link is pressed.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void updateRegisterButton() {
        // Checks emptiness only, not format. For example, phone "123" with any password and code
        // enables the button, and the register click then rejects that phone silently.
        boolean enable = !TextUtils.isEmpty(etPhone.getText().toString()) && !TextUtils.isEmpty(etPassword.getText().toString()) && !TextUtils.isEmpty(etCode.getText().toString());
        btnRegister.setEnabled(enable);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_account_upgrade;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initAgreementText();
        // The right title bar button finishes the activity after SingleClickAspect's hook allows
        // the click.
        titleBar.setRightClickListener(new AccountUpgradeActivity$1(this));
        // Each of the three watchers rechecks the register button and shows its field's clear icon
        // only while the field has text; GONE also removes the icon's space.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRegisterButton();
                ibClearPhone.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateRegisterButton();
                ibClearPassword.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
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
                ibClearCode.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    protected void initData() {
        ARouter.getInstance().inject(this);
        // Prefills only a non-null number that PhoneUtil accepts; any other value leaves the field
        // empty.
        if (phoneNumber != null && PhoneUtil.checkPhone(phoneNumber)) {
            etPhone.setText(phoneNumber);
        }
        presenter = new RegisterPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // The countdown is cancelled before super.onDestroy, while the presenter reference is
        // still in place.
        presenter.cancelCountdown();
        super.onDestroy();
    }

    @Override
    public void setAccountExistVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift when it
        // toggles; the same holds for setCodeWrongVisible.
        llAccountExist.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setCodeWrongVisible(boolean visible) {
        tvCodeWrong.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @OnClick({R2.id.ibClearPhone, R2.id.tvGoToLogin, R2.id.ibClearPassword, R2.id.ibVisibility, R2.id.ibClearCode, R2.id.tvGetCode, R2.id.btnRegister})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ibVisibility) {
            // The selected state records whether the password is shown. Selected means plain text,
            // and the icon text switches to match each state.
            if (ibVisibility.isSelected()) {
                ibVisibility.setSelected(false);
                ibVisibility.setText(R.string.ys_icon_password_invisible);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                ibVisibility.setSelected(true);
                ibVisibility.setText(R.string.ys_icon_password_visible);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            //让光标保持位置
            etPassword.setSelection(etPassword.getText().toString().trim().length());
        } else if (view.getId() == R.id.ibClearPhone) {
            etPhone.setText("");
        } else if (view.getId() == R.id.ibClearPassword) {
            etPassword.setText("");
        } else if (view.getId() == R.id.tvGetCode) {
            // The raw phone text goes to the presenter without the PhoneUtil check that the
            // register branch applies.
            presenter.sendVerifyCode(etPhone.getText().toString());
        } else if (view.getId() == R.id.btnRegister) {
            // An invalid phone stops registration with no message shown here.
            if (!PhoneUtil.checkPhone(etPhone.getText().toString())) {
                return;
            }
            // Phone, password and code are passed untrimmed, with an empty string as the fourth
            // argument.
            presenter.register(etPhone.getText().toString(), etPassword.getText().toString(), etCode.getText().toString(), "");

        }else if (view.getId() == R.id.tvGoToLogin) {
            presenter.toLogin();

        } else if (view.getId() == R.id.ibClearCode) {
            etCode.setText("");
        }

    }

    @Override
    public void setCodeButtonText(String msg) {
        // The presenter drives the get-code link's label here and its enabled state in
        // setButtonEnabled.
        tvGetCode.setText(msg);
    }

    @Override
    public void setButtonEnabled(boolean enable) {
        tvGetCode.setEnabled(enable);
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        // Replaces the presenter created in initData; later clicks and onDestroy use the new one.
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

}
