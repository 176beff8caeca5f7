/*
 * Hosts a short-lived Activity that forwards its own lifecycle events to a caller-supplied
 * callback and can start a target Intent for a result on the caller's behalf. The static
 * startActivity stores the callback in a process-wide SparseArray keyed by its hashCode and passes
 * that key, plus the optional target Intent, as extras. onCreate looks the callback up by that key
 * and onDestroy removes the entry. Each callback invocation is wrapped in a try/catch that prints
 * the exception, so a throwing callback does not stop the lifecycle method.
 */
package com.videogo.ysmp.util.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;

public class BridgeActivity extends Activity {

    public static final String TARGET_INTENT = "Intent";

    public static final String KEY_FOR_LISTENER = "key";

    /**
     * Shared by every instance; an entry lives from startActivity until the matching instance's
     * onDestroy, and the SparseArray starts with capacity 1.
     */
    private static SparseArray<ActivityLifeCallback> callbackSparseArray = new SparseArray<>(1);

    private ActivityLifeCallback activityLifeCallback;

    /**
     * 启动BridgeActivity
     *
     * @param context                   启动Activity的Context
     * @param intent                    需要启动的Activity的Intent
     * @param activityLifeCallback      桥接Activity的生命周期回调
     */
    public static void startActivity(Context context, Intent intent, ActivityLifeCallback activityLifeCallback) {
        // The key is the callback's hashCode, so launching twice with the same callback object
        // writes the same entry.
        int key = activityLifeCallback.hashCode();
        callbackSparseArray.put(key, activityLifeCallback);

        Intent bridgeIntent = new Intent(context, BridgeActivity.class);
        bridgeIntent.putExtra(TARGET_INTENT, intent);
        bridgeIntent.putExtra(KEY_FOR_LISTENER, key);
        // NEW_TASK is required when the context is not an Activity, for example the Application
        // context.
        bridgeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(bridgeIntent);

        // Only an Activity can override the transition; 0, 0 makes the bridge open without an
        // animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * 启动BridgeActivity，利用生命周期回调在自己的生命周期中做些处理
     *
     * @param context                   启动Activity的Context
     * @param activityLifeCallback      桥接Activity的生命周期回调
     */
    public static void startActivity(Context context, ActivityLifeCallback activityLifeCallback) {
        // With a null target nothing is launched and only the lifecycle callbacks fire, so the
        // callback decides when to finish.
        startActivity(context, null, activityLifeCallback);
    }

    @Override
    public void finish() {
        super.finish();
        // Suppresses the close animation as well, matching the open in startActivity.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityLifeCallback != null) {
            try {
                // The request code is not passed on; onCreate always launches with request code 0.
                activityLifeCallback.onActivityResult(this, resultCode, data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra yields key 0.
        int key = getIntent().getIntExtra(KEY_FOR_LISTENER, 0);
        activityLifeCallback = callbackSparseArray.get(key);
        Intent targetIntent = getIntent().getParcelableExtra(TARGET_INTENT);
        // With no registered callback the bridge closes at once, and onDestroy still runs the
        // removal.
        if (activityLifeCallback == null) {
            finish();
            return;
        }

        try {
            activityLifeCallback.onCreate(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The target starts after the callback's onCreate so its setup runs first; the result
        // comes back through onActivityResult.
        if (targetIntent != null) {
            try {
                startActivityForResult(targetIntent, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityLifeCallback != null) {
            try {
                activityLifeCallback.onDestroy(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The key is read from the Intent rather than from the field, so the removal happens even
        // when the lookup in onCreate found nothing.
        callbackSparseArray.remove(getIntent().getIntExtra(KEY_FOR_LISTENER, 0));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (activityLifeCallback != null) {
            try {
                activityLifeCallback.onPause(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (activityLifeCallback != null) {
            try {
                activityLifeCallback.onResume(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
