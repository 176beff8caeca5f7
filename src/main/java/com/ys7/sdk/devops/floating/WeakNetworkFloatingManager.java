/*
 * Shows a small floating label with the weak-network simulation settings held in
 * WeakNetworkManager, and keeps those settings in step across the app's processes.
 * broadcastSettings sends every setting along with the sender's process name. The receiver
 * registered in attach ignores broadcasts from its own process, applies each setting that is
 * present and redraws the labels. Whether the floating counts as shown follows the simulation's
 * active flag. The close button turns the simulation off, broadcasts that and hides; tapping the
 * type label opens the settings activity.
 */
package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ys7.sdk.devops.util.ReceiverCompat;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkManager;
import com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkSettingActivity;
import com.ys7.sdk.devops.util.ProcessUtil;

import java.util.Objects;

public class WeakNetworkFloatingManager extends BaseFloating {

    /**
     * Extra keys shared by the sender in broadcastSettings and the receiver in attach.
     */
    public final static String EXTRA_ACTIVE = "KEY_WEAK_NETWORK_ACTIVE";
    public final static String EXTRA_TYPE = "KEY_WEAK_NETWORK_TYPE";
    public final static String EXTRA_TIMEOUT = "KEY_WEAK_NETWORK_TIMEOUT";
    public final static String EXTRA_REQUEST_SPEED = "KEY_WEAK_REQUEST_SPEED";
    public final static String EXTRA_RESPONSE_SPEED = "KEY_WEAK_RESPONSE_SPEED";

    /**
     * Bound in bindView; refreshLabels writes to all four.
     */
    private TextView typeText;
    private TextView timeoutText;
    private TextView requestSpeedText;
    private TextView responseSpeedText;

    /**
     * Holder idiom: the instance is built on first getInstance, and class loading makes that
     * thread-safe.
     */
    private static class Holder {
        private static WeakNetworkFloatingManager instance = new WeakNetworkFloatingManager();
    }

    public static WeakNetworkFloatingManager getInstance() {
        return Holder.instance;
    }

    @Override
    public void attach(Application application) {
        super.attach(application);
        // The receiver is not exported, and broadcastSettings targets the app's own package, so only
        // broadcasts from this app are delivered.
        ReceiverCompat.registerNotExported(application, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the action built by getSettingsAction is handled.
                if (getSettingsAction().equals(intent.getAction())) {
                    String processName = intent.getStringExtra("INTENT_KEY_FROM_PROCESS");
                    // Objects.equals also copes with a null process name. The sending process
                    // already holds the values it sent, so its own broadcast is skipped.
                    if (!Objects.equals(processName, ProcessUtil.getProcessName(context))) {
                        boolean active = false;
                        // Each setting is applied only when its extra is present, so a missing key
                        // keeps the current value and the 0 defaults are never applied.
                        if (intent.hasExtra(EXTRA_ACTIVE)) {
                            active = intent.getBooleanExtra(EXTRA_ACTIVE, false);
                            WeakNetworkManager.getInstance().setActive(active);
                        }
                        if (intent.hasExtra(EXTRA_TYPE)) {
                            int type = intent.getIntExtra(EXTRA_TYPE, 0);
                            WeakNetworkManager.getInstance().setType(type);
                        }
                        if (intent.hasExtra(EXTRA_TIMEOUT)) {
                            long timeout = intent.getLongExtra(EXTRA_TIMEOUT, 0);
                            WeakNetworkManager.getInstance().setTimeout(timeout);
                        }
                        if (intent.hasExtra(EXTRA_REQUEST_SPEED)) {
                            long requestSpeed = intent.getLongExtra(EXTRA_REQUEST_SPEED, 0);
                            WeakNetworkManager.getInstance().setRequestSpeed(requestSpeed);
                        }
                        if (intent.hasExtra(EXTRA_RESPONSE_SPEED)) {
                            long responseSpeed = intent.getLongExtra(EXTRA_RESPONSE_SPEED, 0);
                            WeakNetworkManager.getInstance().setResponseSpeed(responseSpeed);
                        }
                        refreshLabels();
                    }
                }
            }
        }, new IntentFilter(getSettingsAction()));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mdp_weak_network_floating;
    }

    @Override
    public boolean isShowed() {
        return WeakNetworkManager.getInstance().isActive();
    }

    @Override
    public void show() {
        super.show();
        // Labels are redrawn after showing so they match the current settings.
        refreshLabels();
    }

    /**
     * The key from getFloatingKey plus a fixed suffix, for example "X" gives
     * "X_WeakNetwork_setting"; sender and receiver must build the same key.
     */
    public String getSettingsAction() {
        return getFloatingKey() + "_WeakNetwork_setting";
    }

    /**
     * Type 0 (disconnected) shows only the type line; type 1 (timeout) adds the timeout, for
     * example 3000 gives "timeout:3000 ms"; type 2 (rate limit) adds request and response speeds
     * in KB/S. Any other type leaves the labels unchanged.
     */
    public void refreshLabels() {
        int type = WeakNetworkManager.getInstance().getType();
        if (type == 0) {
            typeText.setText("弱网类型:断网");
            timeoutText.setVisibility(View.GONE);
            requestSpeedText.setVisibility(View.GONE);
            responseSpeedText.setVisibility(View.GONE);
        } else if (type == 1) {
            typeText.setText("弱网类型:超时");
            timeoutText.setVisibility(View.VISIBLE);
            timeoutText.setText("timeout:" + WeakNetworkManager.getInstance().getTimeout() + " ms");
            requestSpeedText.setVisibility(View.GONE);
            responseSpeedText.setVisibility(View.GONE);
        } else if (type == 2) {
            typeText.setText("弱网类型:限速");
            timeoutText.setVisibility(View.GONE);
            requestSpeedText.setVisibility(View.VISIBLE);
            requestSpeedText.setText("request speed:" + WeakNetworkManager.getInstance().getRequestSpeed() + " KB/S");
            responseSpeedText.setVisibility(View.VISIBLE);
            responseSpeedText.setText("response speed:" + WeakNetworkManager.getInstance().getResponseSpeed() + " KB/S");
        }
    }

    public void broadcastSettings() {
        // getInstance() returns this same singleton, so the action matches the one the receiver
        // filters on.
        Intent intent = new Intent(getInstance().getSettingsAction());
        // The sender's process name goes in so that its own receiver can skip the broadcast.
        intent.putExtra("INTENT_KEY_FROM_PROCESS", ProcessUtil.getProcessName(application))
                .putExtra(EXTRA_ACTIVE, WeakNetworkManager.getInstance().isActive())
                .putExtra(EXTRA_TYPE, WeakNetworkManager.getInstance().getType())
                .putExtra(EXTRA_TIMEOUT, WeakNetworkManager.getInstance().getTimeout())
                .putExtra(EXTRA_REQUEST_SPEED, WeakNetworkManager.getInstance().getRequestSpeed())
                .putExtra(EXTRA_RESPONSE_SPEED, WeakNetworkManager.getInstance().getResponseSpeed());
        intent.setPackage(application.getPackageName());
        // Every process of the app that has registered the receiver gets it, the sender's own
        // process included.
        application.sendBroadcast(intent);
    }

    private WeakNetworkFloatingManager() {

    }

    @Override
    protected void bindView(View v) {
        typeText = v.findViewById(R.id.tv_type);
        timeoutText = v.findViewById(R.id.tv_timeout);
        requestSpeedText = v.findViewById(R.id.tv_request_speed);
        responseSpeedText = v.findViewById(R.id.tv_response_speed);
    }

    @Override
    public void onViewClick(int viewId) {
        if (viewId == R.id.btn_close) {
            // The flag is cleared before broadcasting, so other processes also receive
            // active=false; the window is then hidden and a "weak network simulation off" toast is
            // shown.
            WeakNetworkManager.getInstance().setActive(false);
            broadcastSettings();
            hide();
            Toast.makeText(application, "弱网模拟关闭", Toast.LENGTH_SHORT).show();
        } else if (viewId == R.id.tv_type) {
            // Uses the activity MdpLifecycle last saw resumed; nothing opens if there is none.
            Activity activity  = MdpLifecycle.getInstance().getCurrentActivityRef().get();
            if (activity != null) {
                Intent intent = new Intent(activity, WeakNetworkSettingActivity.class);
                activity.startActivity(intent);
            }
        }
    }

    @Override
    public void onViewLongClick(int viewId) {

    }
}
