/*
 * Screen where the user enters a phone number to request a password reset code. initView binds the
 * views, injects loginName from the intent, creates the presenter and prefills the field. initData
 * then wires the text watcher, input limits and initial button state; it reads bound views, so
 * initView must run first. A keyboard listener set in onCreate lifts the content with a negative
 * top margin when too little room is left below the register button. A register click checks the
 * number with PhoneUtil and passes it to the presenter.
 */
package com.ys7.sass.account.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.sass.account.ui.contract.NewForgetPasswordContract;
import com.ys7.sass.account.ui.presenter.NewForgetPasswordPresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.PhoneUtil;

@Route(path = "/account/NewForgetPasswordActivity")
public class NewForgetPasswordActivity extends YsBaseActivity implements NewForgetPasswordContract.View {

    /**
     * Set by ARouter injection in initView; when null, setText shows an empty field.
     */
    @Autowired(name = "EXTRA_PHONE_NUMBER")
    String loginName;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.resizeLinearLayout)
    RelativeLayout layoutContent;
    @BindView(R.id.arrow_1)
    YsTextView ysArrow1;
    @BindView(R.id.ibClearUsername)
    View ibClearUsername;

    /**
     * Pixel height read once in onCreate and added to the content height in the lift calculation.
     */
    private int navigationBarHeight;
    /**
     * Minimum room in pixels kept below the register button: 10dp scaled by screen density, e.g.
     * 30px at density 3.
     */
    private int contentMinGap;
    private boolean keyboardShown = false;
    private NewForgetPasswordContract.Presenter presenter;

    /**
     * The button tracks only whether the field is empty; whether the number is valid is checked on
     * click.
     */
    private void updateRegisterButton() {
        btnRegister.setEnabled(!TextUtils.isEmpty(etUsername.getText()));
    }

    @Override
    protected void initData() {

        // Added after initView's setText, so the watcher never sees the prefilled number; the
        // check further down covers that case.
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ibClearUsername.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etUsername.setHint(R.string.account_login_phone_hint);
        etUsername.setInputType(InputType.TYPE_CLASS_PHONE);
        // Caps typed input at 11 characters.
        etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        //根据输入结果来决定按钮初始可不可以被点击
        if (!TextUtils.isEmpty(etUsername.getText().toString())) {
            // Handles the prefilled number, which arrived before the watcher existed. An empty
            // field leaves both views in the state the layout gives them.
            ibClearUsername.setVisibility(View.VISIBLE);
            updateRegisterButton();
        }
        arrowBackLeftRight(ysArrow1);
    }

    @Override
    protected void initView() {
        // Binding comes first because the following lines and initData all use the bound views.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // The new presenter is not stored here; the presenter field is assigned only through
        // setPresenter.
        new NewForgetPasswordPresenter(this);
        LifecycleList.put(this);
        etUsername.setText(loginName);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_new_forget_password;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Measured after super.onCreate; the keyboard callbacks read these values on every show.
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);

        contentMinGap = ViewUtil.dp2px(this, 10.0F);
        KeyboardHelper helper = new KeyboardHelper(this);
        helper.addLayoutListener();
        helper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
                keyboardShown = false;
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                // setLayoutParams requests a new layout, so it is skipped when the margin is
                // already zero.
                if (params.topMargin != 0) {
                    params.topMargin = 0;
                    layoutContent.setLayoutParams(params);
                }
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                keyboardShown = true;
                final int[] location = new int[2];
                btnRegister.getLocationOnScreen(location);

                int registerTop = location[1];
                // Room between the button bottom and the content bottom plus bar height. Example
                // with no earlier margin and a 30px gap: content 1800, bar 120, button top 1650
                // and height 150 give 120, so nothing moves. With the button top at 1750 instead,
                // diff is 20, offset is -10 and the content lifts 10px.
                int diff = layoutContent.getHeight() + navigationBarHeight - registerTop - btnRegister.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                diff += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // A shortfall becomes a negative top margin equal to it; when the room is enough,
                // any earlier lift is removed.
                if (diff < contentMinGap) {
                    int offset = diff - contentMinGap;
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    params.topMargin = offset;
                    layoutContent.setLayoutParams(params);

                } else {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    if (params.topMargin != 0) {
                        params.topMargin = 0;
                        layoutContent.setLayoutParams(params);
                    }

                }
            }
        });
    }

    @Override
    public void hideKeyboard() {
        ViewUtil.hideKeyboard(btnRegister);
    }

    @Override
    public void showError(String msg) {
    }

    @OnClick({R.id.ibClearUsername, R.id.ys_back, R.id.btnRegister})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        // One handler serves all three bound clicks and dispatches by id.
        if (viewId == R.id.ys_back) {
            onBackPressed();
        } else if (viewId == R.id.ibClearUsername) {
            etUsername.setText("");
        } else if (viewId == R.id.btnRegister) {
            String phone = etUsername.getText().toString();
            // An invalid number returns silently and no reset code is requested.
            if (!PhoneUtil.checkPhone(phone)) {
                return;
            }
            presenter.sendResetCode(phone);
        }
    }

    @Override
    public void setPresenter(NewForgetPasswordContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
