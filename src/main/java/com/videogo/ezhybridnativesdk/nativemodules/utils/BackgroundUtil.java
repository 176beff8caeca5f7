package com.videogo.ezhybridnativesdk.nativemodules.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app has no started activity, counting starts and stops from the first call
 * to initOnAppStart; later calls do not register again.
 */
public class BackgroundUtil {
    private static boolean sRegistered;
    private static int sStartedCount;
    private static boolean sHadStart;

    public static synchronized void initOnAppStart(Application application) {
        if (sRegistered || application == null) {
            return;
        }
        sRegistered = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                sStartedCount++;
                sHadStart = true;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                sStartedCount = Math.max(0, sStartedCount - 1);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * Before any activity has started (e.g. during the app's start-up) the app counts as in front.
     */
    public static boolean isBackground() {
        return sHadStart && sStartedCount == 0;
    }
}
