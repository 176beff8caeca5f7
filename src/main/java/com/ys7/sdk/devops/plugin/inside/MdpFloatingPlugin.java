/*
 * Plugin that switches the floating entry button: launch asks DevOps whether it is showing, hides
 * or shows it accordingly, and reports the result with a short Toast.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;
import android.widget.Toast;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

/**
 * 悬浮入口。
 */
public class MdpFloatingPlugin implements Plugin {
    @Override
    public void launch(Application context) {
        // 如果悬浮按钮已经显示，再次切换隐藏
        if (DevOps.isMdpFloatingShowing()) {
            DevOps.hideMdpFloating();
            // Toast accepts the Application context, so neither message needs an Activity.
            Toast.makeText(context, "已关闭,长按桌面图标-MDP全局浮窗重新打开", Toast.LENGTH_SHORT).show();
        } else {
            // Per its Toast text, showing is expected to appear only after the next Activity
            // switch, not immediately.
            DevOps.showFloatingEntry();
            Toast.makeText(context, "已开启,Activity切换后生效", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_icon;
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
        return "打开或关闭日志悬浮窗";
    }

    @Override
    public String group() {
        return "常用工具";
    }

    @Override
    public String name() {
        return "MDP全局浮窗";
    }
}
