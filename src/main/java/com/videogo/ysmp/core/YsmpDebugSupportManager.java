/*
 * Debug helpers for the React Native dev menu. The class is also an activity that start() launches
 * with biz "ModuleTest" and entry "Debug" when a shake finds no foreground activity. init creates
 * the React context, adds a dev option that opens DevConsoleActivity with a copy of the current
 * activity's intent, and swaps the dev support manager's shake listener through reflection on
 * private fields. Each time this activity resumes it enables dev support, shows the dev options
 * dialog and finishes itself when that dialog is dismissed. onDestroy restarts the shake detector.
 */
package com.videogo.ysmp.core;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.ShakeDetector;
import com.facebook.react.devsupport.DevSupportManagerImpl;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.dev.DevConsoleActivity;
import com.videogo.ysmp.util.ToastUtil;

import java.lang.reflect.Field;

public class YsmpDebugSupportManager extends YsmpReactActivity {

    public static void enableShowDevOptionsDialogOverlayMainProcessActivity(final DevSupportManager devSupportManager) {
        // Does nothing unless the config is in debug mode.
        if (!YsmpConfig.getInstance().isDebug()) return;
        try {
            // Reads private fields of DevSupportManagerImpl. Any failure, such as a missing field
            // or a different manager type, is caught below, and the original shake listener stays
            // in place.
            final Field shakeDetectorField = DevSupportManagerImpl.class.getDeclaredField("mShakeDetector");
            shakeDetectorField.setAccessible(true);
            ShakeDetector shakeDetector = (ShakeDetector) shakeDetectorField.get(devSupportManager);

            final Field shakeListenerField = ShakeDetector.class.getDeclaredField("mShakeListener");
            shakeListenerField.setAccessible(true);
            // The original listener is kept so the replacement can still delegate to it.
            final ShakeDetector.ShakeListener shakeListener = (ShakeDetector.ShakeListener) shakeListenerField.get(shakeDetector);
            // 没有前台页面时先启动承载页面，否则交给原有的摇一摇处理
            shakeListenerField.set(shakeDetector, (ShakeDetector.ShakeListener) () -> {
                ReactContext reactContext = YsmpReactNativeHost.getInstance().getReactInstanceManager().getCurrentReactContext();
                // With no React context the shake is ignored.
                if (reactContext == null) return;
                if (reactContext.getCurrentActivity() == null) {
                    // With a context but no current activity, this host activity is launched
                    // instead, so the dev menu has a window to appear in.
                    start();
                    return;
                }
                shakeListener.onShake();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化调试工具
     *
     * @param host The {@link YsmpReactNativeHost} to attach.
     */
    public static void init(YsmpReactNativeHost host) {

        Application context = YsmpConfig.getInstance().getApplication();
        ReactInstanceManager reactInstanceManager = host.getReactInstanceManager();
        reactInstanceManager.createReactContextInBackground();
        DevSupportManager devSupportManager = YsmpReactNativeHost
                .getInstance()
                .getReactInstanceManager().getDevSupportManager();
        //添加一个自定义的item
        devSupportManager.addCustomDevOption("YsMiniProgram Debug Tool", () -> {
            //进入调试工具的入口，传递启动参数
            Activity javascriptActivity
                    = (YsmpReactActivity) reactInstanceManager.getCurrentReactContext().getCurrentActivity();
            // The clone carries the current activity's extras, such as deviceSerial, without
            // changing that activity's own intent.
            Intent intent = (Intent) javascriptActivity.getIntent().clone();
            String deviceSerial = intent.getStringExtra("deviceSerial");

            // Only mini-programs started with a deviceSerial extra can open the console.
            if (TextUtils.isEmpty(deviceSerial)) {
                ToastUtil.showToast("调试工具不支持非设备类小程序");
            } else {
                intent.setClass(javascriptActivity, DevConsoleActivity.class);
                // The activity is started from the Application context, and that needs
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }

        });
        enableShowDevOptionsDialogOverlayMainProcessActivity(devSupportManager);
    }

    public static void start() {
        Application context = YsmpConfig.getInstance().getApplication();
        Intent intent = new Intent(context, YsmpDebugSupportManager.class);
        intent.putExtra("biz", "ModuleTest");
        intent.putExtra("entry", "Debug");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Launched from the Application context, so NEW_TASK is set above.
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 设置调试小程序后销毁当前拖底页面
     */
    private void trySetDismissListenerOnDevOptionDialog() {
        // Runs on every resume, so each return to this activity shows the dialog again.
        DevSupportManager devSupportManager =
                YsmpReactNativeHost.getInstance()
                        .getReactInstanceManager().getDevSupportManager();
        devSupportManager.setDevSupportEnabled(true);
        devSupportManager.showDevOptionsDialog();
        try {
            // The private dialog field is read after showDevOptionsDialog, and it is null if no
            // dialog was created. In that case no listener is set.
            Field devUIEnabledField = DevSupportManagerImpl.class.getDeclaredField("mDevOptionsDialog");
            devUIEnabledField.setAccessible(true);
            Dialog dialog = (Dialog) devUIEnabledField.get(devSupportManager);
            if (dialog != null) {
                dialog.setOnDismissListener(dialogInterface -> {
                    // Dismissing the dev options dialog finishes this host activity.
                    YsmpDebugSupportManager.this.finish();
                });
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            DevSupportManager manager = YsmpReactNativeHost.getInstance().getReactInstanceManager().getDevSupportManager();
            Field d = DevSupportManagerImpl.class.getDeclaredField("mShakeDetector");
            d.setAccessible(true);
            ShakeDetector shakeDetector = (ShakeDetector) d.get(manager);
            // Restarts the shake detector with this activity's sensor service once the host is
            // gone.
            shakeDetector.start((SensorManager) getSystemService(SENSOR_SERVICE));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trySetDismissListenerOnDevOptionDialog();
    }

}
