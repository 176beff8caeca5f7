package com.ys7.sdk.devops.plugin;

import android.app.Application;

import com.ys7.sdk.devops.R;

/**
 * Plugin 接口的默认实现。
 */
public final class PluginDefaults {

    /**
     * 插件默认启用。默认返回 {@code true}。
     *
     * @param plugin 当前插件。
     * @return 是否启用。
     */
    public static boolean isEnabled(Plugin plugin) {
        // The plugin argument is ignored, so every plugin that delegates here is enabled.
        return true;
    }

    /**
     * 默认图标。
     *
     * @param plugin 当前插件。
     * @return 图标资源 ID
     */
    public static int getIconRes(Plugin plugin) {
        return R.drawable.mdp_plugin;
    }

    /**
     * 插件初始化空实现
     * @param plugin 当前插件
     * @param context 应用全局 Context。
     */
    public static void init(Plugin plugin, Application context) {

    }

    /**
     * 默认插件描述内容
     * @param plugin 当前插件
     * @return 缺省描述信息
     */
    public static String getDescription(Plugin plugin) {
        return "该插件缺少描述信息";
    }

    /**
     * 默认插件所属分组。
     * @return 默认插件所属分组。
     */
    public static String getGroup(Plugin plugin) {
        // MdpFloatingPlugin and MemoryFloatingPlugin hard-code this same literal. Changing it only
        // here would split them from plugins that delegate.
        return "常用工具";
    }

}
