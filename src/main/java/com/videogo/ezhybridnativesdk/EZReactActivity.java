/*
 * Hosts a React Native screen inside an AppCompat activity by passing its lifecycle, permission,
 * back, key and intent callbacks to an EZReactActivityDelegate, which owns the root view. The
 * constructor registers on the default EventBus and records a start time. onCreate then builds the
 * launch parameters from the intent extras plus any cached map, reads the "biz" value, and only
 * after that creates the delegate, so the delegate is not usable before onCreate. Refresh and
 * broadcast events from the bus are applied only when their biz matches this activity's. onResume
 * and onPause also emit visibility events to JavaScript, and a static flag changes pause handling
 * for all instances.
 */
package com.videogo.ezhybridnativesdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.videogo.ezhybridnativesdk.events.EZHybridBroadcastEvent;
import com.videogo.ezhybridnativesdk.events.EZHybridRefreshEvent;
import com.videogo.ezhybridnativesdk.jsmodules.EZEvent;
import com.videogo.ezhybridnativesdk.nativemodules.ParameterDataCache;

import java.lang.reflect.Field;
import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EZReactActivity extends AppCompatActivity implements DefaultHardwareBackBtnHandler, PermissionAwareActivity {
    private EZReactActivityDelegate mDelegate;
    /**
     * Starts as an empty Bundle, but onCreate replaces it with the intent's extras bundle; the
     * delegate's launch options later write into this same object.
     */
    private Bundle mParams = new Bundle();
    /**
     * Set from the "biz" extra in onCreate; both event handlers compare incoming events against
     * it.
     */
    private String mBiz = null;
    /**
     * Captured at construction, before onCreate, and passed on to the launch parameters as
     * "timeStart".
     */
    private long timeStart;
    /**
     * Hex form of this instance's hashCode, set in onCreate and stored as "EZAddress"; for
     * example, a hashCode of 255 gives "ff".
     */
    private String address;
    public static boolean disableSendOnPause = false;

    protected final ReactNativeHost getReactNativeHost() {
        return mDelegate.getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return mDelegate.getReactInstanceManager();
    }

    @Nullable
    protected String getMainComponentName() {
        // Name of the React component the delegate starts; subclasses can override it to load a
        // different registered component.
        return "EZHybrid";
    }

    protected final void loadApp(String appKey) {
        mDelegate.loadApp(appKey);
    }

    protected EZReactActivityDelegate createReactActivityDelegate() {
        return new EZReactActivityDelegate(this, getMainComponentName());
    }

    public EZReactActivity() {
        // Registering here and unregistering in onDestroy keeps the activity subscribed for its
        // whole lifetime.
        EventBus.getDefault().register(this);
        timeStart = System.currentTimeMillis();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EZHybridRefreshEvent event) {
        if (mBiz.equals(event.biz)){
            try{
                ReactRootView rootView = mDelegate.getRootView();
                ReadableMap args = event.params;
                // Merges the event params into the current app properties, so keys absent from the
                // event keep their old values, then passes the merged bundle back to the root
                // view.
                Bundle bundle = rootView.getAppProperties();
                bundle.putAll(Arguments.toBundle(args));
                //notify
                rootView.setAppProperties(bundle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EZHybridBroadcastEvent event) {
        if (mBiz.equals(event.biz)){
            try{
                // Sends a "broadcast" device event carrying the params to JavaScript listeners; a
                // missing React context throws inside the try and is only logged.
                getReactInstanceManager().getCurrentReactContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("broadcast", event.params);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public String getAddress() {
        return address;
    }

    public Bundle getIntentExtra() {
        return mParams;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        address = Integer.toHexString(this.hashCode());
        mParams = getIntent().getExtras();
        mParams.putLong("timeStart", timeStart);
        mParams.putString("EZAddress", address);
        // When a cache key is present, each string pair stored under it is copied in, overwriting
        // extras with the same name; the entry is then removed, so it is read only once.
        if (mParams.containsKey("DATA_CACHE_KEY")) {
            String key = mParams.getString("DATA_CACHE_KEY");
            Map<String, String> args = ParameterDataCache.getInstance().get(key);
            if (null != args) {
                for (Map.Entry<String, String> entry : args.entrySet()) {
                    mParams.putString(entry.getKey(), entry.getValue());
                }
            }
            ParameterDataCache.getInstance().remove(key);
        }
        mBiz = mParams.getString("biz");
        // The delegate is created only after the parameters are complete, because its
        // getLaunchOptions reads them through getIntentExtra.
        mDelegate = createReactActivityDelegate();
        mDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mDelegate.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Static flag shared by every instance. When set, the delegate's onPause and
        // "viewDisappear" are skipped, and BEFORE_RESUME is written into the manager's declared
        // field "mLifecycleState" by reflection. Any failure there is only logged.
        if (disableSendOnPause) {
            try {
                ReactNativeHost reactNativeHost = getReactNativeHost();
                ReactInstanceManager reactInstanceManager = reactNativeHost.getReactInstanceManager();
                Field field = ReactInstanceManager.class.getDeclaredField("mLifecycleState");
                field.setAccessible(true);
                field.set(reactInstanceManager, LifecycleState.BEFORE_RESUME);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Normal path: pause the delegate, then tell JavaScript this root view disappeared,
            // using its tag, but only when a React context exists.
            mDelegate.onPause();
            ReactContext reactContext =  getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
            if (null != reactContext) {
                reactContext.getJSModule(EZEvent.class).emit("viewDisappear", mDelegate.getRootView().getRootViewTag(), null);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mDelegate.onResume();
        // Two global events go out through EZReactContextManager, followed by a "viewShow" aimed
        // at this root view's tag.
        EZReactContextManager.sendEvent("activityOnResume", null);
        EZReactContextManager.sendEvent("viewShow", null);
        ReactContext reactContext =  getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        if (null != reactContext) {
            reactContext.getJSModule(EZEvent.class).emit("viewShow", mDelegate.getRootView().getRootViewTag(), null);
        }
    }

    @Override
    public void requestPermissions(
            String[] permissions,
            int requestCode,
            PermissionListener listener) {
        mDelegate.requestPermissions(permissions, requestCode, listener);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Called by React Native when JavaScript does not handle back; it goes straight to the
        // platform handler so it does not re-enter the delegate.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The delegate returns true when React Native took the press; otherwise the platform
        // handles it.
        if (!mDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handed only to the delegate.
        mDelegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The platform handler runs only when the delegate does not consume the key.
        return mDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The platform handler runs only when the delegate reports it did not handle the intent.
        if (!mDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }
}
