/*
 * Drives LifecycleList from Activity lifecycle callbacks. activityCount counts creations minus
 * destructions and tracks the list of live activities. refCount counts starts minus stops and
 * decides whether the app is in the foreground.
 */
package com.ys7.saas.common.core.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

    private int refCount = 0;
    private int activityCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityCount ++;
        LifecycleList.setActivityCount(activityCount);
        LifecycleList.put(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        refCount ++;
        LifecycleList.setActivityRunning(refCount > 0);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LifecycleList.setCurrentActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When one activity opens another, the new one starts before the old one stops, so
        // refCount stays above zero. It reaches zero only when the last visible activity stops,
        // which makes LifecycleList post its background event.
        refCount --;
        LifecycleList.setActivityRunning(refCount > 0);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activityCount --;
        LifecycleList.setActivityCount(activityCount);
        LifecycleList.remove(activity);
    }

}
