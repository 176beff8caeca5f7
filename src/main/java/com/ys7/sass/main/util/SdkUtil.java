/*
 * Initializes the app's SDKs in stages. setup takes the Application and branches on the current
 * process name: every process gets debug mode, ARouter and Umeng pre-init, the main process or a
 * "web" process gets core and hybrid setup, and only the main process starts the IoT RN module.
 * loginAfterSetup sets up the crash handler, Umeng, Baidu Map, BLE and DCLogUtil, but only when
 * MMKVUtil reports a stored login. Map and Umeng init also need the privacy consent from
 * isAgreeSuggests. Push init is separate and runs on its own thread.
 */
package com.ys7.sass.main.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.commonsdk.UMConfigure;
import com.ys7.saas.ble.core.BikeBleManager;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.dclog.v2.DcSystemEvent;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.PushNavigator;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.CrashHandler;
import com.ys7.saas.common.core.util.DCLogUtil;
import com.ys7.saas.common.core.util.FileUtil;
import com.ys7.saas.hybird.YsHybridApplication;
import com.ys7.saas.tools.LogUtils;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.util.AccountManager;
import com.ys7.sass.main.application.SophixStubApplication;
import com.ys7.sdk.devops.log.YLog;

/**
 * @Description: 主工程初始化工具类
 */
public class SdkUtil {

    String TAG = "SdkUtil";

    /**
     * mainProcessSetUp is set true by the main-process branch of setup, and loginAfterSetupDone
     * when loginAfterSetup finds a login. Neither is reset here.
     */
    public static boolean mainProcessSetUp;
    public static boolean loginAfterSetupDone;

    /**
     * Connects the IoT RN module to app navigation. navigateTo opens any URL in the hybrid web
     * activity through ARouter and always reports it as handled; navigateToMainPage opens the main
     * tab screen.
     */
    static class EZEibNavigator implements IoTProgramNavigator.RNNavigator {

        @Override
        public boolean navigateTo(String url) {
            ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", url).navigation();
            return true;
        }

        @Override
        public void navigateToMainPage() {
            ARouter.getInstance().build("/mclient/MainTabActivity").navigation();
        }
    }

    public static void initBaiduMap(Context context) {
        try {
            // The map SDK is touched only after consent. setAgreePrivacy has to precede
            // initialize, and any exception is printed rather than thrown.
            if (MMKVUtil.isAgreeSuggests()) {
                SDKInitializer.setAgreePrivacy(context, true);
                // 地图初始化
                SDKInitializer.initialize(context);
                /**
                 * 在地图初始化完成后，将经纬度坐标系设定为：GCJ02,
                 */
                SDKInitializer.setCoordType(CoordType.GCJ02);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loginAfterSetup(Application app) {
        // Everything below runs only when a login is stored. Otherwise the call does nothing and
        // loginAfterSetupDone keeps its value.
        boolean alreadyLogin = MMKVUtil.isAlreadyLogin();
        if (alreadyLogin) {
            app.getPackageName();
            String processName = AppUtil.getCurrentProcessName(app);
            Log.e("SdkUtil", "loginAfterSetup------------- ");
            loginAfterSetupDone = true;
            CrashHandler.getInstance().init(app);
            initUmeng(app);
            initBaiduMap(SophixStubApplication.instance);
            BikeBleManager.getInstance(SophixStubApplication.instance);
            DCLogUtil.init(app);

            // The startup event is only recorded in the process with this exact name. A failure
            // there is printed and does not stop startup.
            if ("com.ys7.electric.scooter".equals(processName)) {
                try {
                    DcSystemEvent.startupEvent().obtainEvent();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            
        }
    }

    public static void submitPrivacyPolicy(Application app){
        // Reports the privacy-policy result to Umeng as not granted.
        UMConfigure.submitPolicyGrantResult(app, false);
    }

    public static void setup(Application app) {
        Log.e("SdkUtil", "setup------------- ");
        String pkgName = app.getPackageName();
        String processName = AppUtil.getCurrentProcessName(app);
        // Debug mode comes from the persisted KEY_DEBUG flag, default false.
        boolean debug = SPUtil.getBoolean("KEY_DEBUG", false);
        YsCoreSDK.getInstance().setDebug(debug);
        //初始化路由
        YsCoreSDK.getInstance().setupARouter(app);
        LogUtils.logInfo(FileUtil.getLogDir());
        preInitUmeng(app);

        // A null process name is treated as the main process here.
        if (processName == null || processName.equals(pkgName)) {
            mainProcessSetUp = true;
            YsCoreSDK.getInstance().setUp();
            YsHybridApplication.init();
            AccountManager.setLoginCallback(new AccountManager.LoginCallback() {
                @Override
                public void onResult(long userId, String refreshToken) {
                }
            });
        } else {
            // Secondary processes get sub-process setup only when their name ends in "web"; any
            // other process skips it.
            if (processName.endsWith("web")) {
                YsCoreSDK.getInstance().setDebug(debug);
                YsCoreSDK.getInstance().initSubProc(app);
                YsHybridApplication.init();
            }
        }

        // Unlike the check above, a null process name fails this test. So the RN module is set up
        // only when the name is known to equal the package. The service is looked up twice, and
        // initIoTProgram runs before preload.
        if (pkgName.equals(processName)) {
            //-- iot rn package 初始化
            ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
                    .initIoTProgram(app, new EZEibNavigator());
            //RN预加载
            ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
                    .preload(app);
        }
    }

    private static void initUmeng(final Application app) {
        final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
        // The grant result is submitted every time. Umeng init happens only with consent, on a new
        // thread, so this call returns at once.
        if (!TextUtils.isEmpty(UMENG_APP_KEY)) {
            boolean isAgreeSuggests = MMKVUtil.isAgreeSuggests();
            UMConfigure.submitPolicyGrantResult(app, isAgreeSuggests);//提交隐私政策同意结果
            if (isAgreeSuggests) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        UMConfigure.init(app, UMENG_APP_KEY, "", UMConfigure.DEVICE_TYPE_PHONE, "");
                    }
                }.start();
            }
        }
    }

    public static void initPushSdk() {
        /**
         * 在子线程中初始化推送并注册
         */
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Init and register run in this order on the same background thread, so
                // registration follows SDK init. An exception from either is logged with YLog and
                // ends the thread, so a failed init skips registration.
                try {
                    ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service")
                            .initEzPushSdk(YsCoreSDK.getInstance().getContext());
                    ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service")
                            .pushRegister();
                } catch (Exception e) {
                    YLog.error("SdkUtil", "loginAfterSetup", e);
                }
            }
        }.start();
    }

    /**
     * 预初始化。
     */
    private static void preInitUmeng(Application app) {
        final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
        if (!TextUtils.isEmpty(UMENG_APP_KEY)) {
            // preInit runs on the calling thread whatever the consent. The grant result submitted
            // next reflects the current isAgreeSuggests value.
            UMConfigure.preInit(app, UMENG_APP_KEY, "");
            UMConfigure.submitPolicyGrantResult(app, MMKVUtil.isAgreeSuggests());//提交隐私政策同意结果
        }
    }


}
