/*
 * Lets the user request a verification code for the phone number passed in as EXTRA_PHONE_NUMBER
 * and submit it through an AutnPhoneCodeContract presenter. initView binds the views, runs ARouter
 * injection and creates the presenter, and the presenter field is set only through setPresenter.
 * initData then shows the masked number, so it depends on mAccount having been injected. A text
 * watcher enables the next button and shows the clear icon once the code has at least four
 * characters. A keyboard listener lifts the content with a negative top margin so the next button
 * stays above the keyboard. The back arrow opens a confirmation dialog whose confirm button
 * removes this screen and two others from LifecycleList.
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
import com.ys7.saas.mine.ui.contract.AutnPhoneCodeContract;
import com.ys7.saas.mine.ui.presenter.AutnPhoneCodePresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.PhoneUtil;

/**
 * 更换账户手机验证码认证
 */
@Route(path = "/mie/AutnPhoneCodeActivity")
public class AutnPhoneCodeActivity extends YsBaseActivity implements AutnPhoneCodeContract.View {
    /**
     * Root content layout. Its top margin goes negative while the keyboard would cover the next
     * button, and is reset to 0 when the keyboard hides.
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
     * Assigned only in setPresenter and null until then, so the get-code and next clicks need it
     * set first.
     */
    private AutnPhoneCodeContract.Presenter presenter;
    /**
     * Minimum pixel space to keep below the next button while the keyboard is up. It is set once
     * in onCreate from 10 dp.
     */
    private int keyboardGapPx;
    // 手机底部按键栏高度
    private int navBarHeight;
    private boolean keyboardShown = false;

    /**
     * Filled by ARouter injection in initView. The unmasked number is sent to the presenter both
     * to request a code and to verify one.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String mAccount;

    @Override
    protected void initData() {
        arrowBackLeftRight(ysArrow1);
        // Needs mAccount to be injected already; the label shows only the masked form of the
        // number.
        mTetAccount.setText(PhoneUtil.maskPhone(mAccount));
        // Registers this screen in LifecycleList; the confirm action in showSuccess later removes
        // entries named after this screen and two others.
        LifecycleList.put(this);
    }

    @Override
    protected void initView() {
        // Binding must come first, because etCode and ibClearCode stay null until ButterKnife
        // fills them, and the watcher below uses both.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The new instance is not kept here; presenter is assigned only through setPresenter.
        new AutnPhoneCodePresenter(this);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                // The clear icon shows only from four characters on: hidden at "abc", visible at
                // "abcd".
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
        // True only for four or more characters. "123" keeps the button disabled and "1234"
        // enables it; an empty field fails the isEmpty check first.
        btnNext.setEnabled(!TextUtils.isEmpty(etCode.getText().toString()) && etCode.getText().toString().length() >= 4);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both sizes are read once here and reused by every keyboard callback below.
        navBarHeight = ViewUtil.getNavigationBarHeight(AutnPhoneCodeActivity.this);
        keyboardGapPx = ViewUtil.dp2px(AutnPhoneCodeActivity.this, 10.0F);
        KeyboardHelper keyboardHelper = new KeyboardHelper(AutnPhoneCodeActivity.this);
        keyboardHelper.addLayoutListener();
        keyboardHelper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
                keyboardShown = false;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                // Resets only when a lift was applied, which avoids a needless layout pass.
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
                // Distance in pixels from the button's bottom edge to the content height plus the
                // navigation bar. For example, height 1200, nav bar 120, button top 1150 and
                // button height 144 give 1200 + 120 - 1150 - 144 = 26.
                int needGap = layoutContent.getHeight() + navBarHeight - tempY - btnNext.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                needGap += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                if (needGap < keyboardGapPx) {
                    // With keyboardGapPx 30 and a gap of 26, the margin becomes -4 and the content
                    // rises 4 px. Any gap of 30 or more takes the else branch instead.
                    int newTopMargin = needGap - keyboardGapPx;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    layoutParams.topMargin = newTopMargin;
                    layoutContent.setLayoutParams(layoutParams);
                } else {
                    // There is enough room, so any earlier lift is undone.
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
            // Back does not leave directly; it opens the confirmation dialog built in showSuccess.
            showSuccess();
        } else if (id == R.id.ibClearCode) {
            // Clearing also fires the watcher, which hides the clear icon; the button is disabled
            // explicitly here as well.
            etCode.setText("");
            btnNext.setEnabled(false);
        } else if (id == R.id.tvGetCode) {
            presenter.sendPhoneCode(mAccount);
        } else if (id == R.id.btnNext) {
            // Fallback toast for an empty field; the watcher already keeps the button disabled
            // below four characters.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.toast(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_input_code));
                return;
            }
            // Sends the unmasked number along with the typed code.
            presenter.verifyPhoneCode(mAccount, etCode.getText().toString());
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_auth_phone_code;
    }

    @Override
    public void showSuccess() {

        // setCancelable(false) stops back presses and outside touches from dismissing this dialog,
        // so the user must pick one of its two buttons.
        new EzDialog.Builder(AutnPhoneCodeActivity.this)
                .setMessage(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_back)
                .setNegativeButton(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button labelled with the "sure" string drops three screen names from
                        // LifecycleList. It then finishes this activity before dismissing the
                        // dialog.
                        LifecycleList.remove("AutnPhoneCodeActivity");
                        LifecycleList.remove("ModifyPhoneActivity");
                        LifecycleList.remove("AccountAuthCodeActivity");
                        finish();
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_cancel), getResources().getColor(R.color.brand_color), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The "cancel" button only closes the dialog and leaves the user on this
                        // screen.
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();


    }

    @Override
    public void setPresenter(AutnPhoneCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setGetCodeText(String text) {
        // This setter and setSendEnabled are the only places that change the get-code link's text
        // and clickability.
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
