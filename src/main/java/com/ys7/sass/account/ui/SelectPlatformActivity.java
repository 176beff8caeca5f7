/*
 * Lets the user choose between two platform modes, kept as the yzj-mode flag in MMKV and
 * CustomUtil. initView marks the current choice and wires the two buttons to listeners that call
 * back into switchPlatform. Switching while logged in asks for confirmation; logout then stops
 * push, clears account state, stores the new mode and routes to the login screen.
 */
package com.ys7.sass.account.ui;

import android.content.DialogInterface;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.account.R;
import com.ys7.saas.common.core.application.AppManager;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.PushNavigator;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.custom.CustomUtil;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;

public class SelectPlatformActivity extends YsBaseActivity {
    /**
     * Set from the is_logged intent extra in initView and read by both button listeners to choose
     * between switching platforms and going straight to login.
     */
    boolean isLoggedIn = false;

    @Override
    protected int provideLayoutId() {
        return R.layout.activity_select_platform;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        boolean currentIsYzjMode = MMKVUtil.isYzjMode();
        ConstraintLayout layoutSyzj = findViewById(R.id.layout_syzj);
        ConstraintLayout layoutYzj = findViewById(R.id.layout_yzj);
        isLoggedIn = getIntent().getBooleanExtra("is_logged", false);
        boolean platformSelected = MMKVUtil.isPlatformSelected();
        // With neither a login nor an earlier selection, both layouts keep their layout-defined
        // background, so neither mode is shown as chosen.
        if (isLoggedIn || platformSelected) {
            if (currentIsYzjMode) {
                layoutSyzj.setBackground(getResources().getDrawable(R.drawable.item_unselect_bg));
                layoutYzj.setBackground(getResources().getDrawable(R.drawable.item_select_bg));
            } else {
                layoutSyzj.setBackground(getResources().getDrawable(R.drawable.item_select_bg));
                layoutYzj.setBackground(getResources().getDrawable(R.drawable.item_unselect_bg));
            }
        }
        // Both listeners receive the same mode snapshot read once at the top of this method.
        findViewById(R.id.use_syzj).setOnClickListener(new SelectPlatformActivity$1(this, currentIsYzjMode));
        findViewById(R.id.use_yzj).setOnClickListener(new SelectPlatformActivity$2(this, currentIsYzjMode));
    }

    final void switchPlatform(boolean useYzjMode) {
        // The real login state is checked again here; if it is false, the login route opens
        // without confirmation and the stored mode is left unchanged.
        if (AppManager.isLogin()) {
            String message;
            if (useYzjMode) {
                message = "是否确定退出当前登录，切换为易智居模式";
            } else {
                message = "是否确定退出当前登录，切换为商业智居模式";
            }
            new EzDialog.Builder(getThisActivity())
                    .setMessage(message)
                    .setNegativeButton(getString(R.string.ys_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton(getString(R.string.ys_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The chosen mode is applied only after logout has finished its work,
                            // not here.
                            logout(useYzjMode);
                        }
                    })
                    .create().show();
        } else {
            ARouter.getInstance()
                    .build("/account/LoginActivity")
                    .navigation();
        }
    }
    private void logout(boolean useYzjMode) {
        // The waiting dialog stays up until the push unregister callback fires; isSuccess is not
        // checked, so logout proceeds either way.
        showWaitingDialog("退出中...");
        ARouterServiceProvider
                .provide(PushNavigator.PushModuleService.class, "/push/service")
                .stopEzPush(new PushNavigator.OnPushUnRegisterListener() {
                    @Override
                    public void onComplete(boolean isSuccess) {
                        try {
                            AppManager.logout();
                            // Resets cached app data, the organization id and the video monitor
                            // settings to fixed defaults: empty strings, -1 and 1.
                            SPUtil.put("APP_DATA_BEAN", "");
                            SPUtil.put("DeviceCache.ORGANIZATION_ID", -1L);
                            SPUtil.put("key_video_monitor_type", 1);
                            SPUtil.put("key_video_monitor_group_serial", "");
                            SPUtil.put("key_video_monitor_group_name", "");
                            // The dialog is dismissed and this activity finished only if it is not
                            // already finishing; the mode update and navigation below run in both
                            // cases.
                            if (!getThisActivity().isFinishing()) {
                                dismissWaitingDialog();
                                finish();
                            }
                            // The mode goes to both the in-memory flag and MMKV before the login
                            // route is opened.
                            if (useYzjMode) {
                                CustomUtil.yzjMode = true;
                                MMKVUtil.setYzjMode(true);
                            } else {
                                CustomUtil.yzjMode = false;
                                MMKVUtil.setYzjMode(false);
                            }
                            ARouter.getInstance()
                                    .build("/account/LoginActivity")
                                    .navigation();
                            // Removes the main tab entry from LifecycleList after navigation to
                            // login has been started.
                            LifecycleList.remove("MainTabActivity");
                        } catch (Exception e) {
                            // Any exception above shows a retry toast and hides the dialog; steps
                            // that already ran, such as AppManager.logout, are not undone.
                            e.printStackTrace();
                            showToast("退出失败,请重试");
                            dismissWaitingDialog();
                        }
                    }
                });
    }
}
