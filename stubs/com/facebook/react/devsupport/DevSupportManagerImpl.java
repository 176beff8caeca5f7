/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.devsupport;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.SensorManager;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.ShakeDetector;
import com.facebook.react.devsupport.interfaces.DevOptionHandler;
import com.facebook.react.devsupport.interfaces.DevSupportManager;

import java.util.LinkedHashMap;

/**
 * The developer menu: "Reload" plus the custom options, shown over the current activity when
 * developer support is on; a shake opens it.
 */
public class DevSupportManagerImpl implements DevSupportManager {
    private final Context mApplicationContext;
    private final ReactInstanceManager mReactInstanceManager;
    private final ShakeDetector mShakeDetector;
    private final LinkedHashMap<String, DevOptionHandler> mCustomDevOptions = new LinkedHashMap<>();
    private AlertDialog mDevOptionsDialog;
    private boolean mIsDevSupportEnabled;

    public DevSupportManagerImpl(Context applicationContext, ReactInstanceManager reactInstanceManager,
            boolean enableOnCreate) {
        mApplicationContext = applicationContext;
        mReactInstanceManager = reactInstanceManager;
        mShakeDetector = new ShakeDetector(this::showDevOptionsDialog);
        setDevSupportEnabled(enableOnCreate);
    }

    @Override
    public void addCustomDevOption(String optionName, DevOptionHandler optionHandler) {
        mCustomDevOptions.put(optionName, optionHandler);
    }

    @Override
    public void setDevSupportEnabled(boolean isDevSupportEnabled) {
        mIsDevSupportEnabled = isDevSupportEnabled;
        SensorManager sensorManager = (SensorManager) mApplicationContext.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        if (isDevSupportEnabled) {
            mShakeDetector.start(sensorManager);
        } else {
            mShakeDetector.stop();
        }
    }

    @Override
    public boolean getDevSupportEnabled() {
        return mIsDevSupportEnabled;
    }

    @Override
    public void showDevOptionsDialog() {
        ReactContext context = mReactInstanceManager.getCurrentReactContext();
        Activity activity = context == null ? null : context.getCurrentActivity();
        if (!mIsDevSupportEnabled || mDevOptionsDialog != null || activity == null || activity.isFinishing()) {
            return;
        }
        final LinkedHashMap<String, DevOptionHandler> options = new LinkedHashMap<>();
        // The menu lists only Reload, then the custom options in the order they were added; the
        // React Native menu also lists its built-in developer tools.
        options.put("Reload", this::handleReloadJS);
        options.putAll(mCustomDevOptions);
        final String[] names = options.keySet().toArray(new String[0]);
        mDevOptionsDialog = new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> options.get(names[which]).onOptionSelected())
                .setOnCancelListener(dialog -> mDevOptionsDialog = null)
                .create();
        mDevOptionsDialog.setOnDismissListener(dialog -> mDevOptionsDialog = null);
        mDevOptionsDialog.show();
    }

    @Override
    public void handleReloadJS() {
        // Reload here only recreates the React context; React Native's dev support first fetches a
        // fresh bundle from the development server.
        mReactInstanceManager.recreateReactContextInBackground();
    }
}
