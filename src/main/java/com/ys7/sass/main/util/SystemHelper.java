package com.ys7.sass.main.util;

import android.app.ActivityManager;
import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.ys7.sass.main.application.SophixStubApplication;
import com.ys7.sass.main.privacy.PrivacyMethod;

import java.util.List;

/**
 * Two system queries. One checks whether Google Play services report SUCCESS for a context, giving
 * false for a null context. The other brings this app's task to the front when the app is not in
 * the foreground.
 */
public class SystemHelper {

    /**
     * @return Google服务是否可用
     */
    public static boolean isGoogleApiAvailable(Context context) {
        if (context != null) {
            return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                    == ConnectionResult.SUCCESS;
        }
        return false;
    }

    /**
     * 提升置顶
     */
    public static void bringAppToFront(Context context) {
        // Does nothing while the app is in the foreground.
        if (SophixStubApplication.instance.isAppInForeground()) {
            return;
        }
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks PrivacyMethod for up to 100 running tasks and moves the first one whose top
        // activity belongs to this package to the front. If none matches, nothing happens.
        List<ActivityManager.RunningTaskInfo> list = PrivacyMethod
                .getRunningTasks(am, 100);
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.topActivity.getPackageName().equals(
                    context.getPackageName())) {
                am.moveTaskToFront(info.id, 0);
                return;
            }
        }
    }
}
