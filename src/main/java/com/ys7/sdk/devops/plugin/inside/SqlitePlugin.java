/*
 * File-and-data plugin that opens the file explorer on the app's databases folder, showing files
 * whose names end in .db.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginDefaults;

import java.io.File;

/**
 * Sqlite 查询插件。
 */
public class SqlitePlugin implements Plugin {
    @Override
    public void launch(Application context) {
        // databases sits beside files under the app data directory. The pattern ".+\.db$" accepts
        // app.db but rejects app.db-journal, because $ requires the name to end right after db.
        DevOps.openFileExplorerAt(context, new File(context.getFilesDir().getParentFile(), "databases"), ".+\\.db$", false);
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
        return "查看Sqlite数据库的DB文件";
    }

    @Override
    public String group() {
        return "文件&数据";
    }

    @Override
    public String name() {
        return "Sqlite";
    }
}
