/*
 * Lets the user request a verification code for the account passed in through ARouter and submit
 * it, with the passed-in password, to the presenter's authorizeDevice. initView binds the views,
 * injects the username and password extras and creates the presenter, which hands itself back
 * through setPresenter. initData reads username, so it needs that injection done first. The
 * presenter drives the code button's text and enabled state through the view methods, and the
 * submit button enables once four or more characters are typed. While the soft keyboard is up, a
 * negative top margin on the content lifts the submit button clear of it.
 */
package com.ys7.sass.account.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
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
import com.ys7.saas.account.R2;
import com.ys7.saas.common.R;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.sass.account.ui.contract.AuthAccountDeviceContract;
import com.ys7.sass.account.ui.presenter.AuthAccountDevicePresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.EmailUtil;
import com.ys7.sass.account.util.PhoneUtil;

@Route(path = "/account/AouthAccountActivity")
public class AouthAccountActivity extends YsBaseActivity implements AuthAccountDeviceContract.View {
    @Autowired(name = "EXTRA_USERNAME")
    String username;
    @Autowired(name = "EXTRA_PASSWORD")
    String mPassword;

    @BindView(R2.id.ys_back_left)
    YsTextView mTetBack;
    @BindView(R2.id.tet_account)
    TextView mTetAccount;
    @BindView(R2.id.etCode)
    EditText etCode;
    @BindView(R2.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R2.id.ibClearCode)
    View ibClearCode;
    @BindView(R2.id.btnComeplete)
    Button btnComeplete;
    @BindView(R2.id.resizeLinearLayout)
    RelativeLayout layoutContent;

    private int navigationBarHeight;  //底部导航条高度
    private int minTopGap;    //键盘弹出后跳转按钮和键盘之间间距
    @Override
    public void arrowLeftRight(YsTextView mTextView) {
        if (AndroidUtil.isRTL(this)) {
            mTextView.setText(R.string.ys_icon_back);
        } else {
            mTextView.setText(R.string.ys_icon_back_right);
        }
    }
    private boolean keyboardVisible = false;
    private AuthAccountDeviceContract.Presenter presenter;

    @Override
    protected void initData() {
        //授权设备
        if (PhoneUtil.isValidPhoneFormat(username)) {       //手机号
            mTetAccount.setText(PhoneUtil.maskPhone(username));
        } else {        //邮箱
            mTetAccount.setText(EmailUtil.maskEmail(username));
        }
    }

    @Override
    protected void initView() {
        // Views must be bound before the text watcher below is attached to etCode, and inject
        // fills username and mPassword, which initData and the click handler read.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        // the presenter registers itself through setPresenter
        new AuthAccountDevicePresenter(this);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so deleting back below four characters disables the
                // button again.
                btnComeplete.setEnabled(etCode.getText().length() >= 4); //验证码至少4位才能提交
            }
        });

        // 适配返回键的方向
        arrowLeftRight(mTetBack);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 针对虚拟导航键场景，需要判断按钮和键盘的距离
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        minTopGap = ViewUtil.dp2px(this, 10.0F);

        // navigationBarHeight and minTopGap are set just above because the keyboard callbacks read
        // them.
        KeyboardHelper h = new KeyboardHelper(this);
        h.addLayoutListener();
        h.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardShow(int keyboardHeight) {
                keyboardVisible = true;
                //判断按钮离键盘的多距离
                int[] location = new int[2];
                btnComeplete.getLocationOnScreen(location);
                // location[1] is the button's top edge on screen, so subtracting the button height
                // as well gives the space below its bottom.
                int btnBottom = location[1];
                //底部距离=整体高度 + 导航栏高度 - 顶部距离 - 按钮高度
                int gap = layoutContent.getHeight() + navigationBarHeight - btnBottom - btnComeplete.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                gap += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // Example: content 1800 px, navigation bar 120, button top 1700, height 150 and no
                // margin give a gap of 70; with minTopGap at 30 (10 dp at density 3) the margin
                // stays 0, while a gap of 10 would set the margin to -20, lifting the content 20
                // px so the gap reaches 30.
                if (gap < minTopGap) {
                    //调整间距
                    int newTopMargin = gap - minTopGap;
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    lp.topMargin = newTopMargin;
                    layoutContent.setLayoutParams(lp);
                } else {
                    //恢复
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    // Only reset when a lift is in effect, to skip a needless layout pass.
                    if (lp.topMargin != 0) {
                        lp.topMargin = 0;
                        layoutContent.setLayoutParams(lp);
                    }
                }
            }

            @Override
            public void onKeyboardHide(int keyboardHeight) {
                keyboardVisible = false;
                //恢复
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                // Hiding the keyboard removes any lift, whatever the gap was.
                if (lp.topMargin != 0) {
                    lp.topMargin = 0;
                    layoutContent.setLayoutParams(lp);
                }
            }
        });
    }

    @Override
    protected int provideLayoutId() {
        return com.ys7.saas.account.R.layout.activity_aouth_account;
    }

    @Override
    public void onDeviceLimitReached() {
    }

    @Override
    public void setCodeButtonText(String msgText) {
        tvGetCode.setText(msgText);
    }

    @Override
    public void showAccountName(String username) {

    }

    @Override
    public void setCodeButtonEnabled(boolean enable) {
        tvGetCode.setEnabled(enable);
    }

    @Override
    public void showLoading() {
        ViewUtil.hideKeyboard(btnComeplete);
    }

    @Override
    public void onAccountLocked() {

    }

    @Override
    public void setPresenter(AuthAccountDeviceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }
    @OnClick({R2.id.tvGetCode, R2.id.btnComeplete,R2.id.ys_back})
    public void onViewClicked(View view) {
        // Each of the three bound click targets goes to one branch; a code request needs only the
        // username, while submitting sends username, password and the typed code.
        if(view.getId()==com.ys7.saas.account.R.id.tvGetCode){
            presenter.sendVerifyCode(username);
        }else if(view.getId()==com.ys7.saas.account.R.id.btnComeplete){
            presenter.authorizeDevice(username,mPassword,etCode.getText().toString());
        }else if(view.getId()==com.ys7.saas.account.R.id.ys_back){
            finish();
        }

    }
}
