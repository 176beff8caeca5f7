/*
 * Plugin in the "日志浮窗" group that passes a one-element list holding "HTTP" to
 * DevOps.setLogFloatingFilter instead of opening a screen; it shares the HTTP icon with
 * HttpLogPlugin.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

import java.util.Arrays;

public class HttpLogFloatingWindowPlugin implements Plugin {
    @Override
    public void launch(Application context) {
        // The two nulls and "order" are passed through unchanged; Arrays.asList yields a
        // fixed-size list, so the callee cannot add to it.
        DevOps.setLogFloatingFilter(Arrays.asList("HTTP"), null, null, "order");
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
        return "实时展示所有网络请求日志";
    }

    @Override
    public String group() {
        return "日志浮窗";
    }

    @Override
    public String name() {
        return "网络日志浮窗";
    }
}
