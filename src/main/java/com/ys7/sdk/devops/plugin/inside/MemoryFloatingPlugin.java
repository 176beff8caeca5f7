/*
 * Plugin entry named "页面内存浮窗" in the "常用工具" group; it reuses FloatingConsolePlugin's
 * floating-window icon and takes its description, init and enabled state from PluginDefaults.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

/**
 * 内存悬浮窗。
 */
public class MemoryFloatingPlugin implements Plugin {

    @Override
    public int getIconRes() {
        return R.drawable.mdp_float_window;
    }
    
    @Override
    public void launch(Application context) {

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
        // There is no own description, so the PluginDefaults placeholder text is returned.
        return PluginDefaults.getDescription(this);
    }

    @Override
    public String group() {
        return "常用工具";
    }

    @Override
    public String name() {
        return "页面内存浮窗";
    }
}
