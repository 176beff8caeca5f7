/*
 * Fragment that runs a React component ("EZHybrid" unless overridden) through an
 * EZReactFragmentDelegate and forwards lifecycle, back, key, activity-result and permission
 * callbacks to it. onCreate builds the launch props and creates the delegate, so every other
 * method that touches mDelegate needs onCreate to have run first. The fragment registers with
 * EventBus when constructed and unregisters in onDestroy. Refresh events for its biz merge new
 * props into the root view, and broadcast events are forwarded to JS. onResume and onPause emit
 * viewShow and viewDisappear tagged with the root view's tag.
 */
package com.videogo.ezhybridnativesdk;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.videogo.ezhybridnativesdk.events.EZHybridBroadcastEvent;
import com.videogo.ezhybridnativesdk.events.EZHybridRefreshEvent;
import com.videogo.ezhybridnativesdk.jsmodules.EZEvent;
import com.videogo.ezhybridnativesdk.nativemodules.ParameterDataCache;

import java.util.Map;

import javax.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EZReactFragment extends Fragment implements PermissionAwareActivity {

  private EZReactFragmentDelegate mDelegate;
  private Bundle mParams = new Bundle();
  private String mBiz = null;
  //卡片的唯一地址
  private String address;
  private PermissionListener mPermissionListener;
  /**
   * Taken at construction and passed to JS as the timeStart launch prop.
   */
  private long timeStart;

  public EZReactFragment() {
    super();
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    timeStart = System.currentTimeMillis();
  }

  public static EZReactFragment newInstance(Bundle bundle){
    // onCreate reads these arguments and needs them to be non-null.
    EZReactFragment reactFragment = new EZReactFragment();
    reactFragment.setArguments(bundle);
    return reactFragment;
  }
  @Override
  public int checkPermission(String permission, int pid, int uid) {
    return getActivity().checkPermission(permission, pid, uid);
  }

  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public int checkSelfPermission(String permission) {
    return getActivity().checkSelfPermission(permission);
  }

  /**
   * Reads getMainComponentName and getParams, so it runs only after onCreate has finished filling
   * the params.
   */
  protected EZReactFragmentDelegate createReactFragmentDelegate() {
    return new EZReactFragmentDelegate(this, getMainComponentName(), getParams());
  }

  public String getAddress() {
    return address;
  }

  protected final ReactInstanceManager getReactInstanceManager() {
    return mDelegate.getReactInstanceManager();
  }

  protected final ReactNativeHost getReactNativeHost() {
    return EZReactFragmentDelegate.getReactNativeHost();
  }

  public Bundle getParams() {
    return mParams;
  }

  protected final void loadApp(String appKey) {
    mDelegate.loadApp(appKey);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    mDelegate.onActivityResult(requestCode, resultCode, data, false);
  }

  public boolean onBackPressed() {
    return mDelegate.onBackPressed();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    address = Integer.toHexString(hashCode());
    // The arguments Bundle itself is extended with the keys below.
    mParams = getArguments();
    mParams.putLong("timeStart",timeStart);
    mParams.putString("EZAddress", address);
    // Copies the cached string values into the params, overwriting keys with the same name, then
    // removes the cache entry so it is used only once.
    if (mParams.containsKey("DATA_CACHE_KEY")){
      String key = mParams.getString("DATA_CACHE_KEY");
      Map<String,String> maps = ParameterDataCache.getInstance().get(key);
      if (maps != null){
        for (Map.Entry<String,String> entry : maps.entrySet()){
          mParams.putString(entry.getKey(), entry.getValue());
        }
      }
      ParameterDataCache.getInstance().remove(key);
    }
    // mBiz is used to filter the EventBus events handled below.
    mBiz = mParams.getString("biz");
    mDelegate = createReactFragmentDelegate();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    loadApp(getMainComponentName());
    return mDelegate.getRootView();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The delegate is destroyed only when the activity is gone, finishing or destroyed. If the
    // fragment is removed while its activity lives on, this step does not run.
    if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
      mDelegate.onHostDestroy();
    }

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EZHybridRefreshEvent event) {
    // Merges the event's params over the root view's current app properties and reapplies them;
    // any exception is only printed.
    if (mBiz.equals(event.biz)) {
      try {
        ReactRootView rootView = mDelegate.getRootView();
        ReadableMap evnetParams = event.params;
        Bundle properties = rootView.getAppProperties();
        properties.putAll(Arguments.toBundle(evnetParams));
        rootView.setAppProperties(properties);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  public boolean onKeyUp(int keyCode, KeyEvent event) {
   return mDelegate.shouldShowDevMenuOrReload(keyCode, event);
  }

  @Override
  public void onPause() {
    super.onPause();
    // When EZReactActivity.disableSendOnPause is set, onHostPause is skipped, but viewDisappear is
    // still emitted.
    if(!EZReactActivity.disableSendOnPause) {
      mDelegate.onHostPause();
    }

    ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    if (reactContext != null) {
      reactContext.getJSModule(EZEvent.class).emit("viewDisappear", mDelegate.getRootView().getRootViewTag(), null);
    }
  }

  @Override
  public void onRequestPermissionsResult(
      final int requestCode,
      final String[] permissions,
      final int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The listener is kept until it reports that it handled a result.
    if (mPermissionListener != null &&
        mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
      mPermissionListener = null;
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Resumes the host, sends activityOnResume and an untagged viewShow to every listener, then
    // sends a viewShow tagged with this root view.
    mDelegate.onHostResume();
    EZReactContextManager.sendEvent("activityOnResume", null);
    EZReactContextManager.sendEvent("viewShow", null);

    ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    if (reactContext != null) {
      reactContext.getJSModule(EZEvent.class).emit("viewShow",
          mDelegate.getRootView().getRootViewTag(), null);
    }
  }

  @Override
  @TargetApi(Build.VERSION_CODES.M)
  public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
    // The listener stored here receives the result through onRequestPermissionsResult above.
    mPermissionListener = listener;
    requestPermissions(permissions, requestCode);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(EZHybridBroadcastEvent event) {
    // Forwards the event's params to JS as "broadcast"; if no React context exists, the exception
    // is only printed.
    if (mBiz.equals(event.biz)) {
      try {
        getReactInstanceManager().getCurrentReactContext().
            getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            .emit("broadcast", event.params);
      } catch (Exception e) {
        e.printStackTrace();
      }

    }
  }

  @Nullable
  protected String getMainComponentName() {
    return "EZHybrid";
  }
}
