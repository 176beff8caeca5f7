/*
 * Static entry point of the tool. It holds the application, the configuration and the activity
 * currently in front. setConfig must run before init, because init reads config at once. init
 * tracks activities, installs the crash handler when configured, initialises YLog and plugins, and
 * in debug mode also sets up shortcuts, floating windows, the launcher icon and log import. The
 * other methods forward to floating-window managers, log viewers and the file browser, using the
 * application as their context.
 */
package com.ys7.sdk.devops;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ys7.sdk.devops.files.browser.DbViewActivity;
import com.ys7.sdk.devops.floating.LogFloatingManager;
import com.ys7.sdk.devops.floating.MdpFloatingManager;
import com.ys7.sdk.devops.floating.MdpLifecycle;
import com.ys7.sdk.devops.floating.WeakNetworkFloatingManager;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.log.event.UserActionEventManager;
import com.ys7.sdk.devops.log.exception.CrashLogManager;
import com.ys7.sdk.devops.plugin.PluginManager;
import com.ys7.sdk.devops.util.MdpIconLauncherUtil;
import com.ys7.sdk.devops.util.ProcessUtil;
import com.ys7.sdk.devops.util.TipsDialog;
import com.ys7.sdk.devops.util.xlog.LogFileUtil;

import java.io.File;
import java.util.List;

public class DevOps {


    /**
     * Set on create and resume, and cleared on destroy only when the destroyed activity is still
     * the one stored. An older activity being destroyed therefore does not clear the newer one.
     */
    private static Activity currentActivity;
    private static Application application;
    private static DevOpsConfig config;

    @Nullable
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static DevOpsConfig getConfig() {
        return config;
    }

    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {

            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (currentActivity == activity) {
                    currentActivity = null;
                }
            }
        });
        if (config.isCrashLogEnabled()) {
            CrashLogManager.installCrashHandler();
        }
        UserActionEventManager.register(context);
        // An empty configured path falls back to the "xlog" external files directory plus "/debug"
        // or "/release" by mode. A non-empty config.getLogPath() is used unchanged.
        String logPath = TextUtils.isEmpty(getConfig().getLogPath()) ? (context.getExternalFilesDir("xlog").getPath() + (getConfig().isDebug() ? "/debug" : "/release")) : config.getLogPath();

        // In debug mode an empty log name is passed. DevOpsConfig.isDecryptDisabled treats both
        // debug and an empty name as "no key needed".
        YLog.init(
                context,
                config.isDebug(),
                config.isDebug() ? "" : config.getLogName(),
                config.getMaxLogCount(),
                logPath,
                config.getLogPrefix(),
                config.getMaxFileSize()
        );
        //初始化插件
        PluginManager.initPlugins(application);

        // Every step below runs only in debug builds of the config. In release, floating windows
        // are created later, from DevOpsPanelActivity.
        if (config.isDebug()) {
            //debug模式下生成长按图标入口
            DevShortcutManager.publishShortcuts(context);
            //debug模式下默认生成悬浮窗入口
            initFloatingWindows();
            updateLauncherIcon();
            YLog.registerFlushReceiver(context);
            if (config.isFileLogEnabled()) {
                // Importing happens only in the process whose name ProcessUtil reports as "main",
                // so other processes do not repeat it.
                if (ProcessUtil.getProcessName(context).equals("main")) {
                    LogDataManager.importWhenIdle();
                }
            }
        }
    }

    /**
     * 显示可访问的日志文件
     *
     * @param context context
     */
    public static void showLogFileDialog(Activity context) {
        // Both flush variants run before listing, so the files shown include recently buffered
        // entries.
        YLog.getXlog().appenderFlush(0, true);
        YLog.getXlog().appenderFlush(0, false);
        // YLog.getLogName() is used here as a directory. Each entry name is joined back onto it
        // when chosen, and the index from the dialog maps directly into fileNames.
        String[] fileNames = new java.io.File(YLog.getLogName()).list();
        new AlertDialog.Builder(context).setItems(fileNames, (dialog, which) -> {
            String fileName = fileNames[which];
            LogDetailActivity.openXlogFile(new File(YLog.getLogName() + "/" + fileName));
        }).show();
    }

    /**
     * 开启本地文件浏览器
     *
     * @param context context
     */
    public static void openFileExplorer(Context context) {
        openFileExplorerAt(context, null, null, true);
    }

    public static void setConfig(DevOpsConfig config) {
        DevOps.config = config;
    }

    /**
     * Replaces the filter array in the live config object, so code reading getLogFilters
     * afterwards sees the new filters.
     */
    public static void setLogFilters(DevOpsConfig.LogFilter... logFilters) {
        DevOps.config.setLogFilters(logFilters);
    }

    /**
     * 浏览指定目录下的文件
     *
     * @param context     context
     * @param folder      开始目录文件夹
     * @param fileNameRegex 文件名过滤正则，为空不过滤
     * @param showDirectory 是否列出子目录
     */
    public static void openFileExplorerAt(Context context, File folder, String fileNameRegex, boolean showDirectory) {
        FileExplorerActivity.start(context, folder, fileNameRegex, showDirectory);
    }

    /**
     * 设置日志悬浮窗的默认过滤条件
     *
     * @param types        日志类型
     * @param tags         日志tag
     * @param levels       日志等级
     * @param keyWords     日志内容关键字
     */
    public static void setLogFloatingFilter(List<String> types, List<String> tags, List<Integer> levels, String keyWords) {
        LogFloatingManager.getInstance().applyFilter(types, tags, levels, keyWords);
    }

    /**
     * 上传日志文件，上传成功的文件会被删除
     */
    public static boolean uploadLogFiles(String account, String appId) {
        return LogFileUtil.uploadLogFiles(account, appId);
    }


    public static void openLogDetail(String contentOrUrl) {
        LogDetailActivity.openStringContent(contentOrUrl);
    }

    public static void openFile(File file) {
        // The extension is lower-cased first, so "App.DB" opens in the SQLite viewer. Files
        // without a matching extension go to the MMKV viewer when their parent directory is named
        // "mmkv", and otherwise open as plain text.
        String fileName = file.getName().toLowerCase();
        if (fileName.endsWith(".xlog")) {
            LogDetailActivity.openXlogFile(file);
        } else if (fileName.endsWith(".db")) {
            DbViewActivity.openSqlite(DevOps.getContext(), file);
        } else if (fileName.endsWith(".realm")) {
            DbViewActivity.openRealm(DevOps.getContext(), file);
        } else if (file.getParentFile().getName().equals("mmkv")) {
            LogDetailActivity.openMmkvFile(file);
        } else {
            LogDetailActivity.openTextFile(file);
        }
    }


    /**
     * Registers the lifecycle hook before attaching the floating managers to the application. It
     * is called from init in debug mode and from DevOpsPanelActivity otherwise.
     */
    static void initFloatingWindows() {
        MdpLifecycle.getInstance().register(application);
        MdpFloatingManager.getInstance().attach(application);

        LogFloatingManager.getInstance().attach(application);
        WeakNetworkFloatingManager.getInstance().attach(application);
    }

    static void updateLauncherIcon() {
        // Enables the launcher panel only when the preference asks for it and it is not already
        // enabled. Otherwise it disables the panel unconditionally.
        if (FilePreference.getInstance().isMdpIconLauncherEnable()) {
            if (!MdpIconLauncherUtil.isPanelEnabled()) {
                MdpIconLauncherUtil.enablePanel();
            }
        } else {
            MdpIconLauncherUtil.disablePanel();
        }
    }

    public static void showMdpFloating() {
        MdpFloatingManager.getInstance().show();
    }

    public static void showLogFloating() {
        LogFloatingManager.getInstance().show();
    }

    public static void hideMdpFloating() {
        MdpFloatingManager.getInstance().hide();
    }


    /**
     * Returns null until init has run.
     */
    public static Context getContext() {
        return application;
    }

    public static boolean isLogFloatingShowing() {
        return LogFloatingManager.getInstance().isShowed();
    }

    public static boolean isMdpFloatingShowing() {
        return MdpFloatingManager.getInstance().isShowed();
    }

    public static void openPanel() {
        Intent intent = new Intent(application, DevOpsPanelActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static void toggleMdpFloating() {
        if (isMdpFloatingShowing()) hideMdpFloating(); else showMdpFloating();
    }

    public static void toggleLogFloating() {
        if (isLogFloatingShowing()) LogFloatingManager.getInstance().hide(); else showLogFloating();
    }

    public static void showFloatingEntry() {
        TipsDialog.showOnce("悬浮入口功能提示", "单击悬浮窗可打开MDP工具面板。长按MDP悬浮按钮可已弹出快捷操作菜单，试试看！");
        MdpFloatingManager.getInstance().show();
    }
}
