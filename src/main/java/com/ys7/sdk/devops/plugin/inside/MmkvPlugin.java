/*
 * File-and-data plugin that opens the file explorer on the app's files/mmkv directory with a name
 * pattern. PluginManager creates it inside a Throwable catch, so it may be absent from the plugin
 * list.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

import java.io.File;

/**
 * MMKV 文件查询插件。
 */
public class MmkvPlugin implements Plugin {
    @Override
    public void launch(Application context) {
        // The negative lookahead at ^ succeeds only for names that do not end in .crc:
        // "mmkv.default" passes and "mmkv.default.crc" fails.
        DevOps.openFileExplorerAt(context, new File(context.getFilesDir(), "mmkv"), "^(?!(.*\\.crc$))", false);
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
        return "查看MMKV数据存储文件。注意MMKV对数据类型进行擦出，展示数据时对不同类型的都进行解析展示";
    }

    @Override
    public String group() {
        return "文件&数据";
    }

    @Override
    public String name() {
        return "MMKV";
    }
}
