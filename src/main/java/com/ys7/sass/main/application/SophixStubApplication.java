/*
 * Sets up the whole app process before any activity runs. attachBaseContext starts MMKV and
 * MultiDex and installs the HookPackageManager and HookUtils hooks. onCreate then saves the static
 * instance and runs initSdks, which registers an ActivityStackManager and the tool and storage
 * libraries. It then reads a stored debug flag that controls the developer tools and library
 * logging. Setup of the remaining SDKs depends on stored flags: SdkUtil.setup runs only after the
 * privacy prompt has been shown, and the login step only when a login is stored.
 * finishAllActivities and the foreground check both depend on state that initSdks sets up, so they
 * need onCreate to have run.
 */
package com.ys7.sass.main.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.multidex.MultiDex;

import com.tencent.mmkv.MMKV;
import com.ys7.saas.common.core.application.ActivityLifecycleListener;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.dclog.v2.DcSystemEvent;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.iot_program.SweepingRobotNavigator;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.LocalInfo;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.HttpModule;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.util.FloatHttpLogManager;
import com.ys7.saas.custom.CustomUtil;
import com.ys7.saas.iot_program.ezrn.RnBundleActivity;
import com.ys7.saas.tools.LibToolsSDK;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.account.ui.SwitchPlatformToolActivity;
import com.ys7.sass.main.privacy.HookHelper;
import com.ys7.sass.main.privacy.HookPackageManager;
import com.ys7.sass.main.privacy.HookUtils;
import com.ys7.sass.main.util.SdkUtil;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.DevOpsConfig;
import com.ys7.sdk.devops.SwitchActivity;
import com.ys7.sdk.devops.log.runtime.MethodMonitorManager;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;
import com.ys7.sdk.devops.plugin.inside.SwitchPlugin;
import com.ys7.sdk.devops.util.xlog.LogFileUtil;

public class SophixStubApplication extends Application implements IActivityStack {

    /**
     * Assigned in onCreate and null before it.
     */
    public static SophixStubApplication instance;
    /**
     * Null until initSdks registers it, and finishAllActivities uses it without a check.
     */
    public static ActivityStackManager activityStackManager;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        try {
            // Starts MMKV before onCreate so that stored values can be read early. Any exception
            // is dropped here, and initSdks calls MMKV.initialize again.
            MMKV.initialize(base);
        } catch (Exception ignored) {}
        // MultiDex has to be installed in attachBaseContext, before onCreate code loads classes
        // from secondary dex files.
        MultiDex.install(this);
        //初始化SDK隐私合规接口
        HookPackageManager.hookPackageManager();
        // Hooks are installed before any SDK starts in onCreate. initSdks repeats hookWifiService
        // for each new activity.
        HookUtils.hookWifiService(this);
    }

    /**
     * In the foreground only while at least one activity is started, as recorded by
     * ActivityStackManager.
     */
    @Override
    public boolean isAppInForeground() {
        return MMKVUtil.isRunningOnForeground();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initSdks, so code reached from the SDK setup already sees a non-null
        // instance.
        instance = this;
        initSdks();
        LocalInfo.init(this);
    }

    /**
     * Adds a host switch to the developer tools and builds the tool config with four app plugins.
     * debugMode turns on debug mode, console output and method monitoring. HTTP and crash logging
     * are always on, and file logging is always off.
     */
    private void initDevOps(boolean debugMode) {
        // EzOpenSdk host 切换开关
        SwitchPlugin.addItems(new SwitchActivity.SwitchInfo.SwitchInfoItem() {
            @Override
            public String name() {
                return "EzOpenSdk 替换成智居host";
            }

            @Override
            public boolean isChecked() {
                return MMKVUtil.getMmkv().getBoolean("EzOpenSdk_saas_host_enable", false);
            }

            @Override
            public void setChecked(boolean checked) {
                // Flips the stored value and copies it to CustomUtil.debugFlag. The toasts say to
                // restart because initSdks reads the key only at startup.
                boolean enabled = MMKVUtil.getMmkv().getBoolean("EzOpenSdk_saas_host_enable", false);
                MMKVUtil.getMmkv().edit().putBoolean("EzOpenSdk_saas_host_enable", !enabled).apply();
                CustomUtil.debugFlag = !enabled;
                if (CustomUtil.debugFlag) {
                    ToastUtils.toast("EzOpenSdk已开启智居host：" + HttpCache.getInstance().getHost() + "\r\n重启app后生效");
                } else {
                    ToastUtils.toast("EzOpenSdk已关闭智居host\r\n重启app后生效");
                }
            }
        });

        DevOps.setConfig(new DevOpsConfig.Builder()
                .setLogName("YOUR_DEVOPS_KEY")
                .setDebug(debugMode)
                .setHttpLogEnabled(true)
                .addLogClasses()
                .setCrashLogEnabled(true)
                .setFileLogEnabled(false)
                .setConsoleOutput(debugMode)
                .addPlugins(new AppPlugin() {
                    @Override
                    public String name() {
                        return "环境切换";
                    }

                    @Override
                    public void launch(Application application) {
                        Intent intent = new Intent(application, SwitchPlatformToolActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(intent);
                    }
                })
                .addPlugins(new AppPlugin() {
                    // volatile so that the worker thread's reset is seen by the next tap on the
                    // main thread.
                    volatile boolean uploading = false;
                    @Override
                    public String name() {
                        return "上传日志";
                    }

                    @Override
                    public void launch(Application application) {
                        // The check and the set happen under one lock, so two quick taps can't
                        // both start an upload.
                        synchronized (this) {
                            if (uploading) {
                                ToastUtils.toast("正在上传，稍后再试!");
                                return ;
                            }
                            uploading = true;
                        }
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                try {
                                    // Uses the account stored under this SharedPreferences key, or
                                    // an empty string if none is stored.
                                    LogFileUtil.uploadLogFiles(SPUtil.getString("LoginPresenter.KEY_ACCOUNT",""),"syzj_android");
                                } finally {
                                    // In finally, so the flag is cleared even if the upload throws
                                    // and another upload can be started.
                                    uploading = false;
                                }
                                // The toast is posted to the main looper because this code runs on
                                // the worker thread.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.toast("上传完成!");
                                    }
                                });
                            }
                        }.start();
                    }
                })
                .addPlugins(new AppPlugin() {
                    @Override
                    public String name() {
                        return "L21752490预览";
                    }
                    @Override
                    public void launch(Application application) {
                        // Gets the service through the router path and opens its page for the
                        // fixed id passed as-is.
                        ARouterServiceProvider.provide(SweepingRobotNavigator.SweepingRobotService.class,
                                "/sweepingRobot/SweepingRobotService")
                                .navigateToHouseLookingPage("L21752490");
                    }
                })
                .addPlugins(new AppPlugin() {
                    @Override
                    public String name() {
                        return "RN包信息查看";
                    }
                    @Override
                    public void launch(Application application) {
                        // Starts the activity from the current activity that LifecycleList
                        // reports, not from the application, and still adds the new-task flag.
                        Activity topActivity = LifecycleList.getCurrentActivity();
                        Intent intent = new Intent(topActivity, RnBundleActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        topActivity.startActivity(intent);
                    }
                })
                .setLogDirs(getFilesDir())
                .build());
        DevOps.init(this);
        MethodMonitorManager.getInstance().setEnabled(debugMode);
    }

    /**
     * The app's own developer-tool plugins: the default group, icon, set-up, state and description.
     */
    private abstract static class AppPlugin implements Plugin {
        @Override
        public String group() {
            return PluginDefaults.getGroup(this);
        }

        @Override
        public int getIconRes() {
            return PluginDefaults.getIconRes(this);
        }

        @Override
        public void init(Application application) {
            PluginDefaults.init(this, application);
        }

        @Override
        public boolean isEnabled() {
            return PluginDefaults.isEnabled(this);
        }

        @Override
        public String getDescription() {
            return PluginDefaults.getDescription(this);
        }
    }

    /**
     * SPUtil.init must come before SPUtil.getBoolean. The debug flag read here then controls
     * initDevOps, the host toast and library debug mode.
     */
    private void initSdks() {
        // 监听Activity生命周期
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                HookUtils.hookWifiService(activity);
                HookHelper.hookLocationManager((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
            }
            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) { }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }
        });

        // Registered in onCreate, before any activity exists, so the stack and the start counter
        // miss no activity.
        activityStackManager = ActivityStackManager.register(this);
        //初始化工具类
        LibToolsSDK.getInstance().init(this);
        SPUtil.init(this);
        MMKV.initialize(this);
        MMKVUtil.setUnkeyedString(AppUtil.getUUID());
        //httpLog初始化
        FloatHttpLogManager.init(this);
        // Defaults to false when the key has never been written.
        boolean isDebug = SPUtil.getBoolean("KEY_DEBUG", false);

        YsCoreSDK.getInstance().init(this);
        initDevOps(isDebug);
        // Read once per process start, which is why the developer switch only takes effect after a
        // restart. The toast shows only when the debug flag is also set.
        CustomUtil.debugFlag = MMKVUtil.getMmkv().getBoolean("EzOpenSdk_saas_host_enable", false);
        if (CustomUtil.debugFlag && isDebug) {
            ToastUtils.toast("EzOpenSdk已开启智居host：" + HttpCache.getInstance().getHost());
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleListener());
        LibToolsSDK.getInstance().setDebug(isDebug);
        // Copies the stored value once at startup; later changes are not picked up until the next
        // start.
        CustomUtil.sessionActive = MMKVUtil.isFeatureDisabled();
        HttpModule.setup(new HttpModule.HttpModuleInterface() {
            // Reads MMKV on every call, so a trust change made later in the session is picked up
            // without a restart.
            @Override
            public boolean isTrust() {
                return MMKVUtil.isTrusted();
            }
        });
        // SDKs that need consent are set up here only if the prompt was already shown in an
        // earlier run.
        if (MMKVUtil.isPrivacyShown()) {
            //隐私已经同意，则初始化依赖信任的SDK
            SdkUtil.setup(this);
        }
        // This check doesn't depend on the privacy check above. When both are true, the login step
        // runs after SdkUtil.setup.
        if (MMKVUtil.isAlreadyLogin()) {
            SdkUtil.loginAfterSetup(this);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Sends a memory-warning event when the system reports low memory.
        DcSystemEvent.appMemoryWarningEvent().obtainEventDelayed();
    }

    @Override
    public void finishAllActivities() {
        // Delegates to the static stack manager, which is null until onCreate has run initSdks.
        activityStackManager.finishAllActivities();
    }
}
