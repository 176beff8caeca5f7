/*
 * Supplies the React setup for EZReactActivity. It builds an EZReactBaseView as the root view and
 * keeps it for getRootView, takes the React Native host from EZReactContextManager, and forms
 * launch options from the activity's parameters. getRootView returns null until the superclass
 * calls createRootView. The remaining lifecycle overrides just call the superclass.
 */
package com.videogo.ezhybridnativesdk;

import android.os.Bundle;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;

import javax.annotation.Nullable;

public class EZReactActivityDelegate extends ReactActivityDelegate {
    private EZReactActivity mEZReactActivity = null;
    private ReactRootView mRootView = null;

    public EZReactActivityDelegate(EZReactActivity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
        mEZReactActivity = activity;
    }

    @Override
    protected ReactRootView createRootView() {
        // The view is kept so the activity can read its tag and app properties for events.
        mRootView = new EZReactBaseView(mEZReactActivity);
        return mRootView;
    }

    @Nullable
    @Override
    protected Bundle getLaunchOptions() {
        // Returns the activity's own parameter bundle, not a copy, so the six public values
        // written here also appear in it and overwrite extras that use the same keys.
        final Bundle initParams = mEZReactActivity.getIntentExtra();
        PubParamsInterface pubParams = EZReactContextManager.getPubParamsInterface();
        initParams.putString("host", pubParams.getHost());
        initParams.putString("sessionId", pubParams.getSessionId());
        initParams.putString("clientType", pubParams.getClientType());
        initParams.putString("clientVersion", pubParams.getClientVersion());
        initParams.putString("netType", pubParams.getNetType());
        initParams.putString("userId", pubParams.getUserId());
        return initParams;
    }

    @Override
    protected ReactNativeHost getReactNativeHost() {
        return EZReactContextManager.getReactNativeHost();
    }

    public ReactRootView getRootView() {
        return mRootView;
    }

    @Override
    protected void loadApp(String appKey) {
        super.loadApp(appKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
