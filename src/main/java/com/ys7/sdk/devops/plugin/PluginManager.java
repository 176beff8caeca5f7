/*
 * Builds and caches the list of developer-tool plugins, combining sixteen built-in plugins
 * (seventeen when MmkvPlugin can be created) with the custom plugins from the DevOps config.
 * getPlugins creates the list once and keeps it in a static field until setPlugins replaces it.
 * initPlugins runs init only on the config's custom plugins, so DevOps.getConfig() must be set
 * before it is called. Switch items are handed straight to SwitchPlugin rather than stored here.
 */
package com.ys7.sdk.devops.plugin;

import android.app.Application;

import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.SwitchActivity;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.plugin.inside.AppSysInfoPluAppgin;
import com.ys7.sdk.devops.plugin.inside.ClearLogKit;
import com.ys7.sdk.devops.plugin.inside.CrashLogPlugin;
import com.ys7.sdk.devops.plugin.inside.FastEntryPlugin;
import com.ys7.sdk.devops.plugin.inside.FloatingConsolePlugin;
import com.ys7.sdk.devops.plugin.inside.HttpLogFloatingWindowPlugin;
import com.ys7.sdk.devops.plugin.inside.HttpLogPlugin;
import com.ys7.sdk.devops.plugin.inside.LogConsolePlugin;
import com.ys7.sdk.devops.plugin.inside.MdpFloatingPlugin;
import com.ys7.sdk.devops.plugin.inside.MmkvPlugin;
import com.ys7.sdk.devops.plugin.inside.SandboxPlugin;
import com.ys7.sdk.devops.plugin.inside.SandboxXlogPlugin;
import com.ys7.sdk.devops.plugin.inside.SharedPreferencePlugin;
import com.ys7.sdk.devops.plugin.inside.SqlitePlugin;
import com.ys7.sdk.devops.plugin.inside.SwitchPlugin;
import com.ys7.sdk.devops.plugin.inside.SystemDevOpsPlugin;
import com.ys7.sdk.devops.plugin.inside.WeakNetworkPlugin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 开发者工具插件管理类。
 */
public class PluginManager {

    /**
     * Cached read-only plugin list; it stays null until the first getPlugins or setPlugins call,
     * and getPlugins never rebuilds it afterwards.
     */
    private static List<Plugin> plugins;

    /**
     * 初始化自定义插件。
     *
     * @param context Application 对象。
     */
    public static void initPlugins(Application context) {
        // 默认插件不进行初始化。默认插件主要用于启动相关界面，不需要进行对应的初始化操作。
        // 因此，仅针对自定义类型的插件进行初始化。
        for (Plugin plugin : DevOps.getConfig().getPlugins()) {
            // Each init has its own try block, so a plugin that throws is logged under the "YLOG"
            // tag and the remaining plugins are still initialised.
            try {
                plugin.init(context);
            } catch (Exception e) {
                YLog.error("YLOG", e);
            }
        }
    }

    /**
     * 获取插件列表，包括默认插件和自定义插件。首次调用后结果会被缓存。
     *
     * @return 插件列表。
     */
    public static List<Plugin> getPlugins() {
        // The list is built lazily here, so a call made before a config with custom plugins exists
        // caches only the built-in plugins from then on.
        if (plugins == null) {
            List<Plugin> temp = new ArrayList<>();

            // 默认提供的插件
            temp.addAll(createDefaultPlugins());

            // 自定义插件
            if (DevOps.getConfig() != null && DevOps.getConfig().getPlugins() != null) {
                temp.addAll(DevOps.getConfig().getPlugins());
            }

            // Built-in plugins come first, then custom plugins in config order; the wrapper makes
            // add and remove on the returned list throw.
            plugins = Collections.unmodifiableList(temp);
        }

        return plugins;
    }

    /**
     * 重新设置插件列表。
     *
     * @param list 设置新的插件列表。
     */
    public static void setPlugins(List<Plugin> list) {
        // unmodifiableList wraps rather than copies, so later changes to the caller's list show
        // through; a null list throws NullPointerException here.
        plugins = Collections.unmodifiableList(list);
    }

    /**
     * 配置开关项目容器中的配置内容。
     *
     * @param items 开关项。
     */
    public static void configureSwitches(SwitchActivity.SwitchInfo.SwitchInfoItem... items) {
        SwitchPlugin.addItems(items);
    }

    /**
     * Each call returns a new mutable list of fresh plugin instances, in the order shown below,
     * which getPlugins keeps.
     */
    public static List<Plugin> createDefaultPlugins() {
        List<Plugin> temp = new ArrayList<>();

        // 内置插件
        temp.add(new MdpFloatingPlugin());
        temp.add(new LogConsolePlugin());
        temp.add(new SandboxPlugin());
        temp.add(new FloatingConsolePlugin());
        temp.add(new AppSysInfoPluAppgin());
        temp.add(new SandboxXlogPlugin());
        temp.add(new CrashLogPlugin());
        temp.add(new HttpLogPlugin());
        temp.add(new FastEntryPlugin());
        temp.add(new SharedPreferencePlugin());
        temp.add(new SqlitePlugin());
        temp.add(new SystemDevOpsPlugin());
        temp.add(new SwitchPlugin());
        temp.add(new WeakNetworkPlugin());
        temp.add(new HttpLogFloatingWindowPlugin());
        temp.add(new ClearLogKit());

        // Any Throwable while creating MmkvPlugin is swallowed and that plugin is left out, giving
        // 16 entries instead of 17.
        try {
            temp.add(new MmkvPlugin());
        } catch (Throwable e) {
            // ignore the error
        }
        return temp;
    }

}
