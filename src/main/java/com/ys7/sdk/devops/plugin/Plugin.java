package com.ys7.sdk.devops.plugin;

import android.app.Application;

/**
 * 开发者工具，插件接口。
 */
public interface Plugin {

    /**
     * 返回插件名称。不要使用当前插件的 {@link Class#getSimpleName()} 或者 {@link Class#getName()}。
     * 当插件被混淆后，插件名称容易变化。
     *
     * @return 插件名称。
     */
    String name();

    /**
     * 返回插件给所属分组。不要使用当前插件的 {@link Class#getSimpleName()} 或者 {@link Class#getName()}。
     * 当插件被混淆后，插件名称容易变化。
     *
     * @return 插件分组
     */
    default String group() {
        return PluginDefaults.getGroup(this);
    }

    /**
     * 启动插件。
     * @param context 应用全局 Context。
     */
    void launch(Application context);

    /**
     * 返回插件使用的图标 ID。
     *
     * @return 图标 ID。
     */
    default int getIconRes() {
        return PluginDefaults.getIconRes(this);
    }

    /**
     * 初始化插件。
     *
     * @param context 应用全局 Context。
     */
    default void init(Application context) {
        PluginDefaults.init(this, context);
    }

    /**
     * 返回插件是否启用。
     *
     * @return {@code true} 表示启用，{@code false} 表示禁用。
     */
    default boolean isEnabled() {
        return PluginDefaults.isEnabled(this);
    }

    /**
     * 返回插件描述内容。
     * @return 插件描述内容。
     */
    default String getDescription() {
        return PluginDefaults.getDescription(this);
    }

}
