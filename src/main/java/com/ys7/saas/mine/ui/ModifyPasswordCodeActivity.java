/*
 * Verification-code step of a password change. It shows the user's masked phone number or email,
 * lets them request a code and sends the code together with the two passwords it received as route
 * extras to a presenter. The presenter drives the Get code text and enabled state through the view
 * contract methods. A keyboard listener moves the content up so the Next button stays at least
 * 10dp above the keyboard.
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
import com.ys7.saas.mine.ui.contract.ModifyPasswordCodeContract;
import com.ys7.saas.mine.ui.presenter.ModifyPasswordPresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.EmailUtil;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.account.util.UserData;

/**
 * 修改密码
 */
@Route(path = "/mie/ModifyPasswordCodeActivity")
public class ModifyPasswordCodeActivity extends YsBaseActivity implements ModifyPasswordCodeContract.View {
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
     * Only setPresenter assigns this; until that happens, a tap on Get code or Next would
     * dereference null.
     */
    private ModifyPasswordCodeContract.Presenter presenter;
    /**
     * Holds the phone number when the user profile has one and the email otherwise; if both are
     * null it stays null and is passed on as null.
     */
    private String phoneOrEmail;


    /**
     * Filled by ARouter inject in initView and handed unchanged to submitNewPassword; neither
     * field is read anywhere else in this class.
     */
    @Autowired(name = "EXTRA_PASSWORD")
    String mPassword;

    @Autowired(name = "EXTRA_NEW_PASSWORD")
    String mNewPassword;
    /**
     * Its top margin is what the keyboard listener changes to lift the content.
     */
    @BindView(R2.id.resizeLinearLayout)
    LinearLayout layoutContent;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_auth_phone_code;
    }


    @Override
    protected void initData() {
        arrowBackLeftRight(ysArrow1);

        // The phone number wins whenever it is non-null, even if an email is also set; the label
        // shows a masked form but the unmasked value is kept for the requests.
        if (UserData.getUserBean().phone != null) {
            mTetAccount.setText(PhoneUtil.maskPhone(UserData.getUserBean().phone));
            phoneOrEmail = UserData.getUserBean().phone;
        } else if (UserData.getUserBean().email != null) {
            mTetAccount.setText(EmailUtil.maskEmail(UserData.getUserBean().email));
            phoneOrEmail = UserData.getUserBean().email;
        }
    }

    @OnClick({R2.id.ys_back, R2.id.btnNext, R2.id.ibClearCode, R2.id.tvGetCode})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ys_back) {
            // Back does not finish right away; it opens the confirmation dialog in showSuccess.
            showSuccess();

        } else if (viewId == R.id.ibClearCode) {
            etCode.setText("");
        } else if (viewId == R.id.tvGetCode) {
            presenter.sendPasswordCode(phoneOrEmail);

        } else if (viewId == R.id.btnNext) {
            // Rejects an empty code with a toast before anything is sent to the presenter.
            if (TextUtils.isEmpty(etCode.getText().toString())) {
                ToastUtils.toast(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_input_code));
                return;
            }

            presenter.submitNewPassword(phoneOrEmail, etCode.getText().toString(), mPassword, mNewPassword);

        }
    }

    //更新下一步按钮状态
    private void updateNextButtonState() {
        // The isEmpty test adds nothing beyond the length test: "123" leaves Next disabled and
        // "1234" enables it.
        btnNext.setEnabled(!TextUtils.isEmpty(etCode.getText().toString()) && etCode.getText().toString().length() >= 4);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Injection fills mPassword and mNewPassword from the launch intent; it has to run before
        // any submit so the passwords are not null.
        ARouter.getInstance().inject(this);
        new ModifyPasswordPresenter(this);

        // Registers this activity in the shared LifecycleList; the dialog's confirm path later
        // removes it by the name "ModifyPasswordCodeActivity".
        LifecycleList.put(this);


        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateNextButtonState();
                // The clear icon appears only once the code has four or more characters, the same
                // threshold that enables Next.
                ibClearCode.setVisibility(s.length() >= 4 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 获取底部虚拟键盘高度
     */
    private int navigationBarHeight;
    /**
     * 虚拟键盘与受影响元素之间的间距
     */
    private int keyboardMargin;
    /**
     * 键盘是否处于显示状态的标记
     */
    private boolean keyboardShown = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both values are measured once, in pixels, and reused on every keyboard event.
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        keyboardMargin = ViewUtil.dp2px(this, 10);

        KeyboardHelper keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.addLayoutListener();
        keyboardHelper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardShow(int height) {
                keyboardShown = true;
                // Adds the navigation bar height back to the content height so it can be compared
                // with screen coordinates. For example, 1800 + 120 gives 1920; with the button top
                // at 1700 and its height at 200, the gap is 20.
                int mRealHeight = layoutContent.getHeight() + navigationBarHeight;

                int[] location = new int[2];
                btnNext.getLocationOnScreen(location);
                int btnTopY = location[1];

                int gap = mRealHeight - btnTopY - btnNext.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                gap += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // If the gap is below the margin, the content is lifted by the shortfall through a
                // negative top margin. With a margin of 30px (10dp at density 3) and a gap of 20,
                // topMargin becomes -10.
                if (gap < keyboardMargin) {
                    int marginBottom = gap - keyboardMargin;

                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    marginLayoutParams.topMargin = marginBottom;
                    layoutContent.setLayoutParams(marginLayoutParams);
                } else {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    // When there is enough room, any earlier lift is undone; layout params are set
                    // only when the margin actually changes, to avoid an extra layout pass.
                    if (marginLayoutParams.topMargin != 0) {
                        marginLayoutParams.topMargin = 0;
                        layoutContent.setLayoutParams(marginLayoutParams);
                    }
                }
            }

            @Override
            public void onKeyboardHide(int level) {
                keyboardShown = false;
                // When the keyboard hides, the content returns to its normal position, so the next
                // show starts measuring from zero.
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                if (marginLayoutParams.topMargin != 0) {
                    marginLayoutParams.topMargin = 0;
                    layoutContent.setLayoutParams(marginLayoutParams);
                }
            }
        });
    }


    @Override
    public void showSuccess() {

        // The dialog cannot be cancelled, so only its two buttons close it. Confirm finishes the
        // screen and removes it from LifecycleList by name; cancel just closes the dialog and
        // leaves the user on the screen.
        new EzDialog.Builder(this).setMessage(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_back)
                .setPositiveButton(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_sure), getResources().getColor(R.color.brand_color),
                        0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                                LifecycleList.remove("ModifyPasswordCodeActivity");
                                dialog.dismiss();
                            }
                        }
                ).setNegativeButton(getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setCancelable(false).create().show();
    }

    @Override
    public void setPresenter(ModifyPasswordCodeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setGetCodeText(String text) {
        // Replaces the Get code label with whatever text the caller supplies.
        tvGetCode.setText(text);

    }

    @Override
    public void setSendEnabled(boolean enabled) {
        // A disabled Get code view fires no click, so no new sendPasswordCode request can start
        // while it is off.
        tvGetCode.setEnabled(enabled);
    }

    @Override
    public void hideKeyboard() {
        // Uses btnNext as the view through which ViewUtil hides the soft keyboard.
        ViewUtil.hideKeyboard(btnNext);
    }

    @Override
    public Activity getActivity() {
        // Returns this activity itself for callers that need a Context or Activity.
        return this;
    }
}
