/*
 * Gesture-enabled React root view that listens on EventBus for update and refresh events aimed at
 * its "biz" app property, and uses a React lifecycle listener to track whether its host activity
 * is paused. An update with reload mode 2 emits "EZHybridReload" to JavaScript at once. Mode 1
 * marks a pending reload that fires once the host is paused, whichever of the two happens first.
 * Emitting clears the pending biz and both flags. Bus registration and the listener are added in
 * startReactApplication and removed in unmountReactApplication or when the host activity is
 * destroyed.
 */
package com.videogo.ezhybridnativesdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.videogo.ezhybridnativesdk.events.EZHybridRefreshEvent;
import com.videogo.ezhybridnativesdk.events.EZHybridUpdateEvent;
import com.videogo.ezhybridnativesdk.nativemodules.update.BidInfo;

import java.util.Objects;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EZReactBaseView
        extends RNGestureHandlerEnabledRootView {
    private static final String TAG = "EZReactBaseView";
    private String mReloadBiz = null;
    private Boolean mReceiveReload = false;
    private Boolean mOnPause = false;
    private LifecycleEventListener mLifecycleEventListener = null;
    private Context mContext = null;
    private Activity mActivity = null;
    private ReactContext reactContext = null;

    /**
     * Walks up ContextWrapper base contexts, checking at most 31 of them (tryCount 0 to 30), and
     * caches the first Activity found. A miss leaves mActivity null, so the next call searches
     * again.
     */
    public Activity getHostActivity(Context context) {
        if (!(mActivity instanceof Activity)) {
            Context currentContext = context;
            int tryCount = 0;
            while ((currentContext instanceof ContextWrapper) && tryCount <= 30) {
                if ((currentContext instanceof Activity)) {
                    mActivity = (Activity) currentContext;
                    break;
                }
                tryCount++;
                currentContext = ((ContextWrapper) currentContext).getBaseContext();
            }
        }
        return mActivity;
    }

    private void emitReloadEvent() {
        ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
        if (null != reactContext) {
            // The pending biz is the event payload. The state is reset below even when no context
            // exists, so the reload is then dropped.
            reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit("EZHybridReload",  mReloadBiz);
        }
        mReloadBiz = null;
        mOnPause = false;
        mReceiveReload = false;
    }

    public void checkReload() {
        // Both must hold: a mode-1 update arrived and the host is paused. Either side can come
        // first, and each calls this.
        if (mReceiveReload && mOnPause) {
            emitReloadEvent();
        }
    }

    public EZReactBaseView(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, @Nullable Bundle initialProperties) {
        // The superclass runs first so the instance manager attaches to this view before the
        // context is read.
        super.startReactApplication(reactInstanceManager, moduleName, initialProperties);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // May be null when the React context is not created yet; the listener is then attached
        // later through a one-shot instance listener.
        reactContext = reactInstanceManager.getCurrentReactContext();
        mLifecycleEventListener = new LifecycleEventListener() {
            @Override
            public void onHostResume() {
                // Lifecycle events come from the shared React context, so each callback acts only
                // when the context's current activity is this view's host.
                if(reactContext.getCurrentActivity() == getHostActivity(mContext)) {
                    mOnPause = false;
                }
            }

            @Override
            public void onHostPause() {
                if(reactContext.getCurrentActivity() == getHostActivity(mContext)) {
                    mOnPause = true;
                    checkReload();
                }
            }

            @Override
            public void onHostDestroy() {
                // When the host is destroyed, the view drops its bus subscription and its own
                // lifecycle listener.
                if(reactContext.getCurrentActivity() == getHostActivity(mContext)) {
                    mOnPause = false;
                    if (EventBus.getDefault().isRegistered(EZReactBaseView.this)) {
                        EventBus.getDefault().unregister(EZReactBaseView.this);
                    }
                    if (null != mLifecycleEventListener) {
                        reactContext.removeLifecycleEventListener(mLifecycleEventListener);
                        mLifecycleEventListener = null;
                    }
                }
            }
        };
        if (reactContext != null) {
            reactContext.addLifecycleEventListener(mLifecycleEventListener);
        } else {
            reactInstanceManager.addReactInstanceEventListener(new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // Removes itself so it runs once, and attaches the listener only if unmount
                    // has not already cleared it.
                    reactInstanceManager.removeReactInstanceEventListener(this);
                    if (null != mLifecycleEventListener) {
                        reactContext = context;
                        reactContext.addLifecycleEventListener(mLifecycleEventListener);
                    }
                }
            });
        }
    }

    @Override
    public void unmountReactApplication() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // reactContext stays null until one is created, and then the listener was not yet added.
        if (null != mLifecycleEventListener) {
            if (null != reactContext) {
                reactContext.removeLifecycleEventListener(mLifecycleEventListener);
            }
            mLifecycleEventListener = null;
        }
        super.unmountReactApplication();
        Log.d(TAG, "unmountReactApplication:" + this);
        tearDown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EZHybridUpdateEvent event) {
        Bundle bundle = getAppProperties();
        BidInfo bidInfo = event.bidInfo;
        String bid = bidInfo.getBid();
        String biz = bundle.getString("biz");
        // Only updates whose bid equals this view's biz matter. An update with another reload mode
        // just records mReloadBiz.
        if (biz.equals(bid)) {
            int reloadMode = bidInfo.getReloadMode();
            mReloadBiz = biz;
            if (reloadMode == 2) {
                emitReloadEvent();
            } else if (reloadMode == 1) {
                mReceiveReload = true;
                checkReload();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EZHybridRefreshEvent event) {
        try{
            // Objects.equals lets a null biz match a null event biz. The params overwrite matching
            // property keys, and any exception is only logged.
            if (Objects.equals(event.biz, getAppProperties().getString("biz"))){
                ReadableMap args = event.params;
                Bundle bundle = getAppProperties();
                bundle.putAll(Arguments.toBundle(args));
                setAppProperties(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
