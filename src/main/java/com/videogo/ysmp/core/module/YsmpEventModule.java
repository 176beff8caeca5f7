/*
 * Bridge module named "Event" that lets the script side subscribe to device messages and to
 * device-orientation changes. Device-message registrations are keyed by a caller-supplied id and
 * handed straight to the ReactMsgManager singleton. Orientation listeners are kept in a lazily
 * created map keyed by "RootTag:<tag>", so each root tag has at most one active listener.
 * Registering the same tag again disables the old listener, and unregistering disables and removes
 * it. Each listener snaps the raw sensor angle to 0, 90, 180 or 270 and emits
 * "YSRNOrientationAngleChange" only when that snapped value changes.
 */
package com.videogo.ysmp.core.module;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.view.OrientationEventListener;

import androidx.annotation.Keep;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.ysmp.core.msg.ReactMsgManager;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.ParamUtil;

import java.util.HashMap;

public class YsmpEventModule extends BaseJavaModule {

    private ReactApplicationContext reactContext;
    /**
     * Stays null until the first registration on a device that can detect orientation;
     * unregisterOrientationListener treats null as "nothing registered".
     */
    private HashMap<String, OrientationEventListener> orientationListenerHashMap;

    public YsmpEventModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "Event";
    }

    /**
     * Copies the "types" array into a String[] before registering. Any exception while reading
     * params or registering is only printed, and the callback is then never invoked, so the caller
     * gets no reply.
     */
    public void registerDeviceMessage(ReadableMap readableMap, final Callback callback) {
        try {
            ReadableMap params = ParamUtil.getParam(readableMap);
            final String deviceSerial = params.getString("deviceSerial");
            String id = params.getString("id");
            ReadableArray typeArray = params.getArray("types");
            String[] msgTypes = new String[typeArray.size()];
            for (int i = 0; i < msgTypes.length; i++) {
                msgTypes[i] = typeArray.getString(i);
            }
            ReactMsgManager.getInstance().registerMsgListener(id, deviceSerial, msgTypes);
            CallHelper.callSucceed(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Keep
    public void registerOrientationListener(ReadableMap readableMap, Callback callback) {
        ReadableMap params = ParamUtil.getParam(readableMap);
        // A missing rootTag defaults to 0, so every caller without one shares the key "RootTag:0"
        // and replaces the others' listener.
        int rootTag = ParamUtil.getIntWithDefaultValue(params, "rootTag", 0);
        final String key = "RootTag:" + rootTag;

        Activity activity = reactContext.getCurrentActivity();
        // A one-element array lets the anonymous listener update the last emitted value. It starts
        // as an ActivityInfo constant rather than degrees: with UNSPECIFIED (-1) and the device
        // upright at 5 degrees, the snapped 0 differs from -1, so the first reading is always
        // emitted.
        final int[] mCurrentOrientation = {activity != null ? activity.getRequestedOrientation() : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED};

        OrientationEventListener orientationEventListener = new OrientationEventListener(reactContext) {

            @Override
            public void onOrientationChanged(int orientation) {
                // The sensor reports ORIENTATION_UNKNOWN when the device lies flat; that reading
                // is ignored and no event is sent.
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }

                int newOrientation = mCurrentOrientation[0];
                // Only angles within 10 degrees of a quarter turn are snapped; anything else keeps
                // the previous value. For example, 95 becomes 90, while 45 or 120 changes nothing,
                // which stops events from flickering between neighbouring quarters.
                if (orientation > 350 || orientation < 10) {
                    newOrientation = 0;
                } else if (orientation > 80 && orientation < 100) {
                    newOrientation = 90;
                } else if (orientation > 170 && orientation < 190) {
                    newOrientation = 180;
                } else if (orientation > 260 && orientation < 280) {
                    newOrientation = 270;
                }

                if (newOrientation != mCurrentOrientation[0]) {
                    mCurrentOrientation[0] = newOrientation;
                    WritableMap writableMap = Arguments.createMap();
                    writableMap.putInt("orientation", newOrientation);

                    // An ACCELEROMETER_ROTATION of 0 means auto-rotate is off, which is reported
                    // as screenLock true. A missing setting also defaults to 0 and so reads as
                    // locked.
                    int status = Settings.System.getInt(reactContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    writableMap.putBoolean("screenLock", status == 0);
                    reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit("YSRNOrientationAngleChange", writableMap);
                }

            }
        };

        // When the sensor cannot detect orientation, the listener is neither enabled nor stored,
        // but the callback below still reports success.
        if (orientationEventListener.canDetectOrientation()) {
            orientationEventListener.enable();
            if (orientationListenerHashMap == null) {
                orientationListenerHashMap = new HashMap<>();
            }
            // Disabling the replaced listener for the same key stops it from emitting alongside
            // the new one.
            OrientationEventListener previous = orientationListenerHashMap.put(key, orientationEventListener);
            if (previous != null) {
                previous.disable();
            }
        }
        CallHelper.callSucceed(callback);
    }

    public void unregisterDeviceMessage(ReadableMap readableMap, final Callback callback) {
        // Unlike registration, this has no try/catch, so an exception while reading "id"
        // propagates to the caller.
        String id = ParamUtil.getParam(readableMap).getString("id");
        ReactMsgManager.getInstance().unregisterMsgListener(id);
        CallHelper.callSucceed(callback);
    }

    @Keep
    public void unregisterOrientationListener(ReadableMap readableMap, Callback callback) {
        // Success is reported before any lookup, so an unknown tag, or having no registrations at
        // all, still reads as success.
        CallHelper.callSucceed(callback);
        if (orientationListenerHashMap == null) {
            return;
        }
        ReadableMap params = ParamUtil.getParam(readableMap);
        int rootTag = ParamUtil.getIntWithDefaultValue(params, "rootTag", 0);
        String key = "RootTag:" + rootTag;
        OrientationEventListener orientationEventListener = orientationListenerHashMap.get(key);
        if (orientationEventListener != null) {
            orientationEventListener.disable();
            orientationListenerHashMap.remove(key);
        }
    }

}
