/*
 * Runs runtime permission requests through a helper activity and reports the outcome to a caller's
 * callback. The static entry points first check whether every permission is already held. On API
 * 23 and above, when any permission is missing, they register a one-shot broadcast receiver and
 * then launch this activity with the permissions, tips and description as intent extras. The
 * activity shows a top tips view and asks the system. From the result it broadcasts success,
 * broadcasts failure with the still-denied permissions, or shows a dialog that leads to the app's
 * settings page and asks again on return.
 */
package com.ys7.saas.common.core.util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ys7.saas.common.R;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.TopDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 权限申请工具类
 */
public class PermissionUtil extends AppCompatActivity {

    /**
     * Set only when the settings page is opened. onResume consumes it once to re-run the request,
     * so grants made in Settings are picked up.
     */
    private boolean checkPermissionAfterJumpToSettingsPage = false;

    /**
     * Action shared by the sender (this activity's result paths) and the receiver registered in
     * startPermissionRequestActivity. Both sides must use the same string.
     */
    public static final String ACTION_REQUEST_PERMISSION =
            "ACTION_REQUEST_PERMISSION";
    /**
     * Extra keys carrying the request from the static caller into the launched activity's intent.
     */
    public static final String INTENT_KEY_PERMISSIONS =
            "INTENT_KEY_PERMISSIONS";
    public static final String INTENT_KEY_PERMISSION_TIPS =
            "INTENT_KEY_PERMISSION_TIPS";
    public static final String INTENT_KEY_PERMISSION_DESC =
            "INTENT_KEY_PERMISSION_DESC";


    /**
     * 是否授权，true为授权，false为禁止
     */
    public static final String KEY_IS_GRANTED = "KEY_IS_GRANTED";
    /**
     * 禁止的权限名称列表
     */
    public static final String KEY_DENIED_LIST = "KEY_DENIED_LIST";

    /**
     * 权限名称列表
     */
    private ArrayList<String> permissionList;
    /**
     * 权限申请提示
     */
    private String tips;
    /**
     * 权限申请提示对话框
     */
    private TopDialog topDialog;
    /**
     * 询问引导对话框
     */
    private EzDialog alertDialog;

    /**
     * 对权限回调的处理
     */
    public interface OnPermissionsCallback {

        /**
         * 同意授权
         */
        void onGranted();

        /**
         * 拒绝授权
         *
         * @param deniedPermissions 拒绝授权的权限名称列表
         */
        void onDenied(List<String> deniedPermissions);

        /**
         * 请求前回调，默认直接继续请求
         */
        default void onPreRequest(Runnable goOnRequestRunnable) {
            // The default proceeds at once. An implementation may delay the run call or skip it.
            // If it never runs, no receiver is registered and no activity starts, so neither
            // onGranted nor onDenied is called.
            goOnRequestRunnable.run();
        }
    }

    /**
     * 对权限回调的处理
     */
    public interface OnPermissionCallback {

        /**
         * 同意授权
         */
        void onGranted();

        /**
         * 拒绝授权
         */
        void onDenied();

        /**
         * Unlike the multi-permission interface, this has no default. Single-permission callers
         * must call goOnRequestRunnable.run() themselves for the request to proceed.
         */
        void onPreRequest(Runnable goOnRequestRunnable);
    }


    /**
     * Single-permission adapter. The denied list is dropped. onPreRequest is passed on to
     * callback.onPreRequest.
     */
    public static void requestPermission(Context context, String permission,
                                         @NonNull String tips,
                                         @NonNull String permissionDesc,
                                         @NonNull final OnPermissionCallback callback) {
        requestPermissions(context, new String[]{permission}, tips, permissionDesc,
                new OnPermissionsCallback() {
                    @Override
                    public void onGranted() {
                        callback.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> deniedPermissions) {
                        callback.onDenied();
                    }

                    @Override
                    public void onPreRequest(Runnable goOnRequestRunnable) {
                        callback.onPreRequest(goOnRequestRunnable);
                    }
                });
    }

    /**
     * Below API 23, permissions are granted at install, so onGranted is called at once. Otherwise
     * onGranted is called synchronously only when every permission is already held. For example,
     * with CAMERA held and RECORD_AUDIO not, the request activity is started for both.
     */
    public static void requestPermissions(Context context, String[] permissions,
                                          @NonNull String tips,
                                          @NonNull String permissionDesc,
                                          @NonNull OnPermissionsCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isPermissionsGranted(context, permissions)) {
                callback.onGranted();
            } else {
                startPermissionRequestActivity(context, permissions, tips, permissionDesc, callback);
            }
        } else {
            callback.onGranted();
        }
    }

    /**
     * Stops at the first permission not granted. An empty array returns true.
     */
    private static boolean isPermissionsGranted(Context context, String[] permission) {
        for (String aPermission : permission) {
            if (ContextCompat.checkSelfPermission(context, aPermission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void startPermissionRequestActivity(final Context context, final String[] permissions,
                                                       @NotNull final String tips,
                                                       @NonNull final String permissionDesc,
                                                       @NotNull final OnPermissionsCallback callback) {
        // Everything below happens only when the callback runs the Runnable, so onPreRequest can
        // show its own prompt first.
        callback.onPreRequest(new Runnable() {
            @Override
            public void run() {
                // The receiver is registered before the activity starts, so a listener exists by
                // the time the result is broadcast.
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Unregisters on the first delivery, so each request's receiver handles
                        // exactly one result.
                        context.unregisterReceiver(this);
                        if (intent.getBooleanExtra(KEY_IS_GRANTED, false)) {
                            callback.onGranted();
                        } else {
                            // The list holds the permissions that were still denied when the
                            // result was sent. It is empty on success.
                            callback.onDenied(intent.getStringArrayListExtra(KEY_DENIED_LIST));
                        }
                    }
                };
                IntentFilter filter = new IntentFilter(ACTION_REQUEST_PERMISSION);
                // From API 33 the exported flag must be given. RECEIVER_NOT_EXPORTED keeps other
                // apps from delivering this action.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(receiver, filter);
                }

                boolean isActivityContext = context instanceof Activity;
                final Intent intent = new Intent(context, PermissionUtil.class);
                ArrayList<String> permissionsList = new ArrayList<String>(permissions.length);
                permissionsList.addAll(Arrays.asList(permissions));
                intent.putStringArrayListExtra(INTENT_KEY_PERMISSIONS, permissionsList);
                intent.putExtra(INTENT_KEY_PERMISSION_TIPS, tips);
                intent.putExtra(INTENT_KEY_PERMISSION_DESC, permissionDesc);

                // Starting an activity from a non-activity context, such as the application
                // context, requires FLAG_ACTIVITY_NEW_TASK.
                if (!isActivityContext) {
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);

                // Zero animations suppress the launch transition; finish() does the same for the
                // exit.
                if (isActivityContext) {
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            }
        });
    }

    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the permissions and tips are cached here; showTipsView re-reads the description
        // from the intent.
        permissionList = getIntent().getStringArrayListExtra(INTENT_KEY_PERMISSIONS);
        tips = getIntent().getStringExtra(INTENT_KEY_PERMISSION_TIPS);

        doRequestPermissions();
    }

    /**
     * The dialog is built once and reused while alertDialog is non-null, so its label and action
     * come from the flag given at build time. The positive button clears the field so the next
     * call rebuilds; the negative button finishes the activity instead.
     */
    private void showExplanationDialog(final boolean tryRequestPermission) {
        if (alertDialog == null) {
            String positiveText = tryRequestPermission ? "同意授权" : "前往设置";
            alertDialog = new EzDialog.Builder(this)
                    .setTitle("权限申请")
                    .setMessage(tips)
                    .setCancelable(false)
                    .setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissTipsView();
                            // True asks the system again. False opens Settings, and onResume
                            // requests again when the user returns.
                            if (tryRequestPermission) {
                                doRequestPermissions();
                            } else {
                                jumpToSystemSettingPage();
                            }
                            alertDialog = null;
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dismissTipsView();
                            performRequestFail();
                        }
                    })
                    .create();
        }
        // Guarded so repeated calls don't stack a second show.
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    /**
     * Uses the fixed request code 1. onRequestPermissionsResult doesn't check the code, because
     * this is the only request this activity makes.
     */
    private void doRequestPermissions() {
        // 进行权限请求
        String[] permissions = new String[permissionList.size()];
        permissionList.toArray(permissions);

        // The tips view stays up alongside the system prompt, and each result path dismisses it.
        showTipsView(tips);
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    /**
     * Rechecks each permission rather than trusting the last result, so one granted meanwhile in
     * Settings is left out of the denied list. It then finishes the activity.
     */
    private void performRequestFail() {
        // 权限申请失败
        ArrayList<String> deniedList = new ArrayList<>();
        for (String permission : permissionList) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }
        Intent intent = new Intent(ACTION_REQUEST_PERMISSION);
        intent.putExtra(KEY_IS_GRANTED, false);
        intent.putExtra(KEY_DENIED_LIST, deniedList);
        // setPackage limits delivery to this app's own receivers.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset before requesting, so a later resume doesn't repeat the request.
        if (checkPermissionAfterJumpToSettingsPage) {
            checkPermissionAfterJumpToSettingsPage = false;
            doRequestPermissions();
        }
    }

    /**
     * Returns true as soon as any listed permission has shouldShowRequestPermissionRationale true.
     * That is true after an earlier plain denial. It is false for granted permissions and when the
     * system will no longer show the prompt.
     */
    private boolean canApplyPermission() {

        boolean hasRationablePermission = false;
        for (String permission : permissionList) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                hasRationablePermission = true;
                break;
            }
        }
        return hasRationablePermission;
    }

    private void jumpToSystemSettingPage() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        // Falls back to the general application settings list when no activity handles the per-app
        // details page.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            startActivity(new Intent(Settings.ACTION_APPLICATION_SETTINGS));
        }
        // Set after launching Settings, so the onResume on returning re-runs the request.
        checkPermissionAfterJumpToSettingsPage = true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ArrayList<String> deniedList = new ArrayList<>(permissions.length);
        boolean isAllGranted = true;
        // grantResults matches permissions by index. Empty arrays mean the request was interrupted,
        // which is reported as a failure.
        if (grantResults.length == 0) {
            dismissTipsView();
            performRequestFail();
            return;
        }
        // grantResults is read by the same index as permissions.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isAllGranted = false;
                deniedList.add(permissions[i]);
            }
        }
        if (isAllGranted) {
            // 权限申请成功
            dismissTipsView();
            Intent intent = new Intent(ACTION_REQUEST_PERMISSION);
            intent.putExtra(KEY_IS_GRANTED, true);
            // The denied list is empty here but still attached, so the receiver gets a non-null
            // list either way.
            intent.putStringArrayListExtra(KEY_DENIED_LIST, deniedList);
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
            finish();
        } else {
            // 权限申请被拒绝
            boolean canApplyPermission = canApplyPermission();
            // When no listed permission has a rationale pending, it shows the dialog with false,
            // whose button opens Settings. When at least one has, it reports failure at once.
            // Example: CAMERA denied with "don't ask again" gives no rationale, so the Settings
            // dialog appears.
            if (!canApplyPermission) {
                showExplanationDialog(canApplyPermission);
            } else {
                dismissTipsView();
                performRequestFail();
            }
        }
    }

    /**
     * 展示申请权限的提示信息
     *
     * @param tips 提示信息
     */
    private void showTipsView(String tips) {
        // The second line is the description passed by the caller.
        topDialog = TopDialog.show(this, tips,
                getIntent().getStringExtra(INTENT_KEY_PERMISSION_DESC));
    }

    private void dismissTipsView() {
        // The null check lets every result path call this even when the view is already gone.
        if (topDialog != null && topDialog.isShowing()) {
            topDialog.dismiss();
            topDialog = null;
        }
    }
}
