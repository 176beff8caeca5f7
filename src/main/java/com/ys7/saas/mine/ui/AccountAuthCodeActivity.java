/*
 * Verification code screen: it shows the account masked as a phone number or an email, lets the
 * user request a code and type it, and hands the typed code to the presenter for submission.
 * ButterKnife binding wires the views and clicks, and ARouter injection fills the three string
 * fields from Intent extras. The presenter reaches back through the contract's View methods to set
 * the get-code label and its enabled state. A keyboard listener lifts the content with a negative
 * top margin so the Next button stays above the keyboard.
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
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.R2;
import com.ys7.saas.mine.ui.contract.AccountAuthCodeContract;
import com.ys7.saas.mine.ui.presenter.AccountAutnCodePresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.EmailUtil;
import com.ys7.sass.account.util.PhoneUtil;

@Route(path = "/mie/AccountAuthCodeActivity")
public class AccountAuthCodeActivity extends YsBaseActivity implements AccountAuthCodeContract.View {
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String mAccount;
    @Autowired(name = "EXTRA_AUTH_TYPE")
    String mType;
    @Autowired(name = "EXTRA_ACCOUNT_AUTH_TYPE")
    String mAccountType;//验证码类型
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
    //获取验证码
    @BindView(R2.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R2.id.btnNext)
    Button btnNext;

    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;

    private AccountAuthCodeContract.Presenter presenter;

    private int navigationBarHeight;
    private int minBottomGap;
    private boolean keyboardShown = false;

    /**
     * Next is enabled once the code has at least four characters: "123" keeps it disabled and
     * "1234" enables it. No upper bound is checked here.
     */
    private void updateNextButton() {
        boolean enable = !TextUtils.isEmpty(etCode.getText().toString())
                && etCode.getText().toString().length() >= 4;
        btnNext.setEnabled(enable);
    }

    @Override
    protected void initData() {
        arrowBackLeftRight(ysArrow1);
        // A type of "1" shows the account through the phone mask, and any other value uses the
        // email mask. Both fields come from ARouter injection in initView, so that injection must
        // already have run.
        if (mType.equals("1")) {
            mTetAccount.setText(PhoneUtil.maskPhone(mAccount));
        } else {
            mTetAccount.setText(EmailUtil.maskEmail(mAccount));
        }
    }

    @Override
    protected void initView() {
        // Binding has to come first, because etCode and the other view fields stay null until
        // ButterKnife assigns them, and the listener below is attached to etCode.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The new presenter is not stored here; the presenter field is filled only when
        // setPresenter is called on this view.
        new AccountAutnCodePresenter(this);
        LifecycleList.put(this);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButton();
                // The clear button uses the same four-character threshold as Next.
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
        //获取虚拟按钮高度
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        //按钮下方间距最小值
        minBottomGap = ViewUtil.dp2px(this, 10.0F);
        KeyboardHelper helper = new KeyboardHelper(this);
        helper.addLayoutListener();
        helper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int heightDifference) {
                keyboardShown = false;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                // Layout params are written only when the margin really changes, which avoids a
                // relayout on every hide event.
                if (params.topMargin != 0) {
                    params.topMargin = 0;
                    layoutContent.setLayoutParams(params);
                }
            }

            @Override
            public void onKeyboardShow(int height) {
                keyboardShown = true;
                int top[] = new int[2];
                // getLocationOnScreen fills top with the button's x and y in screen pixels, and
                // the y is measured against the content height plus the navigation bar to find the
                // room left below the button.
                btnNext.getLocationOnScreen(top);
                //获取按钮距顶部高度
                int topY = top[1];
                //软件总高+虚拟按钮高-距顶-按钮高度
                int gap = layoutContent.getHeight() + navigationBarHeight - topY - btnNext.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                gap += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                //判断如果间距小于最小值，则添加marginTop
                if (gap < minBottomGap) {
                    // This is always negative here. With a gap of -200 px and a minBottomGap of 30
                    // px (10 dp at density 3), the margin is -230, which lifts the content by 230
                    // px so the button's bottom gap becomes 30 px.
                    int margin = gap - minBottomGap;//取反计算
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    params.topMargin = margin;
                    layoutContent.setLayoutParams(params);
                } else {  //间距大于最小值时则不应该有Margin
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    if (params.topMargin != 0) {
                        params.topMargin = 0;
                        layoutContent.setLayoutParams(params);
                    }
                }
            }
        });


    }

    /**
     * The annotation uses R2 ids because they are compile-time constants in a library module,
     * while the runtime comparisons below use the R ids of the same views.
     */
    @OnClick({R2.id.ys_back, R2.id.btnNext, R2.id.ibClearCode, R2.id.tvGetCode})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ys_back) {
            finish();
        } else if (id == R.id.ibClearCode) {
            etCode.setText("");
        } else if (id == R.id.tvGetCode) {
            // Only the account is passed on. tvGetCode's text and enabled state change here only
            // through setGetCodeText and setSendEnabled.
            presenter.sendAuthCode(mAccount);
        } else if (id == R.id.btnNext) {
            // An empty code shows a prompt toast and stops. Otherwise the code is submitted
            // together with the account and the code type from EXTRA_ACCOUNT_AUTH_TYPE.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.toast(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_input_code));
                return;
            }
            presenter.submitAuthCode(mAccount, etCode.getText().toString(), mAccountType);
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_account_auth_code;
    }

    @Override
    public void setPresenter(AccountAuthCodeContract.Presenter p) {
        presenter = p;
    }

    @Override
    public void setGetCodeText(String text) {
        tvGetCode.setText(text);
    }

    @Override
    public void setSendEnabled(boolean enabled) {
        tvGetCode.setEnabled(enabled);
    }

    @Override
    public void hideKeyboard() {
        ViewUtil.hideKeyboard(btnNext);
    }

    @Override
    public void showSuccess() {

    }

    /**
     * Returns this screen itself wherever the contract needs an Activity.
     */
    @Override
    public Activity getActivity() {
        return this;
    }


}
