package com.ys7.sdk.devops;

import android.app.Application;

import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Sets the developer tools up as the app's Application does, and reads the imported log rows back. */
public final class DevOpsTestSupport {

    private DevOpsTestSupport() {
    }

    /** The settings SophixStubApplication.initDevOps gives, in debug mode, plus the given filters. */
    public static Application initLikeTheApp(DevOpsConfig.LogFilter... filters) {
        return initLikeTheApp(new Plugin[0], filters);
    }

    public static Application initLikeTheApp(Plugin[] appPlugins, DevOpsConfig.LogFilter... filters) {
        return initLikeTheApp(true, appPlugins, filters);
    }

    /** debug false: as the app starts by default, without the stored debug flag. */
    public static Application initLikeTheApp(boolean debug, Plugin[] appPlugins, DevOpsConfig.LogFilter... filters) {
        Application app = RuntimeEnvironment.getApplication();
        // the plugin list and the tools' preference store are kept per process; each test is a new
        // start of the app, with the new app's files
        try {
            Field plugins = PluginManager.class.getDeclaredField("plugins");
            plugins.setAccessible(true);
            plugins.set(null, null);
            Field preference = FilePreference.class.getDeclaredField("instance");
            preference.setAccessible(true);
            preference.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        DevOps.setConfig(new DevOpsConfig.Builder()
                .setLogName("YOUR_DEVOPS_KEY")
                .setDebug(debug)
                .setHttpLogEnabled(true)
                .addLogClasses()
                .setCrashLogEnabled(true)
                .setFileLogEnabled(false)
                .setConsoleOutput(debug)
                .setLogFilters(filters)
                .addPlugins(appPlugins)
                .setLogDirs(app.getFilesDir())
                .build());
        DevOps.init(app);
        return app;
    }

    /** Imports the written log files and returns every row, newest first. */
    public static List<DbLogItem> importAndQueryAll() {
        LogDataManager.importAsync();
        AtomicReference<List<DbLogItem>> rows = new AtomicReference<>();
        LogDataManager.queryLogsAsync(null, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), 0, Long.MAX_VALUE / LogDataManager.ID_STEP, Long.MAX_VALUE, 1000, rows::set);
        long deadline = System.currentTimeMillis() + 20000;
        while (rows.get() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        return rows.get();
    }

    public static DbLogItem findContent(List<DbLogItem> rows, String text) {
        for (DbLogItem row : rows) {
            if (row.content != null && row.content.contains(text)) {
                return row;
            }
        }
        return null;
    }
}
