/*
 * Log-group plugin that asks for confirmation and then clears the log records loaded into the
 * database. It inherits init and isEnabled from LogConsolePlugin but replaces launch, icon,
 * description, group and name.
 */
package com.ys7.sdk.devops.plugin.inside;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.data.LogDataManager;

import org.jetbrains.annotations.Nullable;

/**
 * 日志清除工具
 */
public class ClearLogKit extends LogConsolePlugin {
    @Override
    public void launch(@Nullable Application context) {
        // The passed context is ignored; the dialog is built on the current Activity because an
        // AlertDialog needs an activity window.
        Activity curActivity = DevOps.getCurrentActivity();
        // Only a confirm button is set, so closing the dialog any other way leaves the logs
        // untouched.
        new AlertDialog.Builder(curActivity)
                .setTitle("清除XLOG日志")
                .setMessage("清除日志会清除载入Sqlite数据库中的LOG数据，可以提高日志检索速度。但不会删除XLOG原始文件，是否继续？")
                .setPositiveButton("确定", (dialog, which) -> LogDataManager.clearLogs())
                .show();
    }

    @Override
    public int getIconRes() {
        return R.drawable.mdp_delete_24;
    }

    @Override
    public String getDescription() {
        return "清除所有已入库的日志，有利于提高日志查询效率";
    }

    @Override
    public String group() {
        return "日志";
    }

    @Override
    public String name() {
        return "清除日志";
    }
}
