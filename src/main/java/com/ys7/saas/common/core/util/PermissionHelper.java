package com.ys7.saas.common.core.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.ys7.sass.main.privacy.PrivacyMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one runtime permission request for either an Activity or a Fragment. Exactly one should be
 * set, and activity is used when it is non-null.
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private final String[] permissions;
    private boolean showRational;
    private Activity activity;
    private Fragment fragment;
    /**
     * Must equal the code the host passes into onRequestPermissionsResult, or the result is
     * ignored.
     */
    private final int REQUEST_CODE;
    private PermissionCallback mPermissionCallback;

    /**
     * Instantiates a new Permission helper.
     *
     * @param activity Activity
     * @param permissions the Permissions set to  Asked at Runtime
     * @param REQUEST_CODE the Request code of Permission Request
     */
    public PermissionHelper(Activity activity, String[] permissions, int REQUEST_CODE) {
        this.activity = activity;
        this.permissions = permissions;
        this.REQUEST_CODE = REQUEST_CODE;
        checkIfPermissionPresentInAndroidManifest();
    }

    /**
     * Instantiates a new Permission helper.
     *
     * @param fragment fragment
     * @param permissions the Permissions set to  Asked at Runtime
     * @param REQUEST_CODE the Request code of Permission Request
     */
    public PermissionHelper(Fragment fragment, String[] permissions, int REQUEST_CODE) {
        this.fragment = fragment;
        this.permissions = permissions;
        this.REQUEST_CODE = REQUEST_CODE;
        checkIfPermissionPresentInAndroidManifest();
    }

    private PermissionHelper(Activity activity, Fragment fragment, String[] permissions, int REQUEST_CODE) {
        this.activity = activity;
        this.fragment = fragment;
        this.permissions = permissions;
        this.REQUEST_CODE = REQUEST_CODE;
        checkIfPermissionPresentInAndroidManifest();
    }

    /**
     * Only permissions not yet granted are sent to the system dialog.
     */
    private String[] filterNotGrantedPermission(String[] permissions) {
        List<String> notGrantedPermissions = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(permission);
            }
        }
        return notGrantedPermissions.toArray(new String[notGrantedPermissions.size()]);
    }

    /**
     * Unchecked cast. A detached fragment gives a null context.
     */
    private <T extends Context> T getContext() {
        return activity != null ? (T) activity : (T)fragment.getContext();
    }

    /**
     * @desc  Check if this permission has been denied several times
     * @param permissions
     * @return true if permission is denied else
     */
    private boolean shouldShowRational(final String[] permissions) {
        for (String permission : permissions) {
            if (activity != null) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    return true;
                }
            } else {
                if (fragment.shouldShowRequestPermissionRationale(permission)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Check permission state fast
     *
     * @return True if all permission is granted, else False
     */
    public boolean checkSelfPermission(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void checkIfPermissionPresentInAndroidManifest() {
    }

    /**
     * Check if the permission is registered in the manifest file
     *
     * @param permission the name of the permissions
     * @return true if the permission has been registered in the manifest, false if not
     */
    public boolean hasPermission(String permission) {
        try {
            Activity temActivity;
            if(activity != null){
                temActivity = activity;
            }else {
                temActivity = fragment.getActivity();
            }
            PackageInfo packageInfo = PrivacyMethod.getPackageInfo(temActivity.getPackageManager(), temActivity.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            if(null != requestedPermissions) {
                for (String str : requestedPermissions) {
                    if (str.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 处理权限回调
     * @param requestCode  请求码
     * @param permissions  请求的权限
     * @param grantResults 请求权限结果
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE) {
            final List<String> permissionsGranted = new ArrayList<>();
            boolean permissionDenied = false;

            // grantResults and permissions are parallel arrays. An empty grantResults leaves
            // permissionDenied false and ends in onPermissionGranted.
            for (int i = 0, len = grantResults.length; i < len; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    permissionDenied = true;
                else
                    permissionsGranted.add(permissions[i]);

            }

            if (permissionDenied) {
                // After a denial the system stops asking for a rationale once the user chose not
                // to be asked again. If no rationale was wanted before or after the request, the
                // denial is reported as by system, and the caller can offer
                // openAppDetailsActivity.
                boolean rational = shouldShowRational(permissions);
                if (showRational || rational) {
                    Log.i(TAG, "PERMISSION: Permission Denied");
                    // Partial grants are reported before onPermissionDenied, and only on this
                    // path.
                    if (!permissionsGranted.isEmpty() && mPermissionCallback != null) {
                        mPermissionCallback.onIndividualPermissionGranted(permissionsGranted.toArray(new String[permissionsGranted.size()]));
                    }
                    if (mPermissionCallback != null) {
                        mPermissionCallback.onPermissionDenied();
                    }
                } else {
                    Log.d(TAG, "PERMISSION: Permission Denied By System");
                    if (mPermissionCallback != null) {
                        mPermissionCallback.onPermissionDeniedBySystem();
                    }
                }

            } else {
                Log.i(TAG, "PERMISSION: Permission Granted");
                if (mPermissionCallback != null) {
                    mPermissionCallback.onPermissionGranted();
                }
            }
        }
    }

    /**
     * Callback of permission
     *
     * this callback is mostly used in V23 android version to get the logic
     * callbacks, while in lower android version passively this callback is present.
     */
    public interface PermissionCallback {
        /**
         * Permission Granted
         */
        void onPermissionGranted();

        /**
         * Permission Denied
         */
        void onPermissionDenied();

        /**
         * Permission Denied by System
         */
        void onPermissionDeniedBySystem();

        /**
         * Individual Permission Granted
         *
         * @param permission String[]
         */
        void onIndividualPermissionGranted(String[] permission);
    }

    /**
     * 打开应用详情权限设置界面
     *
     */
    public void openAppDetailsActivity() {
        if (getContext() == null) {
            return;
        }
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.addCategory("android.intent.category.DEFAULT");
        localIntent.setData(Uri.parse("package:" + getContext().getPackageName()));
        // NEW_TASK lets a non-Activity context start the screen. The other flags keep the settings
        // page out of back history and recents.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        localIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        getContext().startActivity(localIntent);

    }

    /**
     * 请求权限
     *
     * @param callback 请求权限回调
     */
    public void request(PermissionCallback callback) {
        //已经有权限，包括低版本默认权限和手动授权的权限
        mPermissionCallback = callback;
        // When everything is already granted, the callback fires at once, with no system dialog.
        if (!checkSelfPermission(permissions)) {
            // Taken before the dialog so onRequestPermissionsResult can tell an ordinary denial
            // from a permanent one.
            showRational = shouldShowRational(permissions);
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, filterNotGrantedPermission(permissions), REQUEST_CODE);
            } else {
                fragment.requestPermissions(filterNotGrantedPermission(permissions), REQUEST_CODE);
            }
        } else {
            Log.i(TAG, "PERMISSION: Permission Granted");
            if (mPermissionCallback != null) {
                mPermissionCallback.onPermissionGranted();
            }
        }
    }

}
