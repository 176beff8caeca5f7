/*
 * Plugin that opens the system app-details settings screen for the host app; it has its own icon,
 * name and description, and takes its group, init and enabled state from PluginDefaults.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

/**
 * 应用系统信息插件。
 */
public class AppSysInfoPluAppgin implements Plugin {

    @Override
    public void launch(Application context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI picks this app's page; for example, package name com.example.app gives
        // package:com.example.app.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // NEW_TASK is required because the launch comes from an Application context, which has no
        // activity task of its own.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_clear_app;
    }

    @Override
    public void init(Application context) {
        PluginDefaults.init(this, context);
    }

    @Override
    public boolean isEnabled() {
        return PluginDefaults.isEnabled(this);
    }

    @Override
    public String getDescription() {
        return "跳转到APP系统管理页面，用于快速进行APP数据删除，权限修改等操作";
    }

    @Override
    public String group() {
        return PluginDefaults.getGroup(this);
    }

    @Override
    public String name() {
        return "应用管理";
    }
}
