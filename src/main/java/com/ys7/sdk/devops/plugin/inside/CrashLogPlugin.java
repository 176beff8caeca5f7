/*
 * Log-group plugin that opens the log console filtered to entries of type "CRASH". The context
 * argument is not used, and the description, init and enabled state come from PluginDefaults.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

/**
 * Crash 日志查询插件。
 */
public class CrashLogPlugin implements Plugin {

    @Override
    public void launch(Application context) {
        // This is the same static entry point HttpLogPlugin uses; the two plugins differ only in
        // the type string.
        LogConsoleActivity.filterByType("CRASH");
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_crash;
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
        return PluginDefaults.getDescription(this);
    }

    @Override
    public String group() {
        return "日志";
    }

    @Override
    public String name() {
        return "崩溃日志";
    }
}
