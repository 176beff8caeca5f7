/*
 * Listens to the application's activity lifecycle, records the last resumed activity and forwards
 * each resume and pause to every registered callback in the order added. Nothing arrives until
 * register is called with the Application. ActivityGroup hosts are skipped, and callbacks are
 * never removed.
 */
package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MdpLifecycle implements Application.ActivityLifecycleCallbacks {

    private List<Callback> callbacks = new ArrayList<>();
    private WeakReference<Activity> currentActivityRef = new WeakReference<>(null);

    public static MdpLifecycle getInstance() {
        return Holder.instance;
    }

    public MdpLifecycle register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
        return this;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // ActivityGroup hosts are ignored, so neither the stored reference nor the callbacks see
        // them.
        if (activity instanceof ActivityGroup) return;
        currentActivityRef = new WeakReference<>(activity);
        for (Callback c : callbacks) {
            c.onResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity instanceof ActivityGroup) return;
        // Cleared on every pause without checking which activity paused; the next resume sets it
        // again.
        currentActivityRef.clear();
        for (Callback c : callbacks) {
            c.onPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    private MdpLifecycle() {
    }

    public void addCallback(Callback c) {
        callbacks.add(c);
    }

    /**
     * A caller that keeps the returned object sees it go stale, because a resume replaces it and a
     * pause clears it; call get each time.
     */
    public WeakReference<Activity> getCurrentActivityRef() {
        return currentActivityRef;
    }

    public interface Callback {
        void onResumed(Activity activity);
        void onPaused(Activity activity);
    }

    /**
     * Holder idiom: the instance is built when getInstance first touches Holder, and class loading
     * makes that thread-safe.
     */
    private static class Holder {
        private static MdpLifecycle instance = new MdpLifecycle();
    }
}
