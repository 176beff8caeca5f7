/*
 * Lets the user request and submit a verification code for account cancellation, sent to the
 * username passed as EXTRA_USERNAME, through a CancellationAuthCodeContract presenter. initView
 * binds the views, runs ARouter injection and creates the presenter, and the presenter field is
 * set only through setPresenter. initData then shows the username masked as a phone number when it
 * has a valid phone format, or as an email otherwise. Codes shorter than four characters keep the
 * next button disabled, and a keyboard listener lifts the content with a negative top margin to
 * keep that button visible. showCancelling offers one acknowledgement that closes the screen.
 */
package com.ys7.saas.mine.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.R2;
import com.ys7.saas.mine.ui.contract.CancellationAuthCodeContract;
import com.ys7.saas.mine.ui.presenter.CancellationAuthCodePresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.EmailUtil;
import com.ys7.sass.account.util.PhoneUtil;

/**
 * 账户注销验证码认证
 */
@Route(path = "/mie/CancellationAuthCodeActivity")
public class CancellationAuthCodeActivity extends YsBaseActivity implements CancellationAuthCodeContract.View {
    /**
     * Root content layout that is shifted up by a negative top margin while the keyboard is shown.
     */
    @BindView(R2.id.resizeLinearLayout)
    LinearLayout layoutContent;
    @BindView(R2.id.ys_back)
    View back;
    @BindView(R2.id.tet_bind_account)
    TextView mTetAccount;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.ibClearCode)
    View ibClearCode;
    @BindView(R2.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R2.id.btnNext)
    Button btnNext;
    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;


    /**
     * Null until setPresenter runs; the get-code and next clicks call it directly.
     */
    private CancellationAuthCodeContract.Presenter presenter;
    private int keyboardGapPx;
    // 手机底部按键栏高度
    private int navBarHeight;
    private boolean keyboardShown = false;

    /**
     * May hold a phone number or an email address. The raw value goes to the presenter for both
     * sending and verifying the code.
     */
    @Autowired(name = "EXTRA_USERNAME")
    String mAccount;

    @Override
    protected void initData() {
        arrowBackLeftRight(ysArrow1);
        // The phone-format test picks the mask: a value that passes isValidPhoneFormat goes
        // through maskPhone, and anything else, including an email, goes through maskEmail.
        if (PhoneUtil.isValidPhoneFormat(mAccount)) {
            mTetAccount.setText(PhoneUtil.maskPhone(mAccount));
        } else {
            mTetAccount.setText(EmailUtil.maskEmail(mAccount));
        }
        // Registers this screen in LifecycleList; the back click removes it again by name.
        LifecycleList.put(this);
    }

    @Override
    protected void initView() {
        // etCode and ibClearCode must be bound before the watcher below uses them.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The instance is not stored here; presenter arrives only through setPresenter.
        new CancellationAuthCodePresenter(this);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                // Hidden below four characters, for example at "12", and shown from "1234" on.
                ibClearCode.setVisibility(s.length() >= 4 ? View.VISIBLE : View.GONE);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void updateNextButtonState() {
        // Enabled only at four or more characters; an empty field fails the first check.
        btnNext.setEnabled(!TextUtils.isEmpty(etCode.getText().toString()) && etCode.getText().toString().length() >= 4);
    }

    @Override
    public void showCancelling() {
        // A single-button dialog that cannot be cancelled; acknowledging it dismisses the dialog
        // and finishes this screen.
        new EzDialog.Builder(this)
                .setMessage(getString(R.string.ez_saas_mine_account_settings_account_cancellation_is_cancel))
                .setPositiveButton(getString(R.string.ys_known), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navBarHeight = ViewUtil.getNavigationBarHeight(CancellationAuthCodeActivity.this);
        keyboardGapPx = ViewUtil.dp2px(CancellationAuthCodeActivity.this, 10.0F);
        KeyboardHelper keyboardHelper = new KeyboardHelper(CancellationAuthCodeActivity.this);
        keyboardHelper.addLayoutListener();
        keyboardHelper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
                keyboardShown = false;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0;
                    layoutContent.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                keyboardShown = true;
                int[] location = new int[2];
                btnNext.getLocationOnScreen(location);
                int tempY = location[1];
                // Measured from the button's current screen position. For example, content height
                // 1200, nav bar 120, button top 1150 and button height 144 give 26.
                int needGap = layoutContent.getHeight() + navBarHeight - tempY - btnNext.getHeight();
                if (needGap < keyboardGapPx) {
                    // With keyboardGapPx 30 and a gap of 26, the margin becomes -4 and lifts the
                    // content by 4 px.
                    int newTopMargin = needGap - keyboardGapPx;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    layoutParams.topMargin = newTopMargin;
                    layoutContent.setLayoutParams(layoutParams);
                } else {
                    // There is enough room, so a previous lift is reset to 0.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        layoutContent.setLayoutParams(layoutParams);
                    }
                }
            }
        });

    }

    @OnClick({R2.id.ys_back, R2.id.btnNext, R2.id.ibClearCode, R2.id.tvGetCode})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ys_back) {
            // Back removes this screen's LifecycleList entry and finishes without asking.
            LifecycleList.remove("CancellationAuthCodeActivity");
            finish();

        } else if (id == R.id.ibClearCode) {
            // Only the text is cleared; the watcher then disables next and hides the clear icon,
            // because the length drops to 0.
            etCode.setText("");
        } else if (id == R.id.tvGetCode) {
            presenter.sendCancelCode(mAccount);

        } else if (id == R.id.btnNext) {
            // Fallback toast for an empty code; normally the disabled button already prevents this
            // click.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.toast(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_input_code));
                return;
            }

            // Sends the raw username with the typed code for verification.
            presenter.verifyCancelCode(mAccount, etCode.getText().toString());

        }
    }


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_cancellation_auth_code;
    }

    @Override
    public void showSuccess() {
    }

    @Override
    public void setPresenter(CancellationAuthCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setGetCodeText(String text) {
        // This setter and setSendEnabled are the only places that change the get-code link.
        tvGetCode.setText(text);
    }

    @Override
    public void setSendEnabled(boolean isEnabled) {
        tvGetCode.setEnabled(isEnabled);
    }

    /**
     * Only hides the keyboard. This view changes the get-code link only through setGetCodeText and
     * setSendEnabled.
     */
    @Override
    public void hideKeyboard() {
        // 直接隐藏键盘
        ViewUtil.hideKeyboard(btnNext);
    }
}
