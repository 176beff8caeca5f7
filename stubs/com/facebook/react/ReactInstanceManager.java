/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Creates the context: asks every package for its native modules and view managers and keeps them
 * in the context's module registry (with "UIManager" for the view managers), as JS would reach them.
 */
public class ReactInstanceManager {
    /** Hears each context once it is created. */
    public interface ReactInstanceEventListener {
        void onReactContextInitialized(ReactContext context);
    }

    private LifecycleState mLifecycleState = LifecycleState.BEFORE_CREATE;
    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private final String mJSBundleFile;
    private final DevSupportManager mDevSupportManager;
    private volatile ReactApplicationContext mCurrentReactContext;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;
    private final List<ReactInstanceEventListener> mReactInstanceEventListeners = new CopyOnWriteArrayList<>();

    public ReactInstanceManager(Application application, List<ReactPackage> packages,
            boolean useDeveloperSupport, String jsBundleFile) {
        mApplication = application;
        mPackages = packages == null ? new ArrayList<ReactPackage>() : new ArrayList<>(packages);
        mJSBundleFile = jsBundleFile;
        mDevSupportManager = new DevSupportManagerImpl(application, this, useDeveloperSupport);
    }

    public void addReactInstanceEventListener(ReactInstanceEventListener listener) {
        mReactInstanceEventListeners.add(listener);
    }

    public void removeReactInstanceEventListener(ReactInstanceEventListener listener) {
        mReactInstanceEventListeners.remove(listener);
    }

    public List<ReactPackage> getPackages() {
        return mPackages;
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public DevSupportManager getDevSupportManager() {
        return mDevSupportManager;
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    public boolean hasStartedCreatingInitialContext() {
        return mCurrentReactContext != null;
    }

    /** Builds the context at once (there is no JS thread to wait for). */
    public synchronized void createReactContextInBackground() {
        // A second call is ignored while a context exists, whereas React Native asserts that this
        // runs only for the first context.
        if (mCurrentReactContext == null) {
            createReactContext();
        }
    }

    public synchronized void recreateReactContextInBackground() {
        destroyContext();
        createReactContext();
    }

    private void createReactContext() {
        ReactApplicationContext context = new ReactApplicationContext(mApplication);
        NativeModuleRegistry registry = new NativeModuleRegistry(context);
        List<ViewManager> viewManagers = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            List<NativeModule> modules = reactPackage.createNativeModules(context);
            if (modules != null) {
                for (NativeModule module : modules) {
                    registry.add(module);
                }
            }
            List<ViewManager> managers = reactPackage.createViewManagers(context);
            if (managers != null) {
                viewManagers.addAll(managers);
            }
        }
        registry.add(new UIManagerModule(context, viewManagers));
        registry.add(new DeviceEventManagerModule(context, mDefaultBackButtonImpl));
        context.initializeWithInstance(new CatalystInstanceImpl(registry, mJSBundleFile));
        registry.initializeModules();
        mCurrentReactContext = context;
        if (mCurrentActivity != null && mLifecycleState == LifecycleState.RESUMED) {
            context.onHostResume(mCurrentActivity);
        }
        // Listeners run right away on the caller's thread in this stub; React Native posts them to
        // the UI thread.
        for (ReactInstanceEventListener listener : mReactInstanceEventListeners) {
            listener.onReactContextInitialized(context);
        }
    }

    private void destroyContext() {
        ReactApplicationContext context = mCurrentReactContext;
        mCurrentReactContext = null;
        if (context != null) {
            context.destroy();
        }
    }

    public void destroy() {
        destroyContext();
        mCurrentActivity = null;
        mLifecycleState = LifecycleState.BEFORE_CREATE;
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mDefaultBackButtonImpl = defaultBackButtonImpl;
        onHostResume(activity);
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
        mLifecycleState = LifecycleState.RESUMED;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostResume(activity);
        }
    }

    public void onHostPause() {
        // The back handler from onHostResume is kept in this stub; React Native clears it on
        // pause.
        mLifecycleState = LifecycleState.BEFORE_RESUME;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostPause();
        }
    }

    public void onHostPause(Activity activity) {
        // In this stub, a pause from any activity other than the current one is ignored; React
        // Native asserts that it is the current one.
        if (activity == mCurrentActivity) {
            onHostPause();
        }
    }

    public void onHostDestroy() {
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        mCurrentActivity = null;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostDestroy();
        }
    }

    public void onHostDestroy(Activity activity) {
        if (activity == mCurrentActivity) {
            onHostDestroy();
        }
    }

    /** JS would handle the back press first; with no JS the default handler runs. */
    public void onBackPressed() {
        if (mDefaultBackButtonImpl != null) {
            mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void onNewIntent(Intent intent) {
        if (mCurrentReactContext != null && mCurrentActivity != null) {
            // Only the context hears the intent in this stub; React Native also sends a view
            // intent's URL on to JS.
            mCurrentReactContext.onNewIntent(mCurrentActivity, intent);
        }
    }

    public void showDevOptionsDialog() {
        mDevSupportManager.showDevOptionsDialog();
    }
}
