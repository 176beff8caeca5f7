/*
 * Checks each requested runtime permission and answers the callback at once when all are already
 * held. Otherwise it finds the page in front from the context and calls onPreRequest. Once that
 * hands back control, it shows the optional tip and asks the system only for the missing
 * permissions through PermissionAwareActivity. The result listener dismisses the tip and reports
 * onGranted or onDenied with the ones still refused. The single-permission form wraps the list
 * callback, always shows tips and drops the denied list.
 */
package com.videogo.ysmp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.videogo.ysmp.api.YsmpConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions for the mini programs. Granted permissions answer at once; missing ones are
 * asked for through the page in front (a PermissionAwareActivity), with the tip shown at the top
 * while the system asks. Without such a page the request counts as denied.
 */
public class PermissionUtil {
    /**
     * Tags this utility's system requests so the result listener can tell its own answers from any
     * other request's.
     */
    private static final int REQUEST_CODE = 0x5a5;

    public interface OnPermissionCallback {
        void onGranted();

        void onDenied();

        /**
         * Runs before anything is asked; the request goes on when next runs.
         */
        default void onPreRequest(Runnable next) {
            PermissionCallbackDefaults.onPreRequest(this, next);
        }
    }

    public interface OnPermissionsCallback {
        void onGranted();

        void onDenied(List<String> permissions);

        default void onPreRequest(Runnable next) {
            PermissionsCallbackDefaults.onPreRequest(this, next);
        }
    }

    /**
     * The denied list is dropped here: the caller only learns that its one permission was refused,
     * and onPreRequest is passed straight through.
     */
    public static void requestPermission(Context context, String permission, String tip, final OnPermissionCallback callback) {
        requestPermissions(context, true, new String[]{permission}, tip, new OnPermissionsCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied(List<String> permissions) {
                callback.onDenied();
            }

            @Override
            public void onPreRequest(Runnable next) {
                callback.onPreRequest(next);
            }
        });
    }

    public static void requestPermissions(Context context, String[] permissions, String tip, OnPermissionsCallback callback) {
        requestPermissions(context, true, permissions, tip, callback);
    }

    /**
     * @param showTips whether the tip is shown while the system asks
     */
    public static void requestPermissions(Context context, boolean showTips, String[] permissions, String tip,
                                          final OnPermissionsCallback callback) {
        // Only permissions not yet held are collected. An empty array leaves this list empty, so
        // onGranted runs without any prompt.
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onGranted();
            return;
        }
        // The page is looked for in this order: the React context's current activity, then the
        // context itself if it is an Activity, then YsmpConfig's current activity. A null result
        // fails the instanceof check below.
        Activity activity = context instanceof ReactContext ? ((ReactContext) context).getCurrentActivity()
                : context instanceof Activity ? (Activity) context : YsmpConfig.getInstance().getCurrentActivity();
        // No prompt is possible here, so every missing permission is reported as denied and no tip
        // is shown.
        if (!(activity instanceof PermissionAwareActivity)) {
            callback.onDenied(missing);
            return;
        }
        final Activity page = activity;
        // Nothing is asked until the callback runs next. If it never does, neither onGranted nor
        // onDenied is called.
        callback.onPreRequest(() -> {
            // The tip appears only when tips are on and the text is non-empty. A null view marks
            // that no tip needs dismissing later.
            final YsPermissionTipsView tipsView = showTips && tip != null && !tip.isEmpty() ? new YsPermissionTipsView(page) : null;
            if (tipsView != null) {
                tipsView.show(tip);
            }
            ((PermissionAwareActivity) page).requestPermissions(missing.toArray(new String[0]), REQUEST_CODE,
                    (requestCode, requested, grantResults) -> {
                        // Returning false leaves results with another code to other listeners.
                        if (requestCode != REQUEST_CODE) {
                            return false;
                        }
                        // The tip is dismissed before the callback, so the caller never runs with
                        // it still on screen.
                        if (tipsView != null) {
                            tipsView.dismiss();
                        }
                        List<String> denied = new ArrayList<>();
                        for (int i = 0; i < requested.length; i++) {
                            // A permission with no matching result counts as denied. For example,
                            // requested [A, B] with grantResults [GRANTED] gives denied [B].
                            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                denied.add(requested[i]);
                            }
                        }
                        if (denied.isEmpty()) {
                            callback.onGranted();
                        } else {
                            callback.onDenied(denied);
                        }
                        return true;
                    });
        });
    }
}
