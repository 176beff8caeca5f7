/*
 * Runs one React Native root view for a fragment against the shared host that
 * EZReactContextManager keeps. loadApp adds the public params (host, session id, client type and
 * version, net type, user id) to the launch options and starts the root view once. The fragment
 * then forwards its resume, pause, destroy, activity results, back presses and menu key here.
 * Apart from unmounting the root view, every forward does nothing while the host has no React
 * instance.
 */
package com.videogo.ezhybridnativesdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;

/**
 * Does for a fragment what the activity delegate does for an activity: one root view started with
 * the fragment's params and the shared public params, and the host's lifecycle.
 */
public class EZReactFragmentDelegate {
    private final Fragment mFragment;
    private final String mMainComponentName;
    private final Bundle mLaunchOptions;
    private ReactRootView mReactRootView;

    public EZReactFragmentDelegate(Fragment fragment, String mainComponentName, Bundle launchOptions) {
        mFragment = fragment;
        mMainComponentName = mainComponentName;
        mLaunchOptions = launchOptions;
    }

    public static ReactNativeHost getReactNativeHost() {
        return EZReactContextManager.getReactNativeHost();
    }

    public ReactInstanceManager getReactInstanceManager() {
        return getReactNativeHost().getReactInstanceManager();
    }

    public ReactRootView getRootView() {
        return mReactRootView;
    }

    public void loadApp(String appKey) {
        if (mReactRootView != null) {
            // A second loadApp without onHostDestroy in between is refused; onHostDestroy clears
            // the root view and allows a new load.
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        PubParamsInterface pubParams = EZReactContextManager.getPubParamsInterface();
        // These keys are written into the caller's own launch Bundle and overwrite any values it
        // held under the same names.
        mLaunchOptions.putString("host", pubParams.getHost());
        mLaunchOptions.putString("sessionId", pubParams.getSessionId());
        mLaunchOptions.putString("clientType", pubParams.getClientType());
        mLaunchOptions.putString("clientVersion", pubParams.getClientVersion());
        mLaunchOptions.putString("netType", pubParams.getNetType());
        mLaunchOptions.putString("userId", pubParams.getUserId());
        mReactRootView = new EZReactBaseView(mFragment.getContext());
        // A null appKey falls back to the component name given to the constructor.
        mReactRootView.startReactApplication(getReactInstanceManager(),
                appKey != null ? appKey : mMainComponentName, mLaunchOptions);
    }

    public void onHostResume() {
        final Activity activity = mFragment.getActivity();
        // Skipped when the fragment has no activity, since there is nothing to resume against.
        if (getReactNativeHost().hasInstance() && activity != null) {
            // An activity that is itself a back handler is used as it is. Otherwise the handler
            // calls the activity's onBackPressed for back presses that JS does not consume.
            DefaultHardwareBackBtnHandler backHandler = activity instanceof DefaultHardwareBackBtnHandler
                    ? (DefaultHardwareBackBtnHandler) activity : activity::onBackPressed;
            getReactInstanceManager().onHostResume(activity, backHandler);
        }
    }

    public void onHostPause() {
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onHostPause(mFragment.getActivity());
        }
    }

    public void onHostDestroy() {
        // The root view is unmounted even when the host has no instance; nulling it lets loadApp
        // run again.
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            mReactRootView = null;
        }
        if (getReactNativeHost().hasInstance()) {
            getReactInstanceManager().onHostDestroy(mFragment.getActivity());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, boolean shouldForwardToReactInstance) {
        // Results are forwarded only when the caller asks for it and an instance exists.
        if (getReactNativeHost().hasInstance() && shouldForwardToReactInstance) {
            getReactInstanceManager().onActivityResult(mFragment.getActivity(), requestCode, resultCode, data);
        }
    }

    public boolean onBackPressed() {
        if (getReactNativeHost().hasInstance()) {
            // Returns true whenever an instance exists, because the instance manager takes over
            // the back press and the caller can treat it as handled.
            getReactInstanceManager().onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * The menu key opens the developer menu when the host has developer support.
     */
    public boolean shouldShowDevMenuOrReload(int keyCode, KeyEvent event) {
        // Returns false for any other key or when developer support is off, which leaves the event
        // to the caller.
        if (getReactNativeHost().hasInstance() && getReactNativeHost().getUseDeveloperSupport()
                && keyCode == KeyEvent.KEYCODE_MENU) {
            getReactInstanceManager().showDevOptionsDialog();
            return true;
        }
        return false;
    }
}
