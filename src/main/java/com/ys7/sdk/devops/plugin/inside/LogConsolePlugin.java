/*
 * Log-group plugin that opens the unfiltered log console. ClearLogKit extends it and keeps its
 * init and isEnabled, both of which delegate to PluginDefaults.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

/**
 * 日志查询插件。
 */
public class LogConsolePlugin implements Plugin {

    @Override
    public void launch(Application context) {
        // The context is unused; the console opens through a static call, unlike CrashLogPlugin
        // and HttpLogPlugin, which pass a type filter.
        LogConsoleActivity.openLogConsole();
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_log_console;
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
        return "跳转日志控制台";
    }

    @Override
    public String group() {
        return "日志";
    }

    @Override
    public String name() {
        return "日志控制台";
    }
}
