/*
 * File-and-data plugin that opens FileExplorerActivity with the log directories from the DevOps
 * config, so DevOps.getConfig() must be non-null at launch.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.FileExplorerActivity;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

/**
 * 沙盒浏览插件。
 */
public class SandboxPlugin implements Plugin {

    @Override
    public void launch(Application context) {
        // The two nulls and true are passed as they are; unlike the plugins that call
        // openFileExplorerAt, this one builds no directory or name pattern.
        FileExplorerActivity.start(context, null, null, true, DevOps.getConfig().getLogDirs());
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_file_explorer;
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
        return "文件&数据";
    }

    @Override
    public String name() {
        return "沙盒浏览";
    }
}
