/*
 * Holds the module's process-wide configuration in one eagerly created singleton. A host app
 * chains the fluent setters, each returning this, to supply the application, account, navigator,
 * public params and optional hooks, and then calls init. init checks the required values,
 * configures logging, starts the React Native host with the list from getRnPackages, schedules a
 * token refresh for the iot product line and marks setup complete. Values read inside init, such
 * as debug, showLog, loger and the extra packages, must be set before it runs. The getters return
 * the stored values, and two of them fill themselves lazily on first read.
 */
package com.videogo.ysmp.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.AlexanderZaytsev.RNI18n.RNI18nPackage;
import com.BV.LinearGradient.LinearGradientPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.beefe.picker.PickerViewPackage;
import com.bolan9999.SpringScrollViewPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.github.yamill.orientation.OrientationPackage;
import com.horcrux.svg.SvgPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.ninty.system.setting.SystemSettingPackage;
import com.ocetnik.timer.BackgroundTimerPackage;
import com.reactcommunity.rnlocalize.RNLocalizePackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.geolocation.GeolocationPackage;
import com.reactnativecommunity.imageeditor.ImageEditorPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ysmp.core.TokenManager;
import com.videogo.ysmp.core.YsmpPackage;
import com.videogo.ysmp.core.YsmpReactNativeHost;
import com.videogo.ysmp.core.control.BleDeviceController;
import com.videogo.ysmp.core.control.DefaultDeviceController;
import com.videogo.ysmp.core.control.DeviceController;
import com.videogo.ysmp.data.http.debug.LogDataManager;
import com.videogo.ysmp.util.InnerScanImpl;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.util.ipc.DarkModeHelper;
import com.zmxv.RNSound.RNSoundPackage;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Interceptor;

import org.reactnative.maskedview.RNCMaskedViewPackage;

/**
 * 模块配置信息，包括账号信息、公共参数等配置。
 */
public class YsmpConfig {

    /**
     * Created when the class loads and never replaced; the private constructor keeps this the only
     * instance, so every getter reads the same shared state.
     */
    private static YsmpConfig instance = new YsmpConfig();

    private boolean debug;
    /**
     * Becomes true only at the end of the main-thread branch of init, after the RN host and the
     * dark-mode receiver are set up.
     */
    private boolean initComplete = false;
    private String appType = "ys";
    private Application application;
    private String bundleCheckUrl;
    /**
     * Non-null from the start, and setAccountInfo maps a null account back to this same default.
     */
    private String account = "account_unknown";
    private String avatar;
    private String userName;
    private String tel;
    private ConfigInterface configInterface = ConfigInterface.EMPTY;
    private DcLogger dcLogger = DcLogger.DEFAULT;
    private Loger loger;

    /**
     * 自定义组件
     */
    private CustomWidgetInterface customWidgetInterfaceImpl = applicationContext -> new CustomWidgetInterface.PlaceHolderVideoView(applicationContext);


    /**
     * getRnPackages appends extraReactPackages, while extendReactPackages are only stored and
     * handed back by their getter here.
     */
    private ReactPackage[] extraReactPackages;
    private ReactPackage[] extendReactPackages;
    private Class<? extends ReactContextBaseJavaModule> innerExtendModuleClass;
    /**
     * Marks a base app version code that was never set; baseAppVersionCode holds it until
     * setBaseAppVersionCode runs.
     */
    public static final int VERSION_CODE_UNDEFINED = -1;
    private int baseAppVersionCode = YsmpConfig.VERSION_CODE_UNDEFINED;
    private String baseAppVersionName = null;

    /**
     * Starts as true, so showDebugToast() reports true unless setShowDebugToast turns it off.
     */
    private boolean showDebugToast = true;
    private Interceptor[] interceptors;
    private MpPubParams pubParams;
    private NavigatorInterface navigatorInterface;
    private ScanCodeInterface scanCodeInterface;
    private DeviceInterface deviceInterface;
    private String deviceUuid;
    private boolean showLog;
    private TokenInterface tokenInterface;
    private UserInfo userInfo = UserInfo.EMPTY;
    private UiExtendConfig uiExtendConfig = UiExtendConfig.DEFAULT;
    /**
     * Two controllers by default, BLE first; setDeviceController replaces the whole array instead
     * of adding to it.
     */
    private DeviceController[] deviceControllers = new DeviceController[]{
            new BleDeviceController(),
            new DefaultDeviceController()
    };
    /**
     * Kept up to date by the lifecycle callbacks registered in setApplication; it stays null until
     * that call is made and an activity resumes.
     */
    private Activity currentActivity;

    private YsmpConfig() {
    }

    /**
     * Throws with the setter's name, so a required value that was never set fails init at once
     * instead of showing up later as a null dereference.
     */
    private void checkInit(Object value, String methodName) {
        if (value == null) {
            throw new RuntimeException("初始化YsmpConfig:" + methodName + "() must be called be called before init()");
        }
    }

    public static YsmpConfig getInstance() {
        return instance;
    }

    /**
     * debug模式下，将sessionId与host广播给小程序SDK演示app。
     */
    private void sendParamsToSdkDemoIfNecessary() {
        // Does nothing unless debug is true. The log line reads pubParams before the try block, so
        // pubParams must be set; any exception while building or sending the intent is caught and
        // only printed.
        if (debug) {
            LogUtil.i("向小程序SDK DEMO APP发送SESSIONID & HOST：" + getInstance().getPubParams().getHost());
            try {
                Intent intent = new Intent("action_to_pass_session_and_host");
                intent.putExtra("sessionId", instance.getPubParams().getSessionId());
                intent.putExtra("host", instance.getPubParams().getHost());
                // The target component is named explicitly, so only that one receiver class can
                // get the session id and host.
                intent.setClassName("com.ys.rn.demo", "com.ys.rn.demo.DataReceiver");
                instance.getApplication().sendBroadcast(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置网络请求拦截器
     *
     * @return YsmpConfig
     */
    public YsmpConfig addNetworkInterceptor(Interceptor... interceptors) {
        // Replaces the interceptors from any earlier call instead of appending; calling with no
        // arguments stores an empty array.
        this.interceptors = interceptors;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public String getAppType() {
        return appType;
    }

    public Application getApplication() {
        // Reads the singleton's field, which is the same object as this, since instance is the
        // only one.
        return instance.application;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getBaseAppVersionCode() {
        return baseAppVersionCode;
    }

    public String getBaseAppVersionName() {
        return baseAppVersionName;
    }

    @Deprecated
    public String getBundleCheckUrl() {
        return bundleCheckUrl;
    }

    public ConfigInterface getConfigInterface() {
        return configInterface;
    }

    /**
     * 获取当前展示Activity
     *
     * @return Activity
     */
    @Nullable
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public CustomWidgetInterface getCustomWidgetInterface() {
        return customWidgetInterfaceImpl;
    }

    public DcLogger getDcLogger() {
        return dcLogger;
    }


    /**
     * Returns the stored array itself, so changes to its elements are seen by every later caller.
     */
    public DeviceController[] getDeviceControllers() {
        return deviceControllers;
    }

    public DeviceInterface getDeviceInterface() {
        return deviceInterface;
    }

    /**
     * 唯一设备标识
     *
     * @return 唯一设备标识
     */
    public String getDeviceUuid() {
        // TextUtils.isEmpty treats null and "" alike, so an unset or blank id is replaced by the
        // getHardCode() value and cached; a non-empty value from setDeviceUuid takes precedence.
        if (TextUtils.isEmpty(deviceUuid)) {
            deviceUuid = EZReactContextManager.getPubParamsInterface().getHardCode();
        }
        return deviceUuid;
    }

    public ReactPackage[] getExtendReactPackages() {
        return extendReactPackages;
    }

    public Class<? extends ReactContextBaseJavaModule> getInnerExtendModuleClass() {
        return innerExtendModuleClass;
    }

    public NavigatorInterface getNavigator() {
        return navigatorInterface;
    }

    public Interceptor[] getNetworkInterceptors() {
        return interceptors;
    }

    public MpPubParams getPubParams() {
        return pubParams;
    }

    public ScanCodeInterface getQrcodeScanner() {
        // When no scanner was set, this falls back to InnerScanImpl.get() and keeps the result for
        // later calls.
        if (scanCodeInterface == null) {
            scanCodeInterface = InnerScanImpl.get();
        }
        return scanCodeInterface;
    }

    public List<ReactPackage> getRnPackages() {
        // Builds a new list on every call: YsmpPackage first, then 24 fixed library packages, then
        // any extra packages in the order given. With two extras the list holds 27 entries, and a
        // null extra array adds nothing.
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new YsmpPackage());

        //react-native-svg
        packages.add(new SvgPackage());
        //RNI18n
        packages.add(new RNI18nPackage());
        //react-native-video
        packages.add(new ReactVideoPackage());
        //react-native-picker
        packages.add(new PickerViewPackage());
        //react-native-linear-gradient
        packages.add(new LinearGradientPackage());
        //react-native-system-setting
        packages.add(new SystemSettingPackage());
        //react-native-orientation
        packages.add(new OrientationPackage());
        //react-native-fs
        packages.add(new RNFSPackage());
        //react-native-sound
        packages.add(new RNSoundPackage());
        //lottie-react-native
        packages.add(new LottiePackage());
        //react-native-reanimated
        packages.add(new ReanimatedPackage());
        //react-native-webview
        packages.add(new RNCWebViewPackage());
        //react-native-netinfo
        packages.add(new NetInfoPackage());
        //react-native-localize
        packages.add(new RNLocalizePackage());
        //@react-native-masked-view
        packages.add(new RNCMaskedViewPackage());
        //react-native-view-shot
        packages.add(new RNViewShotPackage());
        //react-native-background-timer
        packages.add(new BackgroundTimerPackage());
        //react-native-device-info
        packages.add(new RNDeviceInfo());
        //react-native-spring-scrollview
        packages.add(new SpringScrollViewPackage());
        //react-native-geolocation
        packages.add(new GeolocationPackage());
        //@react-native-art
        packages.add(new ARTPackage());
        //@react-native-community/viewpager
        packages.add(new RNCViewPagerPackage());
        //@react-native-community/cameraroll
        packages.add(new CameraRollPackage());
        //@react-native-community/image-editor
        packages.add(new ImageEditorPackage());
        if (extraReactPackages != null) {
            packages.addAll(Arrays.asList(extraReactPackages));
        }
        return packages;
    }

    public String getTel() {
        return tel;
    }

    public TokenInterface getTokenInterface() {
        return tokenInterface;
    }

    public UiExtendConfig getUiExtendConfig() {
        return uiExtendConfig;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public String getUserName() {
        return userName;
    }


    public void init() {
        LogUtil.i("开始初始化");
        // Called off the main thread, init re-posts itself to the main looper and returns at once,
        // so all setup below runs on the main thread and the caller cannot assume it has finished.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            new Handler(Looper.getMainLooper()).post(this::init);
        } else {
            // Checked in this order; the first null value throws a RuntimeException naming its
            // setter, and nothing after it runs.
            checkInit(application, "setApplication");
            checkInit(account, "setAccount");
            checkInit(navigatorInterface, "setNavigatorInterface");
            checkInit(pubParams, "setPubParams");

            // showLog and loger take effect only here, so setShowLog and setLoger must be called
            // before init; the opening log line above is written before this configuration.
            LogUtil.config(showLog, null, loger);

            LogUtil.i("初始化RN实例");
            LogUtil.i("初始化RN Host实例");
            // Takes the package list built at this moment and the current debug flag, so
            // setExtraReactPackages and setDebug must come before init.
            YsmpReactNativeHost.init(application, getRnPackages(), debug);
            LogUtil.i("初始化RN BundleManager实例");
            // getProductLine() is dereferenced directly, so pubParams must return a non-null
            // product line or init throws here.
            if (getInstance().getPubParams().getProductLine().equals("iot")) {
                // One-shot delay: after 2000 ms the task cancels its own Timer and refreshes the
                // tokens on the timer's background thread, not the main thread.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        timer.cancel();
                        TokenManager.updateTokens();
                    }
                }, 2000);
            }
            LogUtil.i("YsmpConfig-init() isDebug=" + debug + " host:" + getInstance().getPubParams().getHost());
            DarkModeHelper.registerBroadcast();
            // Set before the LogDataManager setup, which runs only when debug is true.
            initComplete = true;
            if(isDebug()){
                LogDataManager.init(application);
            }
        }
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * Reads false until the main-thread part of init reaches its end; an init call from another
     * thread leaves it false until the posted run executes.
     */
    public boolean isInitComplete() {
        return initComplete;
    }

    /*
     * ===================================
     * ===================================
     * ===================================
     * ==============公用方法==============
     * ===================================
     * ===================================
     * ===================================
     */

    /**
     * 设置账号信息
     *
     * @param account 账号，为null时使用默认账号
     * @param userName 姓名
     * @param avatar 头像
     * @param tel 手机号
     * @return this
     */
    public YsmpConfig setAccountInfo(String account, String userName, String avatar, String tel) {
        // A null account falls back to the default instead of being stored, so this setter never
        // makes getAccount return null; the other three fields accept null.
        this.account = account == null ? "account_unknown" : account;
        this.userName = userName;
        this.tel = tel;
        this.avatar = avatar;
        return this;
    }

    public YsmpConfig setAppType(String appType) {
        this.appType = appType;
        return this;
    }

    public YsmpConfig setApplication(Application application) {
        this.application = application;
        // application is dereferenced at once, so it must not be null, and every call registers
        // another set of lifecycle callbacks on the given application.
        this.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                // ignore
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // ignore
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // Overwritten on each resume, so it points at the activity that resumed last.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                // ignore
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // ignore
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                // ignore
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // Clears only when the destroyed activity is the one held: if A then B resumed,
                // destroying A keeps B as the current activity.
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        return this;
    }

    public YsmpConfig setBaseAppVersionCode(int baseAppVersionCode) {
        this.baseAppVersionCode = baseAppVersionCode;
        return this;
    }

    public YsmpConfig setBaseAppVersionName(String baseAppVersionName) {
        this.baseAppVersionName = baseAppVersionName;
        return this;
    }

    @Deprecated
    public YsmpConfig setBundleCheckUrl(String bundleCheckUrl) {
        this.bundleCheckUrl = bundleCheckUrl;
        return this;
    }

    public YsmpConfig setConfigInterface(ConfigInterface configInterface) {
        this.configInterface = configInterface;
        return this;
    }

    /**
     * 设置自定义RN组件
     *
     * @param customWidgetInterfaceImpl 自定义组件接口
     * @return YsmpConfig
     */
    public YsmpConfig setCustomWidgetInterface(CustomWidgetInterface customWidgetInterfaceImpl) {
        this.customWidgetInterfaceImpl = customWidgetInterfaceImpl;
        return this;
    }

    public YsmpConfig setDcLogger(DcLogger dcLogger) {
        this.dcLogger = dcLogger;
        return this;
    }

    /**
     * init reads this for the RN host and LogDataManager, so set it before init; a later change
     * reaches only code that calls isDebug afterwards.
     */
    public YsmpConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public YsmpConfig setDeviceController(DeviceController... deviceControllers) {
        // Replaces the default BLE and default controllers entirely; calling with no arguments
        // leaves an empty array.
        this.deviceControllers = deviceControllers;
        return this;
    }

    public YsmpConfig setDeviceInterface(DeviceInterface deviceInterface) {
        this.deviceInterface = deviceInterface;
        return this;
    }

    /**
     * 设置唯一设备标识
     * 若不设置则默认为EZReactContextManager.getPubParamsInterface().getHardCode()
     *
     * @param deviceUuid 唯一设备标识
     * @return YsmpConfig
     */
    public YsmpConfig setDeviceUuid(String deviceUuid) {
        // A null or empty value here makes getDeviceUuid fall back to getHardCode().
        this.deviceUuid = deviceUuid;
        return this;
    }

    public YsmpConfig setExtendReactPackages(ReactPackage... extendReactPackages) {
        this.extendReactPackages = extendReactPackages;
        return this;
    }

    /**
     * 设置扩展RN包
     * 如欲增加新的RN原生组件，需要在自定义RN包中，通过此方法进行注册。
     *
     * @param extraReactPackages 扩展RN包
     * @return YsmpConfig
     */
    public YsmpConfig setExtraReactPackages(ReactPackage... extraReactPackages) {
        // getRnPackages reads these when init builds the RN host, so packages set after init are
        // not in that host.
        this.extraReactPackages = extraReactPackages;
        return this;
    }

    public YsmpConfig setInnerExtendModuleClass(Class<? extends ReactContextBaseJavaModule> innerExtendModuleClass) {
        this.innerExtendModuleClass = innerExtendModuleClass;
        return this;
    }

    @Deprecated
    public YsmpConfig setLogInterface(LogInterface logInterface) {
        // Deprecated no-op: the argument is ignored and nothing is stored.
        return this;
    }

    public YsmpConfig setLoger(Loger loger) {
        this.loger = loger;
        return this;
    }

    public YsmpConfig setNavigator(NavigatorInterface navigatorInterface) {
        this.navigatorInterface = navigatorInterface;
        return this;
    }

    /**
     * 公共参数
     * <ul>
     * <li>sessionId 唯一标识session</li>
     * <li>host 当前服务器地址</li>
     * </ul>
     */
    public YsmpConfig setPubParams(MpPubParams pubParams) {
        // Required before init, which checks it and reads its host and product line.
        this.pubParams = pubParams;
        return this;
    }

    public YsmpConfig setQrcodeScanner(ScanCodeInterface scanCodeInterface) {
        // Setting null lets getQrcodeScanner fall back to InnerScanImpl on its next call.
        this.scanCodeInterface = scanCodeInterface;
        return this;
    }

    public YsmpConfig setShowDebugToast(boolean showDebugToast) {
        this.showDebugToast = showDebugToast;
        return this;
    }

    public YsmpConfig setShowLog(boolean showLog) {
        this.showLog = showLog;
        return this;
    }

    public YsmpConfig setTokenInterface(TokenInterface tokenInterface) {
        this.tokenInterface = tokenInterface;
        return this;
    }

    public YsmpConfig setUiExtendConfig(UiExtendConfig uiExtendConfig) {
        this.uiExtendConfig = uiExtendConfig;
        return this;
    }

    public YsmpConfig setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    /**
     * 是否展示debug toast
     *
     * @return 是否展示
     */
    public boolean showDebugToast() {
        return showDebugToast;
    }
}
