/*
 * Runs the account security screen: it shows the bound phone and e-mail and sends each row to its
 * own flow. onViewClicked routes the password, device and cancellation rows directly. The phone
 * and e-mail rows go to the presenter as codes 1 and 2, and the contract's bound and unbound
 * callbacks choose between a verification dialog and a modify screen. showPhone and showEmail fill
 * the two text views, and a RefreshUserInfoEvent reloads them. Logout stops push first and clears
 * session data only inside that callback.
 */
package com.ys7.saas.mine.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.router.PushNavigator;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.contract.AccountSecurityContract;
import com.ys7.saas.mine.ui.presenter.AccountSecurityPresenter;
import com.ys7.saas.mine.ui.widget.AuthModifyEmailTypeDialog;
import com.ys7.saas.mine.ui.widget.ChooseAuthTypeDialog;
import com.ys7.sass.account.util.UserData;
import com.ys7.saas.tools.SPUtil;
import com.ys7.user_sdk.http.event.RefreshUserInfoEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * AccountSecurityActivity's route; other screens navigate here by this exact string.
 */
@Route(path = "/mie/AccountSecurityActivity")
public class AccountSecurityActivity extends YsBaseActivity implements AccountSecurityContract.View {

    @BindView(R.id.ll_modify_password)
    LinearLayout llModifyPassword;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_device)
    LinearLayout llDevice;
    @BindView(R.id.ll_account_cancellation)
    LinearLayout llAccountCancel;
    @BindView(R.id.tvLogout)
    TextView tvLogout;
    @BindView(R.id.flNavBack)
    FrameLayout flNavBack;
    /**
     * Created on the first showEmailBound call and reused after that.
     */
    private AuthModifyEmailTypeDialog modifyEmailTypeDialog;
    private AccountSecurityContract.Presenter presenter;

    /**
     * Created on the first showPhoneBound call; its listeners dismiss it through this field.
     */
    private ChooseAuthTypeDialog authTypeDialog;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected boolean registerEventBus() {
        // Opts in to EventBus; onRefreshUserInfoEvent depends on this registration.
        return true;
    }

    @Override
    protected void initData() {
        // The next call dereferences presenter, so building the presenter must lead to
        // setPresenter before it returns.
        new AccountSecurityPresenter(this);
        // The bound phone and e-mail are shown as soon as the screen opens.
        presenter.loadSecurityInfo();
    }

    @Override
    protected void initView() {
        // The text views used by showPhone and showEmail are null until this binding runs.
        ButterKnife.bind(this);

    }

    @Override
    public void setPresenter(AccountSecurityContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showPhone(String phone) {
        tvPhone.setText(phone);
    }

    @Override
    public void showEmail(String email) {
        tvEmail.setText(email);
    }

    @OnClick({R.id.ll_account_cancellation, R.id.ll_device, R.id.ll_email, R.id.ll_phone, R.id.ll_modify_password, R.id.tvLogout, R.id.flNavBack})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_modify_password) {
            ARouter.getInstance().build("/mie/ModifyPasswordActivity").navigation();
        } else if (id == R.id.ll_phone) {
            // Phone and e-mail are not routed here: the presenter gets code 1 for phone and 2 for
            // e-mail, unlike the other rows.
            presenter.handleItemClick(1);
        } else if (id == R.id.ll_email) {
            presenter.handleItemClick(2);
        } else if (id == R.id.ll_device) {
            ARouter.getInstance().build("/mie/DevicesManagerActivity").navigation();
        } else if (id == R.id.ll_account_cancellation) {
            ARouter.getInstance().build("/mie/AccountCancellationActivity").navigation();
        } else if (id == R.id.tvLogout) {
            logout();
        } else if (id == R.id.flNavBack) {
            onBackPressed();
        }
    }

    /**
     * Logged-out users go straight to login. Logged-in users confirm first, then push is stopped,
     * and the session is cleared only after that callback runs.
     */
    private void logout() {
        if (AppManager.isLogin()) {
            new EzDialog.Builder(getActivity()).setMessage(R.string.ez_saas_mine_logout_message)
                    .setNegativeButton(getString(R.string.ys_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.ys_confirm), getResources().getColor(R.color.brand_color), 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The waiting dialog stays up until stopEzPush's onComplete fires,
                            // whatever its success value.
                            showWaitingDialog();
                            ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service")
                                    .stopEzPush(new PushNavigator.OnPushUnRegisterListener() {
                                        @Override
                                        public void onComplete(boolean success) {
                                            // logout proceeds regardless of the unregister result
                                            try {
                                                dismissWaitingDialog();
                                                // Session state is cleared before any screen closes:
                                                // AppManager.logout, then the cached APP_DATA_BEAN
                                                // string is set to empty, then the user data is
                                                // cleared.
                                                AppManager.logout();
                                                SPUtil.putString("APP_DATA_BEAN", "");
                                                Activity activity = getActivity();
                                                UserData.clearUserData();
                                                // getActivity returns this screen, so the check
                                                // avoids finishing it again when it is already
                                                // closing.
                                                if (activity != null && !activity.isFinishing()) {
                                                    activity.finish();
                                                }
                                                // Runs after this screen's own finish; the login
                                                // screen is opened last.
                                                LifecycleList.killActivity();
                                                ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login")
                                                        .toLogin();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                                // An exception in any earlier step leaves the user
                                                // here with a failure toast, and steps that already
                                                // ran stay done.
                                                showToast("退出失败,请重试");
                                                dismissWaitingDialog();
                                            }
                                        }
                                    });

                        }
                    })
                    .create()
                    .show();
        } else {
            ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login")
                    .toLogin();
        }
    }

    @Override
    public void showPassword(String message) {
        // The message is only shown as a toast; no view on this screen changes.
        ToastUtils.toast(message);
    }

    @Override
    public void showPhoneUnbound() {
        ARouter.getInstance().build("/mie/ModifyPhoneActivity").navigation();
    }

    @Override
    public void showEmailBound() {
        // The dialog is built once and reused. Its listeners read UserData.getUserBean() on each tap,
        // so a reused dialog still passes the current email and phone.
        if (modifyEmailTypeDialog == null) {
            modifyEmailTypeDialog = new AuthModifyEmailTypeDialog(this, new AuthModifyEmailTypeDialog.OnSelectPhotoTypeListener() {
                @Override
                public void onChooseEmail() {
                    // EXTRA_PHONE_NUMBER carries the e-mail address here; EXTRA_AUTH_TYPE is "2"
                    // on the e-mail choice and "1" on the phone choice, and
                    // EXTRA_ACCOUNT_AUTH_TYPE is "2" for both.
                    ARouter.getInstance().build("/mie/AccountAuthCodeActivity").withString("EXTRA_PHONE_NUMBER", UserData.getUserBean().email).withString("EXTRA_ACCOUNT_AUTH_TYPE", "2").withString("EXTRA_AUTH_TYPE", "2").navigation();

                }

                @Override
                public void onChoosePhone() {
                    ARouter.getInstance().build("/mie/AccountAuthCodeActivity").withString("EXTRA_PHONE_NUMBER", UserData.getUserBean().phone).withString("EXTRA_ACCOUNT_AUTH_TYPE", "2").withString("EXTRA_AUTH_TYPE", "1").navigation();
                }
            });
            modifyEmailTypeDialog.show();
        } else {
            modifyEmailTypeDialog.show();
        }
    }

    @Override
    public void showEmailUnbound() {
        ARouter.getInstance().build("/mie/ModifyEmailActivity").navigation();
    }

    @Override
    public void showPhoneBound() {
        // Built once; the listeners reach authTypeDialog through the field, which is assigned
        // before any tap can happen.
        if (authTypeDialog == null) {
            authTypeDialog = new ChooseAuthTypeDialog(this, new ChooseAuthTypeDialog.OnSelectPhotoTypeListener() {
                @Override
                public void onChooseEmail() {
                    authTypeDialog.dismiss();
                    // Same routing as showEmailBound, except that the account auth type is "1".
                    ARouter.getInstance().build("/mie/AccountAuthCodeActivity").withString("EXTRA_PHONE_NUMBER", UserData.getUserBean().email).withString("EXTRA_ACCOUNT_AUTH_TYPE", "1").withString("EXTRA_AUTH_TYPE", "2").navigation();
                }

                @Override
                public void onChoosePhone() {
                    authTypeDialog.dismiss();
                    ARouter.getInstance().build("/mie/AccountAuthCodeActivity").withString("EXTRA_PHONE_NUMBER", UserData.getUserBean().phone).withString("EXTRA_ACCOUNT_AUTH_TYPE", "1").withString("EXTRA_AUTH_TYPE", "1").navigation();
                }
            });
            authTypeDialog.show();
        } else {
            authTypeDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfoEvent(RefreshUserInfoEvent event) {
        // Runs on the main thread, so presenter callbacks from the reload can update the text
        // views directly.
        presenter.loadSecurityInfo();
    }

}
