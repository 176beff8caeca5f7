/*
 * Log-group plugin that opens the log console filtered to type "HTTP" through a static call,
 * ignoring the context; its other members return fixed values or delegate to PluginDefaults.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

/**
 * Http 日志查询插件。
 */
public class HttpLogPlugin implements Plugin {

    @Override
    public void launch(Application context) {
        // This is the same "HTTP" type string that HttpLogFloatingWindowPlugin passes to the
        // floating filter.
        LogConsoleActivity.filterByType("HTTP");
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_http;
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
        return "跳转日志控制台，过滤展示网络日志";
    }

    @Override
    public String group() {
        return "日志";
    }

    @Override
    public String name() {
        return "网络日志";
    }
}
