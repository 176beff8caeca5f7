/*
 * Screen where the user enters a code sent to a bound email account and submits it for
 * verification. initView binds the views, injects the account extra and creates the presenter, and
 * resend and verify requests go to that presenter. The activity shows the account masked and
 * enables the next and clear buttons only once the code is long enough. It also lifts its content
 * when the soft keyboard would cover the next button. Leaving through the back control asks for
 * confirmation and, on confirm, removes this screen and two related screens from LifecycleList
 * before finishing.
 */
package com.ys7.saas.mine.ui;

import android.app.Activity;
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
import com.ys7.saas.mine.ui.contract.AutnEmailCodeContract;
import com.ys7.saas.mine.ui.presenter.AutnEmailCodePresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.EmailUtil;

/**
 * Callers reach this screen by route path and pass the account as the EXTRA_PHONE_NUMBER extra,
 * which injection reads into mAccount.
 */
@Route(path = "/mie/AuthEmailCodeActivity")
public class AuthEmailCodeActivity extends YsBaseActivity implements AutnEmailCodeContract.View {

    @BindView(R.id.resizeLinearLayout)
    LinearLayout layoutContent;
    @BindView(R.id.ys_back)
    View back;
    @BindView(R.id.arrow_1)
    YsTextView ysArrow1;
    //绑定的账号
    @BindView(R.id.tet_bind_account)
    TextView mTetAccount;
    //输入的验证码
    @BindView(R.id.etCode)
    EditText etCode;
    //清空验证码
    @BindView(R.id.ibClearCode)
    View ibClearCode;
    //重发验证码
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    //下一步
    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Assigned only in setPresenter; initView constructs the presenter with this view but does not
     * store it, so clicks that use presenter rely on that callback having run.
     */
    private AutnEmailCodeContract.Presenter presenter;
    /**
     * The account whose code is checked; it is null if the extra was not supplied, and it is
     * passed unchanged to both presenter calls.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String mAccount;

    @OnClick({R.id.ys_back, R.id.btnNext, R.id.ibClearCode, R.id.tvGetCode})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ys_back) {
            // The back control does not finish directly; it shows the confirmation dialog built in
            // showSuccess.
            showSuccess();
        } else if (id == R.id.ibClearCode) {
            etCode.setText("");
        } else if (id == R.id.tvGetCode) {
            // Resending goes through sendEmailCode for the current account.
            presenter.sendEmailCode(mAccount);
        } else if (id == R.id.btnNext) {
            // Empty input shows a toast and stops; any non-empty text is passed to verifyEmailCode
            // without a length check here.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.toast(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_input_code));
                return;
            }
            presenter.verifyEmailCode(mAccount, etCode.getText().toString());
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_auth_email_code;
    }

    @Override
    protected void initView() {
        // Views must be bound before the text watcher is attached, since the watcher uses etCode,
        // btnNext and ibClearCode.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        new AutnEmailCodePresenter(this);

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                // The clear button appears only from four characters on, for example "123" hides
                // it and "1234" shows it, the same threshold updateNextButtonState uses.
                if (s.length() >= 4) {
                    ibClearCode.setVisibility(View.VISIBLE);
                } else {
                    ibClearCode.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initData() {
        LifecycleList.put(this);
        // Shows the account masked by EmailUtil rather than in full; the put above registers this
        // screen in the same LifecycleList that showSuccess removes entries from by name.
        mTetAccount.setText(EmailUtil.maskEmail(mAccount));
        arrowBackLeftRight(ysArrow1);
    }

    private int navBarHeight;
    private int gapPx;
    private boolean keyboardShown = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation bar height and a 10 dp gap are cached once here for the keyboard
        // calculation below.
        navBarHeight = ViewUtil.getNavigationBarHeight(this);
        gapPx = ViewUtil.dp2px(this, 10.0F);
        KeyboardHelper helper = new KeyboardHelper(this);
        helper.addLayoutListener();
        // Shift the content up when the keyboard would cover the next button
        helper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int height) {
                // On hide, any negative margin left by an earlier lift is reset; setLayoutParams
                // is skipped when the margin is already zero to avoid a needless relayout.
                keyboardShown = false;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0;
                    layoutContent.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onKeyboardShow(int height) {
                keyboardShown = true;
                int[] location = new int[2];
                btnNext.getLocationOnScreen(location);
                int buttonTop = location[1];

                // Space in screen pixels from the bottom of the next button to the bottom of the
                // content plus the navigation bar.
                int leftSpace = layoutContent.getHeight() + navBarHeight - buttonTop - btnNext.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                leftSpace += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // Example: with leftSpace 10 px and gapPx 30 px, marginTop becomes -20, which
                // pulls the content up 20 px so the button keeps the gap; if there is already
                // enough room, any earlier lift is undone.
                if (leftSpace < gapPx) {
                    int marginTop = leftSpace - gapPx;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    layoutParams.topMargin = marginTop;
                    layoutContent.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        layoutContent.setLayoutParams(layoutParams);
                    }
                }

            }
        });
    }

    @Override
    public void setGetCodeText(String text) {
        tvGetCode.setText(text);
    }

    @Override
    public void showSuccess() {
        // Confirm is on the negative button and cancel on the positive one; the dialog cannot be
        // cancelled by back or an outside touch, so the user must pick one.
        new EzDialog.Builder(this)
                .setMessage(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_back)
                .setNegativeButton(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_sure), R.color.brand_color, (dialog, which) -> {
                    // Removes this screen and two earlier screens of the flow from LifecycleList
                    // by name, then finishes this one.
                    LifecycleList.remove("AuthEmailCodeActivity");
                    LifecycleList.remove("ModifyEmailActivity");
                    LifecycleList.remove("AccountAuthCodeActivity");
                    AuthEmailCodeActivity.this.finish();
                    dialog.dismiss();
                })
                .setPositiveButton(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_cancel), getResources().getColor(R.color.brand_color), 0, (dialog, which) -> {
                    dialog.dismiss();
                })
                .setCancelable(false)
                .create()
                .show();
    }

    private void updateNextButtonState() {
        // The button is enabled exactly when the code has at least four characters: three disables
        // it and four enables it.
        if (!TextUtils.isEmpty(etCode.getText().toString()) && etCode.getText().toString().length() >= 4) {
            btnNext.setEnabled(true);
        } else {
            btnNext.setEnabled(false);
        }
    }

    @Override
    public void setPresenter(AutnEmailCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSendEnabled(boolean enable) {
        // Toggles whether the resend label accepts taps; its text is set separately through
        // setGetCodeText.
        tvGetCode.setEnabled(enable);
    }

    @Override
    public void hideKeyboard() {
        ViewUtil.hideKeyboard(btnNext);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
