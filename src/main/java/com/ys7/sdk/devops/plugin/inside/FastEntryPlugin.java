/*
 * Default-group plugin that starts FastEntryActivity as a new task from the application context;
 * its other members return fixed text and an icon, or delegate to PluginDefaults.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.content.Intent;

import com.ys7.sdk.devops.FastEntryActivity;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

/**
 * 应用快速入口插件。
 */
public class FastEntryPlugin implements Plugin {

    @Override
    public void launch(Application context) {
        Intent intent = new Intent(context, FastEntryActivity.class);
        // NEW_TASK is required when an activity is started from an Application context rather than
        // from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_fast_entry;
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
        return "快速进入APP内的Activity,缺少参数可能会引入Crash或业务不正常";
    }

    @Override
    public String group() {
        return PluginDefaults.getGroup(this);
    }

    @Override
    public String name() {
        return "快速入口";
    }
}
