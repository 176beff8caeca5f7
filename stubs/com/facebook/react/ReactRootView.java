/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;

/**
 * The view a React app is shown in. Starting an app creates the context if needed, gives the view
 * its root tag and records AppRegistry.runApplication as a call to JS.
 */
public class ReactRootView extends FrameLayout {
    private static int sNextRootViewTag = 1;
    private ReactInstanceManager mReactInstanceManager;
    private String mJSModuleName;
    private Bundle mAppProperties;
    private int mRootViewTag;

    public ReactRootView(Context context) {
        super(context);
    }

    public ReactRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
            Bundle initialProperties) {
        mReactInstanceManager = reactInstanceManager;
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        if (mRootViewTag == 0) {
            synchronized (ReactRootView.class) {
                mRootViewTag = sNextRootViewTag;
                sNextRootViewTag += 10;
            }
        }
        reactInstanceManager.createReactContextInBackground();
        runApplication();
    }

    private void runApplication() {
        ReactContext context = mReactInstanceManager == null ? null
                : mReactInstanceManager.getCurrentReactContext();
        if (context == null) {
            return;
        }
        context.recordJSCall("AppRegistry", "runApplication", mJSModuleName,
                mAppProperties == null ? Arguments.createMap() : Arguments.fromBundle(mAppProperties));
    }

    public void unmountReactApplication() {
        ReactContext context = mReactInstanceManager == null ? null
                : mReactInstanceManager.getCurrentReactContext();
        if (context != null) {
            context.recordJSCall("AppRegistry", "unmountApplicationComponentAtRootTag", mRootViewTag);
        }
        mReactInstanceManager = null;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    public String getJSModuleName() {
        return mJSModuleName;
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }

    /** New properties render the app again. */
    public void setAppProperties(Bundle appProperties) {
        mAppProperties = appProperties;
        if (mRootViewTag != 0) {
            runApplication();
        }
    }

    public int getRootViewTag() {
        return mRootViewTag;
    }
}
