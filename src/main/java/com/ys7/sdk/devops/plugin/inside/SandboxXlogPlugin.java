/*
 * File-and-data plugin that opens the file explorer on the folder holding the current Xlog file,
 * taken from the path YLog.getLogName returns.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

import java.io.File;

/**
 * Xlog 查询插件。
 */
public class SandboxXlogPlugin implements Plugin {

    @Override
    public void launch(Application context) {
        // getParentFile drops the file name, so a/b/log.xlog opens a/b, while a bare name with no
        // separator gives null; the null pattern and true are passed through.
        DevOps.openFileExplorerAt(context, new File(YLog.getLogName()).getParentFile(), null, true);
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
        return "Xlog文件";
    }
}
