/*
 * File-and-data plugin that opens the file explorer on the app's shared_prefs folder, listing only
 * names that match an XML pattern.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

import java.io.File;

/**
 * shared_prefs 文件查询插件。
 */
public class SharedPreferencePlugin implements Plugin {
    @Override
    public void launch(Application context) {
        // The parent of getFilesDir is the app data directory, so shared_prefs is a sibling of
        // files. The pattern ".+\.xml$" accepts settings.xml but rejects a bare .xml and
        // settings.xml.bak.
        DevOps.openFileExplorerAt(context, new File(context.getFilesDir().getParentFile(),  "shared_prefs"), ".+\\.xml$", false);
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
        return "快速进入APP内的Activity,缺少参数可能会引入Crash或业务不正常";
    }

    @Override
    public String group() {
        return "文件&数据";
    }

    @Override
    public String name() {
        return "shared_prefs";
    }
}
