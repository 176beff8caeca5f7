/*
 * Routes native push messages to the JavaScript side of a React Native host. Callers register
 * listeners keyed by id, each bound to one device serial and a list of message types. dispatchMsg
 * wraps its arguments in a Msg and checks every registered listener, emitting a "YSMPMessagePush"
 * event for each one whose serial and types match. Registration, removal and dispatch all
 * synchronize on the single shared instance, so a dispatch sees a listener set that no other
 * registration call is changing.
 */
package com.videogo.ysmp.core.msg;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.core.YsmpReactNativeHost;
import com.videogo.ysmp.util.LogUtil;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class ReactMsgManager {
    public static final String TAG = "ReactMsgManager";

    public final static String DISPATCH_ACTION = "com.videogo.action.dispatch_rn_push_msg";
    private static ReactMsgManager INSTANCE;
    private ConcurrentHashMap listenerMap = new ConcurrentHashMap();

    private ReactMsgManager() {

    }

    /**
     * Creates the one instance lazily; the second null check inside the lock stops two threads
     * that both saw null from each building an instance.
     */
    public static ReactMsgManager getInstance() {
        if (INSTANCE == null) {
            synchronized (ReactMsgManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ReactMsgManager();
                }
            }
        }
        return INSTANCE;
    }

    private void dispatchMsgInner(Msg msg) {
        Iterator iterator = listenerMap.values().iterator();
        while (iterator.hasNext()) {
            Listener listener = (Listener) iterator.next();
            // Each matching listener yields its own event, so two listeners on the same serial and
            // type send the same payload twice; the break limits one listener to one event even if
            // its types array repeats the type.
            if (listener.deviceSerial.equals(msg.deviceSerial)) {
                for (int i = 0; i < listener.types.length; i++) {
                    if (msg.type.equals(listener.types[i])) {
                        sendJsEvent(listener.deviceSerial, msg.type, msg.content);
                        break;
                    }
                }
            }
        }
    }

    private void sendJsEvent(String deviceSerial, String type, String content) {
        try {
            WritableMap params = new WritableNativeMap();
            params.putString("deviceSerial", deviceSerial);
            params.putString("type", type);
            params.putString("content", content);
            // When no React context is running yet, the event is dropped, not queued.
            ReactContext reactContext = YsmpReactNativeHost.getInstance().getReactInstanceManager().getCurrentReactContext();
            if (reactContext != null) {
                reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit("YSMPMessagePush", params);
            }
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
    }

    public synchronized void dispatchMsg(String type, String deviceSerial, String content) {
        LogUtil.d(TAG, "dispatchMsg：" + content);
        Msg msg = new Msg();
        msg.type = type;
        msg.deviceSerial = deviceSerial;
        msg.content = content;
        dispatchMsgInner(msg);
    }

    public synchronized void registerMsgListener(String id, String deviceSerial, String[] type) {
        LogUtil.d(TAG, "registerMsgListener：" + id + " " + deviceSerial + Arrays.toString(type));
        // Registering again under an existing id replaces the earlier listener.
        listenerMap.put(id, new Listener(id, deviceSerial, type));
    }

    public synchronized void unregisterMsgListener(String id) {
        LogUtil.d(TAG, "unregisterMsgListener：" + id);
        listenerMap.remove(id);
    }
}
