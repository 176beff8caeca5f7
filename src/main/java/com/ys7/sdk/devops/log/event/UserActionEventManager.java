/*
 * Logs screen navigation and keeps the name of the foreground activity in static state. register
 * hooks application-wide lifecycle callbacks and needs a context whose application context is an
 * Application, or the cast fails. Each resume writes an Enter entry to YLog under NAVIGATION with
 * a label built from the activity, then stores the activity's simple class name as current.
 * Destroying an activity whose simple name matches clears it, and getCurrentPage then reports
 * Background.
 */
package com.ys7.sdk.devops.log.event;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ys7.sdk.devops.log.YLog;

import java.util.List;

public class UserActionEventManager {

    public static final String ACTION_ENTER = "Enter";
    public static final String ACTION_PAUSE = "PAUSE";
    public static final String ACTION_CREATE = "CREATE";
    public static final String ACTION_STOP = "STOP";
    public static final String ACTION_DESTROY = "DESTROY";
    /**
     * Reused by every label build and cleared at the start of each, so a label never carries text
     * from an earlier activity.
     */
    private static StringBuilder logBuilder = new StringBuilder();

    public static String getCurrentPage() {
        String page = currentActivity;
        if (page == null) {
            page = "Background";
        }
        return page;
    }

    static String getCurrentActivity() {
        return currentActivity;
    }

    private static String currentActivity;

    static String setCurrentActivity(String activityName) {
        currentActivity = activityName;
        return activityName;
    }

    public static final String FRAGMENT_PREFIX = " Fragment:";

    /**
     * The label is the simple class name, then each fragment in the support fragment manager
     * followed by a space, then any non-empty biz intent extra. MainActivity with fragments A and
     * B and biz x gives "MainActivity Fragment:A B  biz:x", with two spaces before biz.
     */
    private static final String buildActivityLabel(Activity activity) {
        logBuilder.setLength(0);
        logBuilder.append(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            List<Fragment> fragments = ((FragmentActivity) activity).getSupportFragmentManager().getFragments();
            if (!fragments.isEmpty()) {
                logBuilder.append(FRAGMENT_PREFIX);
                for (Fragment fragment : fragments) {
                    logBuilder.append(fragment.getClass().getSimpleName()).append(" ");
                }
            }
        }
        String biz = activity.getIntent().getStringExtra("biz");
        if (!TextUtils.isEmpty(biz)) {
            logBuilder.append(" biz:").append(biz);
        }
        return logBuilder.toString();
    }

    /**
     * 记录用户行为
     */
    public static void register(Context context) {
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            // The label is logged before the name is stored. Registering more than once adds
            // another set of callbacks and logs each resume again.
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                YLog.info("NAVIGATION", ACTION_ENTER, buildActivityLabel(activity));
                setCurrentActivity(activity.getClass().getSimpleName());
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Matching is by simple name only, so if a newer activity has already resumed,
                // destroying the older one leaves the newer name in place.
                if (activity.getClass().getSimpleName().equals(getCurrentActivity())) {
                    setCurrentActivity(null);
                }
            }
        });
    }
}
