/*
 * Hosts the "EZHybrid" React Native component inside a view so it can be embedded as a card.
 * initCard copies a card bean into the fields through the setters and then calls init, which
 * builds the launch Bundle and starts the app on the shared ReactInstanceManager from
 * EZReactContextManager. Touch interception tells drags apart from long presses and runs a
 * caller-supplied Runnable on a long press, after which it takes over the rest of the gesture.
 * Visibility changes and the reloadDevice overloads send events to JS, each tagged with this
 * card's hex address so JS can tell cards apart.
 */
package com.videogo.ezhybridnativesdk;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.videogo.ezhybridnativesdk.jsmodules.EZEvent;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;

public class EZReactCardView extends EZReactBaseView {

  /**
   * Raw pixel distance on either axis past which a gesture counts as a drag; for example, a down
   * at x=100 followed by a move to x=121 gives 21 > 20, so it is a drag.
   */
  private static final int TOUCH_SLOP = 20;
  private String biz;
  private String entry;
  private String deviceSerial;
  private String deviceName;
  private String netType;
  private String host;
  private Bundle otherParameter;
  private String sessionId;
  private String clientVersion;
  private Context mContext;
  private float longPressX;
  private float longPressY;
  /**
   * Set on the first move beyond TOUCH_SLOP and cleared only on ACTION_DOWN, so one drag stops
   * long-press detection for the rest of that gesture.
   */
  private boolean isMove;
  //临时变量，存放上一次点击屏幕的时间和位于屏幕上的位置
  private float lastX;
  private float lastY;
  private float lastTime;
  /**
   * True once the long-press Runnable has been posted in this gesture; it both prevents a second
   * post and makes onInterceptTouchEvent claim the gesture.
   */
  private boolean isCalled = false;
  //需要回调的逻辑
  private Runnable runnable;
  //卡片的唯一地址
  private String address;

  public EZReactCardView(Context context) {
    super(context);
  }

  private void init() {
    // The identity-hash hex string is the card's address; it goes into the launch props here and
    // into every reloadDevice payload.
    address = Integer.toHexString(hashCode());
    Bundle bundle = new Bundle();
    PubParamsInterface pubParamsInterface = EZReactContextManager.getPubParamsInterface();
    if (otherParameter != null) {
      // When the caller supplied otherParameter, the keys below are written into that same Bundle
      // object, so the caller's Bundle carries them too.
      bundle = otherParameter;
    }
    bundle.putString("biz", biz);
    bundle.putString("entry", entry);
    bundle.putString("subSerial", deviceSerial);
    bundle.putString("devName", deviceName);
    bundle.putString("deviceName", deviceName);
    // The host, client type, client version, net type and session values come from the shared
    // PubParamsInterface, not from this view's own fields.
    bundle.putString("host", pubParamsInterface.getHost());
    bundle.putString("clientType", pubParamsInterface.getClientType());
    bundle.putString("clientVersion", pubParamsInterface.getClientVersion());
    bundle.putString("netType", pubParamsInterface.getNetType());
    bundle.putString("widget", "1");
    bundle.putString("sessionId", pubParamsInterface.getSessionId());
    bundle.putString("address", address);
    bundle.putLong("timeStart", System.currentTimeMillis());

    // Asking for the host also triggers EZReactContextManager's one-time native and context setup
    // if it has not run yet.
    startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid", bundle);
  }

  public static EZReactCardView initCard(Context context, EZReactCardBean cardBean) {
    EZReactCardView reactCardView = new EZReactCardView(context);
    reactCardView.setBiz(cardBean.getBiz());
    reactCardView.setEntry(cardBean.getEntry());
    reactCardView.setDeviceSerial(cardBean.getDeviceSerial());
    reactCardView.setDeviceName(cardBean.getDeviceName());
    reactCardView.setNetType(cardBean.getNetType());
    reactCardView.setHost(cardBean.getHost());
    reactCardView.setSessionId(cardBean.getSessionId());
    reactCardView.setClientVersion(cardBean.getClientVersion());
    reactCardView.setOtherParameter(cardBean.getOtherParameter());
    reactCardView.setmContext(context);
    // init must run last because it reads every field set above.
    reactCardView.init();
    return reactCardView;
  }

  public String getBiz() {
    return biz;
  }

  public String getClientVersion() {
    return clientVersion;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public String getDeviceSerial() {
    return deviceSerial;
  }

  public String getEntry() {
    return entry;
  }

  public String getHost() {
    return host;
  }

  public String getNetType() {
    return netType;
  }

  public Bundle getOtherParameter() {
    return otherParameter;
  }

  public Runnable getRunnable() {
    return runnable;
  }

  public String getSessionId() {
    return sessionId;
  }

  public Context getmContext() {
    return mContext;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    float x = ev.getX();
    float y = ev.getY();

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        isMove = false;
        lastX = x;
        lastY = y;
        lastTime = ev.getDownTime();
        isCalled = false;
        break;
      case MotionEvent.ACTION_MOVE:
        //超过一定像素移动,或者长按激发
        if (!isMove) {
          //判断是否为移动
          if ((Math.abs(lastX - x) > TOUCH_SLOP || Math.abs(lastY - y) > TOUCH_SLOP)) {
            isMove = true;
            // A drag cancels any pending long-press Runnable.
            removeCallbacks(runnable);
          }
          //是否为长按
          else if (!isCalled && ev.getEventTime() - ev.getDownTime() > ViewConfiguration.getLongPressTimeout()) {
            isCalled = true;
            // A zero delay makes the Runnable run on a later pass of the message loop, outside
            // this touch dispatch.
            postDelayed(runnable, 0);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        // Lifting the finger before the timeout cancels a Runnable that may still be queued.
        if (ev.getEventTime() - ev.getDownTime() < ViewConfiguration.getLongPressTimeout()) {
          removeCallbacks(runnable);
        }
        break;
    }
    // After the long press has fired, returning true steals the gesture from the child views. The
    // remaining events then go to onTouchEvent, which discards them.
    if (isCalled && runnable != null) {
      return true;
    } else {
      return super.onInterceptTouchEvent(ev);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // Returns false, so the card itself never consumes touches.
    return false;
  }

  @Override
  protected void onWindowVisibilityChanged(int visibility) {
    super.onWindowVisibilityChanged(visibility);
    if (visibility == View.VISIBLE) {
      ReactContext reactContext = EZReactContextManager.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
      if (reactContext != null) {
        reactContext.getJSModule(EZEvent.class).emit("viewShow", getRootViewTag(), null);
      }
    } else if (visibility == View.GONE) {
      ReactContext reactContext = EZReactContextManager.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
      if (reactContext != null) {
        reactContext.getJSModule(EZEvent.class).emit("viewDisappear", getRootViewTag(), null);
      }
    }
  }

  /**
   * Builds the same device keys as the launch Bundle and sends them as {data: {...}} under
   * notifyPropertyChanged.
   */
  public void reloadDevice(String biz, String entry, String deviceSerial, String deviceName) {
    WritableMap data = Arguments.createMap();
    data.putString("biz", biz);
    data.putString("entry", entry);
    data.putString("subSerial", deviceSerial);
    data.putString("devName", deviceName);
    data.putString("deviceName", deviceName);
    data.putString("address", address);
    WritableMap params = Arguments.createMap();
    params.putMap("data", data);
    sendEvent("notifyPropertyChanged", params);
  }

  /**
   * Uses the global device event emitter, so every card's JS receives the event and must filter by
   * address. While no React context exists, the method re-posts itself every 1000 ms with no retry
   * limit.
   */
  public void sendEvent(final String eventName, @Nullable final WritableMap params) {

    ReactContext reactContext = EZReactContextManager.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    if (reactContext != null) {
      reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    } else {
      postDelayed(new Runnable() {
        @Override
        public void run() {
          sendEvent(eventName, params);
        }
      }, 1000);
    }
  }

  public void setBiz(String biz) {
    this.biz = biz;
  }

  public void setClientVersion(String clientVersion) {
    this.clientVersion = clientVersion;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public void setDeviceSerial(String deviceSerial) {
    this.deviceSerial = deviceSerial;
  }

  public void setEntry(String entry) {
    this.entry = entry;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setNetType(String netType) {
    this.netType = netType;
  }

  public void setOtherParameter(Bundle otherParameter) {
    this.otherParameter = otherParameter;
  }

  public void setRunnable(Runnable runnable) {
    this.runnable = runnable;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setmContext(Context mContext) {
    this.mContext = mContext;
  }

  public void reloadDevice(WritableMap props) {
    // The caller's map is changed in place to add the address.
    props.putString("address", address);
    WritableMap params = Arguments.createMap();
    params.putMap("data", props);
    sendEvent("notifyPropertyChanged", params);
  }

  /**
   * Same as the overload above, but the caller chooses the event name.
   */
  public void reloadDevice(WritableMap props, String eventName) {
    props.putString("address", address);
    WritableMap params = Arguments.createMap();
    params.putMap("data", props);
    sendEvent(eventName, params);
  }

  public ReactRootView getmReactRootView() {
    // The card is itself the ReactRootView.
    return this;
  }
}
