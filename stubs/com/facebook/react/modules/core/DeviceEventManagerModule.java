/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/** Device events to JS; JS hands the back press back through invokeDefaultBackPressHandler. */
public class DeviceEventManagerModule extends ReactContextBaseJavaModule {
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }

    private final DefaultHardwareBackBtnHandler mBackBtnHandler;

    public DeviceEventManagerModule(ReactApplicationContext reactContext, DefaultHardwareBackBtnHandler backBtnHandler) {
        super(reactContext);
        mBackBtnHandler = backBtnHandler;
    }

    @ReactMethod
    public void invokeDefaultBackPressHandler() {
        if (mBackBtnHandler != null) {
            getReactApplicationContext().runOnUiQueueThread(mBackBtnHandler::invokeDefaultOnBackPressed);
        }
    }

    @Override
    public String getName() {
        return "DeviceEventManager";
    }
}
