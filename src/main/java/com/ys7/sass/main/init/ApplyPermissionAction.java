/*
 * Chain step that checks permissions at most once per day and holds the chain until the check
 * resolves. The time of the last check is kept in SPUtil, and within 24 hours of it the step
 * advances at once. Otherwise a PermissionHelper checks the grant, and a missing grant leads to an
 * explanation dialog and then either a system request or a settings hint. The granted and denied
 * callbacks and the settings dialog each end in startNext. The host activity must forward
 * permission results through handlePermissionResult.
 */
package com.ys7.sass.main.init;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.main.ui.WelcomeActivity;

/**
 * 权限申请
 */
@Deprecated
public class ApplyPermissionAction extends AbsAction {
    /**
     * 权限请求码
     */
    public static final int PERMISSION_REQUEST_CODE = 3;

    private final String[] permissions = new String[]{};

    private final Context context;

    private PermissionHelper permissionHelper;

    public ApplyPermissionAction(Context context) {
        this.context = context;
        // Turns off automatic advancing; checkPermission, a dialog button or a permission callback
        // calls startNext instead.
        setProceedNext(false);
    }

    @Override
    public void execute() {
        checkPermission();
    }

    /**
     * 权限检查
     */
    private void checkPermission() {
        long lastCheckTime = SPUtil.getLong("check_permission_time", 0L);

        // 上次检查超过一天 或无记录，需要再次检查权限
        if (System.currentTimeMillis() - lastCheckTime > 24 * 60 * 60 * 1000) {
            // The cast requires the context to be an Activity; the denial callbacks further cast
            // it to WelcomeActivity.
            permissionHelper = new PermissionHelper((Activity) context, permissions, PERMISSION_REQUEST_CODE);
            boolean hasPermission = permissionHelper.checkSelfPermission(permissions);
            // 记录检验时间
            SPUtil.putLong("check_permission_time", System.currentTimeMillis());
            if (hasPermission) {
                startNext();
            } else {
                showPermissionDialog();
            }
        } else {
            startNext();
        }
    }

    /**
     * 申请权限对话框
     */
    private void showPermissionDialog() {
        new EzDialog.Builder(context)
                .setTitle("")
                .setMessage("我们需要申请设备信息权限，将用于设备标记以及账号安全绑定")
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showSettingsDialog();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        permissionHelper.request(new PermissionHelper.PermissionCallback() {
            @Override
            public void onIndividualPermissionGranted(String[] grantedPermission) {
            }

            @Override
            public void onPermissionDenied() {
                ((WelcomeActivity)context).showToast("缺少权限，使用可能会有异常");
                startNext();
            }

            @Override
            public void onPermissionDeniedBySystem() {
                ((WelcomeActivity)context).showToast("缺少权限，使用可能会有异常");
                startNext();
            }

            @Override
            public void onPermissionGranted() {
                startNext();
            }
        });
    }

    /**
     * 跳转设置页面对话框
     */
    private void showSettingsDialog() {
        new EzDialog.Builder(context)
                .setTitle("")
                .setMessage("您可以自行在\"设置-应用管理\"，打开权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startNext();
                    }
                })
                .setCancelable(false)
                .create().show();
    }

    /**
     * 权限申请回调
     */
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Null until a daily check has run; until then, results are ignored.
        if (permissionHelper != null) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
