/*
 * Opens the system developer-options screen if developer mode is already on. Otherwise it shows a
 * toast and, one second later, opens the device-info settings page. The developer screen is tried
 * through three intents in turn, and each later one runs only if the one before it threw. If all
 * three fail, the stack trace is printed and nothing opens.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Toast;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

public class SystemDevOpsPlugin implements Plugin {
    @Override
    public boolean isEnabled() {
        return PluginDefaults.isEnabled(this);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_dev;
    }

    @Override
    public String group() {
        return PluginDefaults.getGroup(this);
    }

    @Override
    public String name() {
        return "开发者选项";
    }

    @Override
    public String getDescription() {
        return "跳转到开发者选项页面";
    }

    @Override
    public void init(Application application) {
        PluginDefaults.init(this, application);
    }

    @Override
    public void launch(final Application application) {
        // The global development-settings flag defaults to 0 when it is absent, so an unset flag
        // sends control to the toast branch.
        int isDevModeOpen = Settings.Secure.getInt(application.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        boolean result = isDevModeOpen != 0;
        if (result){
            try {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                // NEW_TASK is required here because the activity is started from an Application
                // context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(intent);
            }catch (Exception e) {
                try {
                    // The second attempt names the Settings app's DevelopmentSettings component
                    // directly instead of resolving a standard action.
                    ComponentName componentName = new ComponentName("com.android.settings",
                            "com.android.settings.DevelopmentSettings"
                    );
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(componentName);
                    intent.setAction("android.intent.action.View");
                    application.startActivity(intent);
                }catch (Exception e1) {
                    try {
                        // The last attempt uses the action string as a raw constant. Its failure
                        // is only printed, so launch returns without opening anything.
                        Intent intent = new Intent("com.android.settings.APPLICATION_DEVELOPMENT_SETTINGS");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(intent);
                    }catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }
        }else {
            Toast.makeText(application, "请先开启开发者模式，将为您跳转开启页面", Toast.LENGTH_SHORT).show();
            // A Handler on the main looper delays the start by 1000 ms so the toast can show
            // before the settings page covers it. This works whichever thread calls launch.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    application.startActivity(intent);
                }
            }, 1000);
        }
    }
}
