/*
 * Shows the account a recovery code is sent to, masked as a phone number when it passes the
 * phone-format check and as an email otherwise, and collects that code to reset the password.
 * Tapping the get-code text starts the verification view. Its success callback shows the
 * destination in a toast and tells the presenter the code was sent, while the next button passes
 * account and code to the presenter's resetPassword. The presenter updates the get-code text and
 * its enabled state through the contract methods. A keyboard listener set up in onCreate gives the
 * content layout a negative top margin so the next button stays above the keyboard.
 */
package com.ys7.sass.account.ui;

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
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.sass.account.ui.contract.ForgetAutnCodeContract;
import com.ys7.sass.account.ui.presenter.ForgetAutnCodePresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.EmailUtil;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.account.widget.SaasGT3GeetestView;

/**
 * ARouter opens this screen by this path. The caller passes the account under EXTRA_PHONE_NUMBER,
 * and ARouter.inject copies it into mAccount.
 */
@Route(path = "/account/ForgetAuthCodeActivity")
public class ForgetAuthCodeActivity extends YsBaseActivity implements ForgetAutnCodeContract.View{

    /**
     * Assigned only in setPresenter. Every presenter call below relies on that assignment having
     * happened first.
     */
    private ForgetAutnCodeContract.Presenter presenter;
    /**
     * Both values are in pixels and are measured once in onCreate, then read by the keyboard
     * listener. keyboardMargin is the smallest gap to keep between the next button and the bottom
     * edge.
     */
    private int navigationBarHeight;
    private int keyboardMargin;
    private boolean keyboardVisible = false;

    @BindView(R2.id.ys_back)
    View back;
    @BindView(R2.id.resizeLinearLayout)
    LinearLayout layoutContent;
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
    @BindView(R2.id.tet_bind_account_tips)
    TextView tvTips;
    /**
     * Holds a phone number or an email. It is null when the intent lacks the extra, and that null
     * is then handed to the format check and the masking helpers.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String mAccount;

    private SaasGT3GeetestView geetestView;

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_forget_password_auth_code;
    }

    @Override
    protected void initData() {
        // The format check picks both the masked display and the tip text. A valid phone number is
        // masked with maskPhone and gets the auth-code tip; any other value is masked and labelled
        // as an email.
        if(PhoneUtil.isValidPhoneFormat(mAccount)){
            mTetAccount.setText(PhoneUtil.maskPhone(mAccount));
            tvTips.setText(R.string.ez_saas_account_forget_password_auth_code_auth_code_tips);
        }else{
            mTetAccount.setText(EmailUtil.maskEmail(mAccount));
            tvTips.setText(R.string.ez_saas_mine_account_settings_modify_email_auth_code_tips);
        }
        arrowBackLeftRight(ysArrow1);
    }

    @Override
    protected void initView() {
        // Views must be bound before the text listener below reaches etCode. inject fills
        // mAccount, which initData and the click handlers read.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        new ForgetAutnCodePresenter(this);
        LifecycleList.put(this);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                // The clear button appears, and the next button is enabled, only once at least
                // four characters are typed. For example, three characters keep the clear button
                // hidden and next disabled.
                ibClearCode.setVisibility(s.length()>=4?View.VISIBLE:View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        geetestView = new SaasGT3GeetestView();
        geetestView.init(this,new SaasGT3GeetestView.SaasGT3GeetestListener(){
            @Override
            public void onVerifySuccess(String account) {
                // The callback reports the account it verified. An 11-character value is shown
                // masked as a phone number and anything else is shown unchanged. The presenter is
                // then told the code went to mAccount.
                if(account.length() == 11) {
                    showToast("已发送至" + PhoneUtil.maskPhone(account));
                } else {
                    showToast("已发送至" + account);
                }
                presenter.onCodeSent(mAccount);
            }

            @Override
            public void onVerifyError(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);//获取导航栏的高度
        keyboardMargin = ViewUtil.dp2px(this, 10.0f);//键盘与按钮的距离
        KeyboardHelper resizeHelper = new KeyboardHelper(this);//创建键盘高度工具类
        resizeHelper.addLayoutListener();//启动键盘布局监听
        resizeHelper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {//键盘弹出
                keyboardVisible = true;
                int[] locations = new int[2];
                // getLocationOnScreen fills the array with x and y; only the button's top y in
                // screen pixels is used.
                btnNext.getLocationOnScreen(locations);
                int btnNextY = locations[1];
                //计算出来键盘高度和控件的实际距离
                int margin = layoutContent.getHeight()+navigationBarHeight-btnNextY-btnNext.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                margin += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // Worked example: content height 1600, navigation bar 100, button top at 1500 and
                // button height 150 give a margin of 50. With a keyboardMargin of 30 nothing
                // moves. A margin of 10 instead gives top = -20, lifting the content 20 pixels.
                if(margin < keyboardMargin){//需要移动控件
                    int top = margin-keyboardMargin;//负数
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutContent.getLayoutParams();
                    params.topMargin = top;
                    layoutContent.setLayoutParams(params);
                } else {//不需要移动控件，恢复位置
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutContent.getLayoutParams();
                    // Writes the params only when a lift is in place, which avoids an extra layout
                    // pass.
                    if(params.topMargin != 0) {
                        params.topMargin = 0;
                        layoutContent.setLayoutParams(params);
                    }
                }
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                keyboardVisible = false;
                // Hiding the keyboard always removes any lift, whatever height is reported.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)layoutContent.getLayoutParams();
                if(params.topMargin != 0) {//键盘隐藏后恢复控件位置
                    params.topMargin = 0;
                    layoutContent.setLayoutParams(params);
                }
            }
        });
    }

    @OnClick({R2.id.ys_back, R2.id.btnNext, R2.id.ibClearCode, R2.id.tvGetCode})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ys_back) {
            finish();
        } else if (id == R.id.ibClearCode) {
            etCode.setText("");
        } else if (id == R.id.tvGetCode) {
            // Verification runs against the injected account. Success continues in the
            // onVerifySuccess callback set up in initView.
            geetestView.startVerify(mAccount,false);
        } else if (id == R.id.btnNext) {
            // This guards taps that reach here with an empty field, even though the button is
            // normally enabled only at four or more characters.
            if(TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.toast(getString(R.string.ez_saas_account_forget_password_auth_code_input_code));
            } else {
                presenter.resetPassword(mAccount, etCode.getText().toString());
            }
        }
    }

    private void updateNextButtonState() {
        // Enabled only when the code has at least four characters: for example, 1234 enables the
        // button and 123 disables it.
        btnNext.setEnabled(!TextUtils.isEmpty(etCode.getText().toString())&&etCode.getText().toString().length()>=4);
    }


    @Override
    public void startCountdown() {

    }

    @Override
    public void showLoading() {
        // Loading only dismisses the keyboard through the next button; no progress indicator is
        // shown here.
        ViewUtil.hideKeyboard(btnNext);
    }

    @Override
    public void setCodeButtonText(String text) {
        tvGetCode.setText(text);
    }

    @Override
    public void setButtonEnabled(boolean enable) {
        // Toggles only the get-code text; the next button's state comes from
        // updateNextButtonState.
        tvGetCode.setEnabled(enable);
    }

    @Override
    public void setPresenter(ForgetAutnCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        // Returns this activity itself for the presenter to use.
        return this;
    }
}
