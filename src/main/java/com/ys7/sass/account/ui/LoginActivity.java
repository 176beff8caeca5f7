/*
 * Login screen for phone-number accounts: it binds the views, keeps the login button's enabled
 * state in step with the two text fields, and hands login, register and forgot-password requests
 * to a LoginContract.Presenter held in presenter. initData uses both the presenter and
 * loginRecord, which are set up inside initView, so initView must have run before it. A login goes
 * ahead only once the agreement box is selected; otherwise a privacy dialog asks first, and
 * agreeing selects the box and continues the login. Presenter results come back as dialogs for
 * messages, forced logout, device limit and account lock, and two EventBus events start further
 * logins. A keyboard listener lifts the content through a negative top margin so the login button
 * stays clear of the keyboard.
 */
package com.ys7.sass.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.oblatix.ezdesign.modal.EDAlert;
import com.ys7.saas.account.R;
import com.ys7.saas.account.R2;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.event.AccountRegisteredEvent;
import com.ys7.saas.common.core.event.AuthCodeEvent;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.LanguageUtilOblatix;
import com.ys7.saas.common.core.util.PackageConfigUtil;
import com.ys7.saas.common.core.util.PrivateServiceUtil;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.common.http.response.app.LoginRecord;
import com.ys7.saas.tools.LogUtils;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.ui.contract.LoginContract;
import com.ys7.sass.account.ui.presenter.LoginPresenter;
import com.ys7.sass.account.ui.widget.AccountAgreementDialog;
import com.ys7.sass.account.ui.widget.KeyboardHelper;
import com.ys7.sass.account.util.PhoneUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/account/LoginActivity")
public class LoginActivity extends YsBaseActivity
        implements LoginContract.View {

    private static final String TAG = LoginActivity.class.getSimpleName();
    /**
     * Passed to setInputType for the username field; 3 is the value of InputType.TYPE_CLASS_PHONE.
     */
    private final static int PHONE_INPUT_TYPE = 3;

    /**
     * Set only through setPresenter; every click handler, event handler and initData dereferences
     * it, so none of them may run before the presenter is created in initView.
     */
    private LoginContract.Presenter presenter;
    @BindView(R2.id.btnLogin)
    Button btnLogin;
    @BindView(R2.id.arrow_1)
    YsTextView ysArrow1;
    @BindView(R2.id.ivLogo)
    ImageView ivLogo;
    @BindView(R2.id.etUsername)
    EditText etUsername;
    @BindView(R2.id.ibClearUsername)
    View ibClearUsername;
    @BindView(R2.id.etPassword)
    EditText etPassword;
    @BindView(R2.id.ibClearPassword)
    View ibClearPassword;
    @BindView(R2.id.tvAgreement)
    TextView tvAgreement;

    @BindView(R2.id.iv_password_visible)
    ImageView iv_password_visible;
    @BindView(R2.id.iv_check_box)
    ImageView iv_check_box;
    @BindView(R2.id.tv_bottom_service_protocol)
    TextView tv_bottom_service_protocol;
    @BindView(R2.id.tv_bottom_privacy_protocol)
    TextView tv_bottom_privacy_protocol;
    @BindView(R2.id.ll_bottom_tips)
    LinearLayout ll_bottom_tips;
    @BindView(R2.id.tv_bottom_company_no)
    TextView tv_bottom_company_no;
    @BindView(R2.id.tv_login_bottom_tips)
    TextView tv_login_bottom_tips;
    /**
     * Container whose top margin the keyboard listener makes negative to lift the form, and resets
     * to 0 when the lift is no longer needed.
     */
    @BindView(R2.id.resizeLinearLayout)
    RelativeLayout layoutContent;
    /**
     * Smallest gap in pixels (10 dp, converted in onCreate) the keyboard handler accepts below the
     * login button; a smaller measured gap triggers a lift.
     */
    private int keyboardGapPx;
    /**
     * Added to the content height when the keyboard handler measures the space below the login
     * button.
     */
    private int navigationBarHeight;

    /**
     * Builds the agree/disagree dialog once and re-shows it while privacyDialog is non-null; its
     * message is the linked text from makeSpannableString2 with the service and login protocol
     * addresses.
     */
    private void showPrivacyDialog() {
        if (privacyDialog == null) {
            String targetStr1 = getString(R.string.account_login_protocol1);
            String targetStr2 = getString(R.string.account_login_protocol2);
            String targetStr3 = getString(R.string.account_login_protocol3);
            String allStr = getString(R.string.account_login_privacy_policy_message);
            SpannableString spannedAllStr = new SpannableString(getString(R.string.account_login_privacy_policy_message));
            int beginIndex1 = allStr.indexOf(targetStr1);
            int beginIndex2 = allStr.indexOf(targetStr2);
            int beginIndex3 = allStr.indexOf(targetStr3);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            if (LanguageUtilOblatix.getCurrentLanguage().equals("ar")) {
                SpannableString spannableString1 = PrivateServiceUtil.makeSpannableString2(this, false, getResources().getString(R.string.account_login_privacy_policy_message1), PackageConfigUtil.getServiceProtocol(), PackageConfigUtil.getLoginProtocol());
                spannableStringBuilder.append(spannableString1);
            } else {
                SpannableString spannableString1 = PrivateServiceUtil.makeSpannableString2(this, false, getResources().getString(R.string.account_login_privacy_policy_message1), PackageConfigUtil.getServiceProtocol(), PackageConfigUtil.getLoginProtocol());
                spannableStringBuilder.append(spannableString1);
            }
            privacyDialog = new EDAlert.Builder(this)
                    .setMessage(spannableStringBuilder)
                    .enableMessageLinkSpan()
                    .setCancelable(false)
                    .setPositiveButton(getString(R.string.account_login_agree), getResources().getColor(R.color.brand_color), 0, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clearing the field after dismissing means the next call builds a
                            // fresh dialog instead of re-showing this one.
                            privacyDialog.dismiss();
                            privacyDialog = null;
                            // Selecting the box satisfies the check in the btnLogin branch, so
                            // later taps log in directly without this dialog.
                            iv_check_box.setSelected(true);
                            doLogin();
                        }
                    })
                    .setNegativeButton(getString(R.string.account_login_disagree), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            privacyDialog.dismiss();
                            privacyDialog = null;
                        }
                    })
                    .show();
        } else {
            // Reached only when a dialog was built but neither of its buttons has cleared the
            // field yet.
            privacyDialog.show();
        }
    }

    /**
     * LinkMovementMethod makes the clickable spans respond to taps, and the transparent highlight
     * stops a pressed link from being tinted.
     */
    private void setupAgreementText() {
        SpannableString span = PrivateServiceUtil.makeSpannableString2(this, false, getResources().getString(R.string.ez_saas_account_register_agreement5), PackageConfigUtil.getServiceProtocol(), PackageConfigUtil.getLoginProtocol());
        tvAgreement.setText(span);
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @OnClick({R2.id.ibClearUsername, R2.id.ibClearPassword, R2.id.iv_password_visible,
            R2.id.tvForgetPassword, R2.id.ys_back, R2.id.btnLogin, R2.id.tvRegister, R2.id.iv_check_box, R2.id.tv_bottom_service_protocol, R2.id.tv_bottom_privacy_protocol, R2.id.tv_bottom_company_no})
    public void onViewClicked(View view) {
        // One handler for every listed view, chosen by view id; the forgot-password branch passes
        // the username as typed, while the register branch trims it first.
        int id = view.getId();
        if (id == R.id.ibClearUsername) {
            etUsername.setText("");
        } else if (id == R.id.ibClearPassword) {
            etPassword.setText("");
        } else if (id == R.id.iv_password_visible) {
            // The eye icon's selected state records whether the password is shown in plain text;
            // the password watcher reads the same state to reapply that mode on each edit.
            if (iv_password_visible.isSelected()) {
                iv_password_visible.setSelected(false);
                etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                iv_password_visible.setSelected(true);
                etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // Puts the cursor back at the end after the mode change; the trimmed length is shorter
            // than the text when it ends in spaces, leaving the cursor before them.
            etPassword.setSelection(etPassword.getText().toString().trim().length());
        } else if (id == R.id.tvForgetPassword) {
            String account = etUsername.getText().toString();
            presenter.forgetPassword(account);
        } else if (id == R.id.ys_back) {
            onBackPressed();
        } else if (id == R.id.btnLogin) {
            // A login goes ahead only when the agreement box is selected; otherwise the privacy
            // dialog asks, and its agree button continues with doLogin.
            if (!iv_check_box.isSelected()) {
                showPrivacyDialog();
                return;
            }
            doLogin();
        } else if (id == R.id.tvRegister) {
            String account = etUsername.getText().toString().trim();
            presenter.register(account);
        } else if (id == R.id.iv_check_box) {
            // Flips the agreement state; updateLoginButton's result depends only on the two
            // fields, so the button's enabled state does not change here.
            iv_check_box.setSelected(!iv_check_box.isSelected());
            updateLoginButton();
        } else if (id == R.id.tv_bottom_service_protocol) {
            // Each of the three bottom links opens the hybrid web route with its own fixed URL.
            ARouter.getInstance()
                    .build("/hybrid/YsWebActivity")
                    .withString("URL", "https://service.brand.example/policy?id=878&f=app&policy=1")
                    .navigation();
        } else if (id == R.id.tv_bottom_privacy_protocol) {
            ARouter.getInstance()
                    .build("/hybrid/YsWebActivity")
                    .withString("URL", "https://service.brand.example/policy?id=880&f=app&policy=1")
                    .navigation();
        } else if (id == R.id.tv_bottom_company_no) {
            ARouter.getInstance()
                    .build("/hybrid/YsWebActivity")
                    .withString("URL", "https://files.vendor.example/mall/c113d651d7d798da7d1b5bf306b4d016.jpg?2091562283r")
                    .navigation();
        }
    }

    /**
     * Resets three stored video-monitor preferences (type 1, empty group serial and name) on every
     * attempt, even one that stops at validation. It then returns without a message when
     * PhoneUtil.checkPhone rejects the username, and calls presenter.login with an empty auth code
     * only when both fields are non-empty.
     */
    private void doLogin() {
        SPUtil.putInt("key_video_monitor_type", 1);
        SPUtil.putString("key_video_monitor_group_serial", "");
        SPUtil.putString("key_video_monitor_group_name", "");
        String account = etUsername.getText().toString();
        String pwd = etPassword.getText().toString();
        if (!PhoneUtil.checkPhone(account)) {
            return;
        }
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            presenter.login(account, pwd, "");
        }
    }

    private void updateLoginButton() {
        // Example: with a username, a 7-character password keeps the button disabled and 8
        // characters enable it; an empty username disables it whatever the password is.
        boolean enabled = !TextUtils.isEmpty(etUsername.getText()) && !TextUtils.isEmpty(etPassword.getText()) && etPassword.getText().length() >= 8;
        btnLogin.setEnabled(enabled);
    }

    @Override
    public void showAgreementDialog(String account) {
        if (null == agreementDialog) {
            agreementDialog = new AccountAgreementDialog(this, new AccountAgreementDialog.OnAgreeListener() {
                @Override
                public void onAgree() {
                    presenter.loginAgain();
                }
            });
        }
        agreementDialog.show();
    }

    @Override
    protected void initData() {
        presenter.start();
        presenter.showLoginRecord(loginRecord);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        setupAgreementText();
        ARouter.getInstance().inject(this);
        // the presenter registers itself through setPresenter
        new LoginPresenter(this);
        etUsername.setHint(R.string.account_login_phone_hint);
        etUsername.setInputType(PHONE_INPUT_TYPE);
        // Limits the username to 11 characters; longer typed or pasted input is cut off by the
        // filter.
        etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reapplies the mode chosen by the eye icon on every edit, so the password stays
                // masked or plain as selected.
                if (!iv_password_visible.isSelected()) {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                // The clear button is shown only while the field holds text.
                ibClearPassword.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same visibility rule as the password field; every username edit, including
                // setPhone, also recomputes the login button.
                ibClearUsername.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
                updateLoginButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        arrowBackLeftRight(ysArrow1);
        String tipsFormat = getResources().getString(R.string.ez_saas_account_login_bottom_tips1);
        String onlineServiceText = getResources().getString(R.string.ez_saas_account_login_bottom_tips2);
        String hotlineText = getResources().getString(R.string.ez_saas_account_login_bottom_tips_tel);
        // tipsFormat is a format template filled with onlineServiceText and hotlineText.
        // createLinkedText then searches the result for those same strings to place the links.
        SpannableString spannableString1 = createLinkedText(String.format(tipsFormat, onlineServiceText, hotlineText), onlineServiceText, hotlineText);
        tv_login_bottom_tips.setText(spannableString1);
        // Needed for the two spans from createLinkedText to receive taps.
        tv_login_bottom_tips.setMovementMethod(LinkMovementMethod.getInstance());
        tv_login_bottom_tips.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    public void showMessageDialog(String message) {
        // One-button dialog whose confirm listener has no action of its own.
        EzDialog.Builder builder = new EzDialog.Builder(this);
        builder.setMessage(message)
                .setPositiveButton(getString(R.string.ys_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.create().show();
    }

    @Override
    public void setPhone(String phone) {
        // Setting the text fires the username watcher, which updates the clear button and the
        // login button.
        etUsername.setText(phone);
    }

    private Runnable pendingTask;

    @Override
    public void onBackPressed() {
        // This screen always finishes; when no GuideMainActivity is recorded in LifecycleList, the
        // guide route is opened first so the user ends up there.
        if (LifecycleList.activityExist("GuideMainActivity")) {
            finish();
        } else {
            ARouter.getInstance()
                    .build("/LoginGuide/GuideMainActivity")
                    .navigation();
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Measures the navigation bar height and the 10 dp gap once, before the keyboard listener
        // that uses them is registered.
        navigationBarHeight = ViewUtil.getNavigationBarHeight(this);
        keyboardGapPx = ViewUtil.dp2px(this, 10);
        KeyboardHelper keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.addLayoutListener();
        keyboardHelper.setListener(new KeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardHide(int keyboardHeight) {
                LogUtils.logInfo("onKeyboardClose");
                // True only between a keyboard show callback and the next hide callback.
                keyboardShown = false;
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                // Writes the layout params back only when a lift is active, so nothing is re-laid
                // out otherwise.
                if (layoutParams.topMargin != 0) {
                    layoutParams.topMargin = 0;
                    layoutContent.setLayoutParams(layoutParams);
                }
            }

            @Override
            public void onKeyboardShow(int keyboardHeight) {
                keyboardShown = true;
                int[] screenLocation = new int[2];
                // Fills screenLocation with the button's on-screen x and y; only the y of its top
                // edge is used.
                btnLogin.getLocationOnScreen(screenLocation);
                int yInLoginWindow = screenLocation[1];
                // Space below the button: content height plus navigation bar minus button top
                // minus button height; for example 1800 + 120 - 1500 - 140 = 280 px.
                int gap = layoutContent.getHeight() + navigationBarHeight - yInLoginWindow - btnLogin.getHeight();
                // An earlier lift (a negative top margin) moves the button up and stretches the
                // content by as much each; adding twice the margin measures the gap unshifted.
                gap += 2 * ((ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams()).topMargin;
                // Too little room: the negative difference becomes the top margin, e.g.
                // keyboardGapPx 30 and gap 12 give a margin of -18, lifting the content by 18 px.
                if (gap < keyboardGapPx) {
                    int moveGap = gap - keyboardGapPx;
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    layoutParams.topMargin = moveGap;
                    layoutContent.setLayoutParams(layoutParams);
                } else {
                    // Enough room: undoes any earlier lift.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) layoutContent.getLayoutParams();
                    if (layoutParams.topMargin != 0) {
                        layoutParams.topMargin = 0;
                        layoutContent.setLayoutParams(layoutParams);
                    }
                }
                LogUtils.logInfo("onKeyboardPop");
            }
        });
        // Deferred through the view's message queue, so MainTabActivity is removed from
        // LifecycleList only after the current work finishes.
        tvAgreement.post(new Runnable() {
            @Override
            public void run() {
                LifecycleList.remove("MainTabActivity");
            }
        });
    }

    @Override
    public void onDestroy() {
        // Both dialogs are dismissed before super.onDestroy; only privacyDialog is set back to
        // null, and agreementDialog keeps its reference.
        if (null != agreementDialog) {
            agreementDialog.dismiss();
        }
        if (null != privacyDialog) {
            privacyDialog.dismiss();
            privacyDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Assigned directly by the generated ARouter injector in the same package, so the field must
     * not be private.
     */
    @Autowired(name = "EXTRA_LOGIN_RECORD")
    LoginRecord loginRecord;
    private final int bufferSize = 8;
    private long[] mHits = new long[bufferSize];
    private final long clickIntervalMillis = 2000;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AuthCodeEvent event) {
        String account = etUsername.getText().toString();
        String pwd = etPassword.getText().toString();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
            presenter.login(account, pwd, event.code);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showWaitingDialogWhenIdle() {
        // Waits until the main looper's queue is idle; returning false removes the idle handler,
        // so the dialog is shown once.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                showWaitingDialog(getString(R.string.ez_saas_account_loading));
                return false;
            }
        });
    }

    @Override
    public void showWaitingDialog(String message) {
        // Always shows the ys_logining_txt string, whatever message is passed in, so the loading
        // text sent by showWaitingDialogWhenIdle does not appear.
        super.showWaitingDialog(getResources().getString(R.string.ys_logining_txt), false);
    }

    @Override
    public void showForceOutMessage(String tips) {
        // Titled forced-logout notice with one button that dismisses it.
        EzDialog.Builder builder = new EzDialog.Builder(this);
        builder.setTitle(R.string.ys_login_force_out_title)
                .setMessage(tips)

                .setPositiveButton(getString(R.string.ys_known), getResources().getColor(R.color.brand_color), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false);

        builder.create().show();
    }

    @Override
    public void onDeviceLimitReached(LoginResponse response) {

        // The confirm button opens the device-removal route with the typed username and password
        // and the whole LoginResponse as EXTRA_DEVICE_LIST; cancel only dismisses.
        EzDialog.Builder builder = new EzDialog.Builder(this);
        builder.setMessage(R.string.ez_saas_account_device_limit_tips)
                .setPositiveButton(getString(R.string.ez_saas_account_device_limit_delete), getResources().getColor(R.color.brand_color), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ARouter.getInstance().build("/account/DeleteDeviceActivity")
                                .withString("EXTRA_USERNAME", etUsername.getText().toString())
                                .withString("EXTRA_PASSWORD", etPassword.getText().toString())
                                .withSerializable("EXTRA_DEVICE_LIST", response).navigation();
                        dialog.dismiss();
                    }
                }).setNegativeButton(getString(R.string.ez_saas_account_device_limit_cancle), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .setCancelable(false);
        builder.create().show();


    }

    @Override
    public void showLoading() {
        // Only hides the soft keyboard; the waiting dialog comes from the separate methods above.
        ViewUtil.hideKeyboard(btnLogin);
    }

    @Override
    public Activity getActivity() {
        return this;
    }


    @Override
    public void onAccountLocked() {
        // The deadline is kept in MMKV: with none stored (0), it is set to now plus 1000*60*30 =
        // 1,800,000 ms, which normally shows 30, or 29 when a second boundary passes between the
        // two time reads.
        if (MMKVUtil.getLockedTime() == 0) {
            MMKVUtil.setLockedTime(System.currentTimeMillis() + 1000 * 60 * 30);
            lockTimeText = String.valueOf(calculateRemainingMinutes(System.currentTimeMillis()));

        } else {
            long currentTime = System.currentTimeMillis();
            // With a stored deadline, the minutes left come from it; for example 12 min 30 s ahead
            // shows 12.
            lockTimeText = String.valueOf(calculateRemainingMinutes(currentTime));
            // A result of 0 (less than a minute on either side of the deadline) keeps the old
            // deadline; only -1 or lower starts a new 30-minute lock.
            if (calculateRemainingMinutes(currentTime) < 0) {
                MMKVUtil.setLockedTime(System.currentTimeMillis() + 1000 * 60 * 30);
                lockTimeText = String.valueOf(calculateRemainingMinutes(System.currentTimeMillis()));

            }
        }
        EzDialog.Builder builder = new EzDialog.Builder(this);
        // The minute count fills the ez_saas_account_locked_tips format string as text.
        builder.setTitle(R.string.ez_saas_account_locked)
                .setMessage(String.format(getResources().getString(R.string.ez_saas_account_locked_tips), lockTimeText))
                .setPositiveButton(getString(R.string.ys_known), getResources().getColor(R.color.brand_color), 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false);

        builder.create().show();
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_activity_login;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Opens this screen when MMKVUtil.isFeatureEnabled is true, and SelectPlatformActivity
     * otherwise; the Intent carries no extras, so loginRecord stays null.
     */
    public static void launch(Context context) {
        if (MMKVUtil.isFeatureEnabled()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else {
            context.startActivity(new Intent(context, SelectPlatformActivity.class));
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountRegisteredEvent event) {
        // Logs in right after registration with the event's credentials and a null auth code,
        // while the other paths pass an empty string or a received code; no field, phone or
        // checkbox check applies.
        presenter.login(event.username, event.password, null);
    }

    /**
     * Both onlineServiceText and hotlineText must occur in the text. Otherwise indexOf gives -1 and setSpan rejects the
     * negative start. Only the first occurrence of each is linked.
     */
    @NonNull
    private SpannableString createLinkedText(String text, String onlineServiceText, String hotlineText) {
        SpannableString spannableString1 = new SpannableString(text);
        int beginIndex1 = text.indexOf(onlineServiceText);
        int beginIndex2 = text.indexOf(hotlineText);
        // Both spans leave updateDrawState empty, so the linked words keep the plain text paint
        // instead of ClickableSpan's default underline and link color.
        ClickableSpan onlineCustomerClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/hybrid/YsWebActivity")
                        .withString("URL", "https://support.vendor.example")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        };
        ClickableSpan phoneCustomerClick = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Removes every "- " pair before dialing, e.g. "400- 123- 456" becomes
                // "400123456"; a lone hyphen or space is kept.
                final String telStr = hotlineText.replace("- ", "");
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telStr));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {

            }
        };
        spannableString1.setSpan(onlineCustomerClick, beginIndex1, beginIndex1 + onlineServiceText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(phoneCustomerClick, beginIndex2, beginIndex2 + hotlineText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString1;
    }

    private AccountAgreementDialog agreementDialog;
    private EDAlert privacyDialog;
    /**
     * Last result of calculateRemainingMinutes, returned again when parsing fails.
     */
    private long remainingMinutes;
    /**
     * Minutes text for the lock dialog, recomputed on each onAccountLocked.
     */
    private String lockTimeText;

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Written by the keyboard callbacks in onCreate.
     */
    private boolean keyboardShown = false;

    /**
     * Both times lose their milliseconds by being formatted to whole seconds and parsed back. The
     * result is the whole minutes left: 90 minutes left gives 90,
     * and 29 min 59 s gives 29. It turns negative once the lock time is a full minute past. On a
     * ParseException the previous result is returned.
     */
    private long calculateRemainingMinutes(long remainingTime) {


        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        // Format and parse both use the default time zone, so the round trip only drops the
        // milliseconds.
        String lockTime = simpleDateFormat.format(MMKVUtil.getLockedTime());
        // remainingTime is the current time as the callers pass it.
        String residueTime = simpleDateFormat.format(remainingTime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date endTime = format.parse(lockTime);
            Date startTime = format.parse(residueTime);
            // Milliseconds from the given time to the stored deadline; negative once the deadline
            // has passed.
            long ms = endTime.getTime() - startTime.getTime();//毫秒
            // Day and hour go only to the log lines below.
            Long day = ms / (1000 * 86400);
            Long hour = ms / (1000 * 3600) - day * 24;
            // Integer division truncates toward zero: -59 s gives 0 and -61 s gives -1.
            Long min = ms / (1000 * 60);

            Log.e("tag", "day =" + day);
            Log.e("tag", "hour =" + hour);
            Log.e("tag", "min =" + min);
            remainingMinutes = min;
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return remainingMinutes;


    }
}
