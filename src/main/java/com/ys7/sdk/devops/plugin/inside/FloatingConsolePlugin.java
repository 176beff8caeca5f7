/*
 * Plugin that hands launch to DevOps.toggleLogFloating and ignores the context. Its group and name
 * are both "日志浮窗", the same group HttpLogFloatingWindowPlugin uses.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

/**
 * 悬浮窗控制台插件。
 */
public class FloatingConsolePlugin implements Plugin {

    @Override
    public void launch(Application context) {
        DevOps.toggleLogFloating();
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_float_window;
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
        // There is no own description, so the PluginDefaults fallback text is shown.
        return PluginDefaults.getDescription(this);
    }

    @Override
    public String group() {
        return "日志浮窗";
    }

    @Override
    public String name() {
        return "日志浮窗";
    }

}
