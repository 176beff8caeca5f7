/*
 * Tracks the app's live activities and whether any of them is started, as one lifecycle-callback
 * object created only through register. onActivityCreated and onActivityDestroyed keep a list in
 * creation order that getTopActivity and finishAllActivities read. The start and stop callbacks
 * keep a counter, and only its moves between zero and one write the foreground flag through
 * MMKVUtil. When the app goes to the background, a background event is also sent.
 */
package com.ys7.sass.main.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ys7.saas.common.core.dclog.v2.DcSystemEvent;
import com.ys7.saas.tools.LogUtils;
import com.ys7.saas.tools.MMKVUtil;

import java.util.LinkedList;
import java.util.NoSuchElementException;

public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Creation order, so the last entry is the most recently created activity that is still alive,
     * which is not always the one on screen.
     */
    private final LinkedList<Activity> activities = new LinkedList<>();
    /**
     * Started minus stopped activities; e.g. A starts (1, foreground), B starts (2), A stops (1,
     * no change), B stops (0, background).
     */
    private int startedCount = 0;

    private ActivityStackManager() {}

    /**
     * The private constructor makes this the only way to get an instance, and the instance is
     * already receiving callbacks when it is returned.
     */
    public static ActivityStackManager register(Application application) {
        ActivityStackManager activityStackManager = new ActivityStackManager();
        application.registerActivityLifecycleCallbacks(activityStackManager);
        return activityStackManager;
    }

    /**
     * Returns null when no activity has been created yet or all have been destroyed.
     */
    public Activity getTopActivity() {
        try {
            if (activities.size() > 0) {
                return activities.getLast();
            }
        } catch (NoSuchElementException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LogUtils.logInfo(activity.getLocalClassName() +" destroy");
        activities.remove(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LogUtils.logInfo(activity.getLocalClassName() +" pause");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LogUtils.logInfo(activity.getLocalClassName() +" resume");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LogUtils.logInfo(activity.getLocalClassName() +" start");
        startedCount++;
        if (startedCount == 1) {
            //app回前台了
            MMKVUtil.setRunOnForeground(true);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LogUtils.logInfo(activity.getLocalClassName() +" stop");
        startedCount--;
        if (startedCount == 0) {
            //app退前台了
            MMKVUtil.setRunOnForeground(false);
            try {
                // Throwable is caught, so a failure while sending the event can't escape from the
                // lifecycle callback.
                DcSystemEvent.appBackgroundEvent().obtainEventDelayed();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public void finishAllActivities() {
        // Activities that are already finishing are skipped, so finish is not called twice on
        // them.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing empties the list at once; the later onActivityDestroyed calls then find nothing
        // left to remove.
        activities.clear();
    }

}
