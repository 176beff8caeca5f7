/*
 * Process-wide static registry of activities. ActivityLifecycleListener adds and removes entries,
 * sets the current activity on resume, and reports foreground state and the activity count. Other
 * code queries or finishes activities through these methods. LIST keeps creation order.
 */
package com.ys7.saas.common.core.application;

import android.app.Activity;
import android.text.TextUtils;

import com.ys7.saas.common.core.event.AppIntoBackgroundEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LifecycleList {

    private static List<Activity> LIST = new ArrayList<> ();
    private static Activity sCurrentActivity;// 当前显示的activity
    /**
     * Starts as true, so callers see the app as running before any activity has started.
     */
    private static boolean sActivityIsRunning = true;
    private static int activityCount;

    public static Activity getCurrentActivity() {
        return sCurrentActivity;
    }

    public static void setCurrentActivity(Activity currentActivity) {
        sCurrentActivity = currentActivity;
    }

    public static boolean isIsAppRunning() {
        return sActivityIsRunning;
    }

    public static void setActivityRunning(boolean isRunning) {
        sActivityIsRunning = isRunning;
        // Posts AppIntoBackgroundEvent on every call with false, not only when the value changes
        // from true.
        if (!sActivityIsRunning) {
            EventBus.getDefault().post(new AppIntoBackgroundEvent());
        }
    }

    public static int getSize() {
        return LIST.size();
    }

    public static boolean activityExist(Activity activity){
        return LIST.indexOf(activity) != -1;
    }

    public static boolean activityExist(String name)  {
        for (Activity activity : LIST) {
            // Matches on the simple class name, so classes with the same simple name in different
            // packages count as one. A null name matches nothing.
            if (TextUtils.equals(name, activity.getClass().getSimpleName())) {
                return true;
            }
        }
        return false;
    }

    public static Activity getActivity(int index) {
        // An index past the end returns null, but a negative index still throws from List.get.
        if (index >= LIST.size()) return null;
        return LIST.get(index);
    }

    /**
     * 销毁已经存在的同名Activity
     * @param name
     */
    public static void remove(String name) {
        for (Activity activity : LIST) {
            // Finishes only the first match and needs a non-null name. The entry leaves LIST
            // later, when onActivityDestroyed calls remove(Activity).
            if (name.equals(activity.getClass().getSimpleName())) {
                activity.finish();
                break;
            }
        }
    }

    public static void killActivity() {
        for(Activity activity : LIST) {
            activity.finish();
        }
    }

    public static void killOther(Activity activity) {
        for(Activity temp : LIST) {
            if (temp == activity) {
                continue;
            }
            temp.finish();
        }
    }

    public static void put(Activity activity) {
        LIST.add(activity);
    }

    public static void remove(Activity activity){
        LIST.remove(activity);
    }

    public static void setActivityCount(int activityCount) {
        LifecycleList.activityCount = activityCount;
    }

    public static int getActivityCount() {
        return activityCount;
    }
}
