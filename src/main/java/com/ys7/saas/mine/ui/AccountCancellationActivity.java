/*
 * Runs the account-cancellation screen: the back control finishes it, and the next button hands a
 * cancel request with an empty string to the presenter. The presenter talks back through the View
 * contract. showCancelling shows a one-button notice. showCancelled shows a confirm dialog that
 * routes to /mie/CancellationAuthCodeActivity, carrying the user's mobile number as
 * EXTRA_USERNAME. The presenter field is reached only through setPresenter, so it must be set
 * before the next button is tapped.
 */
package com.ys7.saas.mine.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.mine.R;
import com.ys7.saas.mine.ui.contract.AccountCancellationContract;
import com.ys7.saas.mine.ui.presenter.AccountCancellationPresenter;
import com.ys7.sass.account.util.PhoneUtil;
import com.ys7.sass.account.util.UserData;

/**
 * AccountSecurityActivity opens this screen by this exact route string, so the two must change
 * together.
 */
@Route(path = "/mie/AccountCancellationActivity")
public class AccountCancellationActivity extends YsBaseActivity implements AccountCancellationContract.View {

    @BindView(R.id.ys_back)
    View viewBack;
    @BindView(R.id.btnNext)
    Button btnNext;
    @BindView(R.id.arrow_1)
    YsTextView ysArrow1;
    private AccountCancellationContract.Presenter presenter;
    /**
     * Starts empty and is filled only in showCancelled when mobile is non-null; the confirm button
     * forwards whatever it holds, so a null mobile sends an empty username.
     */
    private String phoneNumber = "";


    @Override
    protected int provideLayoutId() {
        return R.layout.activity_account_cancellation;
    }

    @Override
    protected void initData() {
        arrowBackLeftRight(ysArrow1);
    }

    @Override
    protected void initView() {
        // Binding fills the @BindView fields and wires both click targets to onViewClicked;
        // nothing may touch those fields before this runs.
        ButterKnife.bind(this);
        // The new instance is not kept here; presenter is assigned only in setPresenter, which
        // onViewClicked depends on.
        new AccountCancellationPresenter(this);
        LifecycleList.put(this);
    }

    @Override
    public void showCancelling() {
        // The dialog cannot be cancelled, so its single button is the only way to close it.
        new EzDialog.Builder(this).setMessage(
                getString(R.string.ez_saas_mine_account_settings_account_cancellation_is_cancel))
                .setPositiveButton(
                        getString(R.string.ys_known),
                        getResources().getColor(R.color.brand_color),
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setCancelable(false)
                .create()
                .show();
    }

    @OnClick({R.id.ys_back, R.id.btnNext})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ys_back) {
            finish();
        } else if (id == R.id.btnNext) {
            presenter.cancelAccount("");
        }
    }

    @Override
    public void showCancelled() {
        String message = "";
        // With a null mobile the message stays empty and phoneNumber keeps its earlier value,
        // which is "" unless a previous call set it.
        if (UserData.getUserBean().mobile != null) {
            phoneNumber = UserData.getUserBean().mobile;
            // Only the text shown gets the masked number; the unmasked phoneNumber is what the
            // confirm button passes on.
            message = String.format(
                    getResources().getString(R.string.ez_saas_mine_account_settings_account_cancellation_dialog_send_code),
                    PhoneUtil.maskPhone(
                            phoneNumber
                    ));
        }
        new EzDialog.Builder(this).setMessage(
                message)
                .setPositiveButton(
                        getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_sure1),
                        getResources().getColor(R.color.brand_color),
                        0,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Registers this activity in LifecycleList again, after the
                                // registration in initView, before routing to the auth-code
                                // screen.
                                LifecycleList.put(AccountCancellationActivity.this);
                                ARouter.getInstance().build("/mie/CancellationAuthCodeActivity").withString("EXTRA_USERNAME", phoneNumber).navigation();
                                dialog.dismiss();
                            }
                        }).setNegativeButton(
                        getString(R.string.ez_saas_mine_account_settings_modify_phone_auth_code_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                .setCancelable(false)
                .create()
                .show();
    }


    @Override
    public void setPresenter(AccountCancellationContract.Presenter presenter) {
        // This is the only assignment of presenter; onViewClicked dereferences it when the next
        // button is tapped.
        this.presenter = presenter;
    }

    @Override
    public Activity getActivity() {
        // Gives the presenter an Activity for the contract; it is always this screen itself.
        return this;
    }
}
