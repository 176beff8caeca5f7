/*
 * Registration screen that collects a phone number and asks the presenter to send a registration
 * code. The code is sent only after the agreement check box is selected, or the user accepts the
 * agreement dialog, and the number passes PhoneUtil.checkPhone. The presenter field is set only
 * through setPresenter, which the presenter built in initView is expected to call, so initData's
 * presenter.start() depends on that having happened. onCreate registers a KeyboardHelper listener.
 * When the keyboard shows, it moves layoutContent up with a negative top margin so the register
 * button stays at least minBottomGap above the bottom; when the keyboard hides, it resets the
 * margin.
 */
package com.ys7.sass.account.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblatix.ezdesign.modal.EDAlert;
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.PackageConfigUtil;
import com.ys7.saas.common.core.util.PrivateServiceUtil;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.sass.account.ui.contract.NewRegisterContract;
import com.ys7.sass.account.ui.presenter.NewRegisterPresenter;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.PhoneUtil;

/**
 * The route path lets ARouter open this screen by path, and initView calls inject on the ARouter
 * instance.
 */
@Route(path = "/account/NewRegisterActivity")
public class NewRegisterActivity extends YsBaseActivity implements NewRegisterContract.View {

    /**
     * Holds the phone number; initData limits it to phone input of at most 11 characters.
     */
    @BindView(R2.id.etUsername)
    EditText etUsername;
    @BindView(R2.id.ibClearUsername)
    View ibClearUsername;

    @BindView(R2.id.btnRegister)
    Button btnRegister;
    /**
     * Its selected state is the user's agreement consent; a click toggles it, and the dialog's
     * agree button sets it.
     */
    @BindView(R2.id.iv_check_box)
    ImageView iv_check_box;
    @BindView(R2.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R2.id.resizeLinearLayout)
    RelativeLayout layoutContent;
    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;
    private NewRegisterContract.Presenter presenter;
    /**
     * Cached while open; either dialog button dismisses it and sets it to null, so the next
     * showAgreementDialog builds a new dialog.
     */
    private EDAlert agreementDialog;
    private int navigationBarHeight;
    private boolean keyboardVisible = false;
    /**
     * Ten dp converted to pixels in onCreate; the smallest allowed gap below the register button
     * while the keyboard is up.
     */
    private int minBottomGap;

    /**
     * Fills the agreement line from the agreement string and the service and login protocol
     * values.
     */
    private void setupAgreementText() {
        //设置隐私政策
        SpannableString ss = PrivateServiceUtil.makeSpannableString2(this, false,
                getResources().getString(R.string.ez_saas_account_register_agreement5),
                PackageConfigUtil.getServiceProtocol(),
                PackageConfigUtil.getLoginProtocol());
        tvAgreement.setText(ss);
        //防止item颜色高亮
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The LinkMovementMethod makes clickable spans react to taps; the transparent highlight
        // stops the tapped span from being coloured.
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    private void updateRegisterButton() {
        // Depends only on whether the field has text, not on the check box, so an enabled button
        // can still lead to the agreement dialog.
        btnRegister.setEnabled(!TextUtils.isEmpty(etUsername.getText()));
    }

    @OnClick({R2.id.ibClearUsername, R2.id.ys_back, R2.id.btnRegister, R2.id.iv_check_box})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ys_back) {
            onBackPressed();

        } else if (viewId == R.id.ibClearUsername) {
            etUsername.setText("");

        } else if (viewId == R.id.btnRegister) {
            String username = etUsername.getText().toString();
            // Consent is checked before the number; without consent the dialog takes over and
            // repeats the number check itself if the user agrees.
            if (!iv_check_box.isSelected()) {
                showAgreementDialog();
                return;
            }
            // An invalid number ends the click here; this method shows nothing itself.
            if (!PhoneUtil.checkPhone(username)) {
                return;
            }
            presenter.sendRegisterCode(username);

        } else if (viewId == R.id.iv_check_box) {
            iv_check_box.setSelected(!iv_check_box.isSelected());
            // Toggling consent does not change the result, because updateRegisterButton only looks
            // at the text.
            updateRegisterButton();

        }
    }

    private void showAgreementDialog() {
        // A new dialog is built only when none is cached; otherwise the cached one is shown again.
        if (agreementDialog == null) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString spannableString = PrivateServiceUtil.makeSpannableString2(
                    this,
                    false,
                    getResources()
                            .getString(R.string.account_login_privacy_policy_message1),
                    PackageConfigUtil.getServiceProtocol(), PackageConfigUtil.getLoginProtocol());
            builder.append(spannableString);
            // setCancelable(false) keeps the dialog open until the user taps agree or disagree.
            agreementDialog = new EDAlert.Builder(this)
                    .setMessage(builder)
                    .enableMessageLinkSpan()
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.account_login_agree), getResources().getColor(R.color.brand_color), 0, (dialog, which) -> {
                        // Agreeing clears the cache, marks consent, then runs the same number
                        // check and send as the register button.
                        agreementDialog.dismiss();
                        agreementDialog = null;
                        iv_check_box.setSelected(true);
                        updateRegisterButton();
                        String username = etUsername.getText().toString();
                        if (!PhoneUtil.checkPhone(username)) {
                            return;
                        }
                        presenter.sendRegisterCode(username);
                    })
                    .setNegativeButton(getString(R.string.account_login_disagree), (dialog, which) -> {
                        // Declining only drops the dialog; consent stays unselected.
                        agreementDialog.dismiss();
                        agreementDialog = null;
                    })
                    .show();
        } else {
            agreementDialog.show();
        }

    }

    @Override
    public void showError(String message) {
        ToastUtils.toast(message);
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_new_register;
    }

    @Override
    protected void initData() {
        presenter.start();
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text.
                ibClearUsername.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                updateRegisterButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Posting delays the removal until the UI thread reaches this queued task, after the work
        // already waiting.
        tvAgreement.post(new Runnable() {
            @Override
            public void run() {
                LifecycleList.remove("MainTabActivity");
            }
        });
        // Phone input plus an 11-character LengthFilter: for example, a twelfth typed digit is
        // dropped.
        etUsername.setInputType(InputType.TYPE_CLASS_PHONE);
        etUsername.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(11)
        });
        arrowBackLeftRight(ysArrow1);

    }

    @Override
    protected void initView() {
        // Binding must come first, because setupAgreementText writes to tvAgreement.
        ButterKnife.bind(this);
        // 设置隐私政策
        setupAgreementText();
        ARouter.getInstance().inject(this);
        // The instance is not stored here; the presenter field is filled through setPresenter.
        new NewRegisterPresenter(this);
        LifecycleList.put(this);
    }


    @Override
    public void hideKeyboard() {
        ViewUtil.hideKeyboard(btnRegister);
    }

    @Override
    public void setPresenter(NewRegisterContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        minBottomGap = ViewUtil.dp2px(this, 10f);
        KeyboardHelper keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.addLayoutListener();
        keyboardHelper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
                // The margin is reset only if it was changed, which avoids a needless layout
                // request.
                keyboardVisible = false;
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                if (lp.topMargin != 0) {
                    lp.topMargin = 0;
                    layoutContent.setLayoutParams(lp);
                }
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                keyboardVisible = true;
                int[] btLoc = new int[2];
                btnRegister.getLocationOnScreen(btLoc);
                int registerButtonTop = btLoc[1];
                // Distance from the button's bottom edge to the content's bottom edge, plus the
                // navigation bar height. Example: content 1600, bar 100, button top 1580, button
                // height 120 gives 1600+100-1580-120 = 0.
                int bottomGap = layoutContent.getHeight() + navigationBarHeight - registerButtonTop - btnRegister.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                bottomGap += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // Shift the content up so the register button stays above the keyboard
                if (bottomGap < minBottomGap) {
                    // Always negative here, because bottomGap < minBottomGap. Example: gap 0 and
                    // minBottomGap 30 give a margin of -30, lifting the content 30 px.
                    int newTopMargin = bottomGap - minBottomGap;
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    lp.topMargin = newTopMargin;
                    layoutContent.setLayoutParams(lp);
                } else {
                    // Enough room: any earlier lift is undone.
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    if (lp.topMargin != 0) {
                        lp.topMargin = 0;
                        layoutContent.setLayoutParams(lp);
                    }
                }
            }
        });
    }
    
}
