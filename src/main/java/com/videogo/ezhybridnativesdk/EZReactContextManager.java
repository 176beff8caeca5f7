/*
 * Holds the process-wide React Native setup in static fields. The init variants store the
 * application, bundle-path provider, business packages, public parameters and developer-support
 * flag, and the module interfaces begin as default implementations that setters can replace. The
 * first call to getReactNativeHost runs initReactContextManager once. That loads native libraries,
 * builds an EZReactNativeHost from the stored fields and starts creating the React context on the
 * main thread, so the parameters must be stored before that first call. A comma-joined list of
 * test-coverage packages is kept in the "EZRN" SharedPreferences file.
 */
package com.videogo.ezhybridnativesdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.facebook.soloader.SoLoader;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.LogModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.LogModuleInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.NotificationModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.NotificationModuleInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UIControllerModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UIControllerModuleInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UtilModuleInterface;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UtilModuleInterfaceDef;
import com.videogo.ezhybridnativesdk.nativemodules.utils.BackgroundUtil;
import com.videogo.ezhybridnativesdk.nativemodules.utils.LogUtil;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EZReactContextManager {
  private static ReactNativeHost gReactNativeHost;
  private static Application gApplication;
  private static boolean mergeInIsolatedProcess;
  private static PubParamsInterface mPubParamsInterface = new PubParamsInterfaceDef();
  private static BundlePathInterface mBundlePathInterface = new BundlePathInterfaceDef() ;
  private static LogModuleInterface mLogModuleInterface = new LogModuleInterfaceDef();
  private static UtilModuleInterface mUtilModuleInterface = new UtilModuleInterfaceDef();
  private static UIControllerModuleInterface mUIControllerModuleInterface = new UIControllerModuleInterfaceDef();
  private static NotificationModuleInterface mNotificationModuleInterface = new NotificationModuleInterfaceDef();
  private static List<ReactPackage> gBizPackages;
  /**
   * Developer support is on unless initBasic or an init call with false switches it off.
   */
  private static boolean gUseDeveloperSupport = true;


  /**
   * Set at the start of initReactContextManager, before any work, so the nested call that comes
   * back through getReactNativeHost returns at once instead of recursing.
   */
  private static boolean isSoInit = false;


  public static Application getApplication(){
    return gApplication;
  }

  public static LogModuleInterface getLogModuleInterface() {
    return mLogModuleInterface;
  }

  public static NotificationModuleInterface getNotificationModuleInterface(){
    return mNotificationModuleInterface;
  }

  /**
   * Splits the stored comma string into a set; for example, "a,b" becomes {a, b}. When nothing is
   * stored, "".split gives one empty element, so the set holds a single empty string. The method
   * needs gApplication, so an init method must have run first.
   */
  public static Set<String> getPackageForTestCoverage() {
    String packageS = getApplication().getSharedPreferences("EZRN", Context.MODE_PRIVATE).getString("PackageS", "");
    String[] packages = packageS.split(",");
    HashSet<String> packageSet = new HashSet<>();
    for (String p : packages) {
      packageSet.add(p);
    }
    return packageSet;
  }

  public static PubParamsInterface getPubParamsInterface() {
    return mPubParamsInterface;
  }

  /**
   * The host is built once from the field values at the time of the first call, and later setter
   * changes do not affect it. initReactContextManager runs first because building the host needs
   * SoLoader initialised.
   */
  public static ReactNativeHost getReactNativeHost() {
    initReactContextManager();
    if (gReactNativeHost == null) {
      gReactNativeHost = new EZReactNativeHost(gApplication,
          mBundlePathInterface, gBizPackages, gUseDeveloperSupport);
    }
    return gReactNativeHost;
  }

  public static UIControllerModuleInterface getUIControllerModuleInterface() {
    return mUIControllerModuleInterface;
  }

  public static UtilModuleInterface getUtilModuleInterface() {
    return mUtilModuleInterface;
  }

  /**
   * Same as the deprecated init with developer support turned on, so it also starts the React
   * context at once.
   */
  public static void init(Application application, BundlePathInterface bundlePathInterface,
      List<ReactPackage> bizPackages, PubParamsInterface pubParamsInterface) {
    init(application, true, bundlePathInterface, bizPackages, pubParamsInterface);
  }

  /**
   * Stores parameters with no business packages and developer support off, and does not load
   * native code. That happens on the first getReactNativeHost call.
   */
  public static void initBasic(Application application, BundlePathInterface bundlePathInterface,
      PubParamsInterface pubParamsInterface) {
    gApplication = application;
    gBizPackages = Collections.<ReactPackage>emptyList();
    mBundlePathInterface = bundlePathInterface;
    mPubParamsInterface = pubParamsInterface;
    gUseDeveloperSupport = false;
    BackgroundUtil.initOnAppStart(getApplication());

  }

  /**
   * Stores parameters only and defers native loading and context creation to the first
   * getReactNativeHost call.
   */
  public static void initParamsOnly(Application application, boolean useDeveloperSupport, BundlePathInterface bundlePathInterface,
      List<ReactPackage> bizPackages, PubParamsInterface pubParamsInterface) {
    gApplication = application;
    gBizPackages = bizPackages;
    mBundlePathInterface = bundlePathInterface;
    mPubParamsInterface = pubParamsInterface;
    gUseDeveloperSupport = useDeveloperSupport;
    BackgroundUtil.initOnAppStart(getApplication());
  }

  /**
   * 加载so并在主线程开始创建React上下文，只执行一次
   */
  public static void initReactContextManager() {
    if (isSoInit) {
      return;
    }
    isSoInit = true;

    LogUtil.d("EZReactContextManager", "SoLoader.load");
    long startTime = System.currentTimeMillis();
    // Native libraries must be loaded before the ReactInstanceManager is built below.
    SoLoader.init(gApplication, /* native exopackage */false);
    LogUtil.d("EZReactContextManager", "SoLoader.init " + (System.currentTimeMillis() - startTime));

    startTime = System.currentTimeMillis();
    ReactInstanceManager reactInstanceManager;
    try {
      // One retry after 100 ms; a second failure propagates to the caller. An interrupt during the
      // sleep is ignored and the retry still runs from the finally block.
      reactInstanceManager = getReactNativeHost().getReactInstanceManager();
    } catch (Exception e) {
      // 失败后等待片刻再重试一次
      try {
        Thread.sleep(100);
      } catch (InterruptedException e1) {
      } finally {
        reactInstanceManager = getReactNativeHost().getReactInstanceManager();
      }
    }
    LogUtil.d("EZReactContextManager", "getReactNativeHost " + (System.currentTimeMillis() - startTime));

    final long contextStartTime = System.currentTimeMillis();
    // createReactContextInBackground is always invoked on the main thread: directly when already
    // there, otherwise posted to the main looper.
    if (Looper.myLooper() != Looper.getMainLooper()) {
      final ReactInstanceManager finalReactInstanceManager = reactInstanceManager;
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          finalReactInstanceManager.createReactContextInBackground();
          LogUtil.d("EZReactContextManager",
              "createReactContextInBackground " + (System.currentTimeMillis() - contextStartTime));
        }
      });
    } else {
      reactInstanceManager.createReactContextInBackground();
      LogUtil.d("EZReactContextManager",
          "createReactContextInBackground " + (System.currentTimeMillis() - contextStartTime));
    }
    BackgroundUtil.initOnAppStart(getApplication());
  }

  public static boolean isMergeInIsolatedProcess() {
    return mergeInIsolatedProcess;
  }

  /**
   * Emits through RCTNativeAppEventEmitter to every JS listener. If no context exists yet, the
   * event is dropped, unlike the card's sendEvent, which retries.
   */
  public static void sendEvent(String eventName, WritableMap params) {
    ReactContext reactContext = getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
    if (reactContext != null) {
      reactContext.getJSModule(RCTNativeAppEventEmitter.class).emit(eventName, params);
    }
  }

  public static void setLogModule(LogModuleInterface logModuleInterface) {
    mLogModuleInterface = logModuleInterface;
  }

  public static void setMergeInIsolatedProcess(boolean mergeInIsolatedProcess) {
    // Only stored and returned here.
    EZReactContextManager.mergeInIsolatedProcess = mergeInIsolatedProcess;
  }

  public static void setNotificationModuleInterface(NotificationModuleInterface notificationModuleInterface){
    mNotificationModuleInterface = notificationModuleInterface;
  }

  /**
   * Joins the names with commas and trims the trailing comma, so ("a","b") becomes "a,b". Null or
   * empty input stores "". commit writes synchronously.
   */
  public static void setPackagesForTestCoverage(Context context, String... packages) {
    StringBuilder sb = new StringBuilder();
    if (packages != null) {
      for (String p : packages) {
        sb.append(p).append(',');
      }
      if (sb.length() > 0) {
        sb.setLength(sb.length() - 1);
      }
    }
    context.getSharedPreferences("EZRN", Context.MODE_PRIVATE).edit()
        .putString("PackageS", sb.toString())
        .commit();
  }

  public static void setUIControllerModule(UIControllerModuleInterface uiControllerModuleInterface) {
    mUIControllerModuleInterface =uiControllerModuleInterface;
  }

  public static void setUtilModule(UtilModuleInterface utilModuleInterface) {
    mUtilModuleInterface = utilModuleInterface;
  }

  @Deprecated
  public static void init(Application application, boolean useDeveloperSupport, BundlePathInterface bundlePathInterface,
      List<ReactPackage> bizPackages, PubParamsInterface pubParamsInterface) {
    initParamsOnly(application, useDeveloperSupport, bundlePathInterface, bizPackages, pubParamsInterface);
    initReactContextManager();
  }
}
