/*
 * Flags for which UI abilities the host app supplies natively, such as pickers, alerts, toasts,
 * input, action sheets and full-screen playback. Every default returns false, so an implementation
 * turns on only the abilities it overrides.
 */
package com.videogo.ysmp.api;

@SuppressWarnings("DefaultAnnotationParam")
public interface UiExtendConfig {

    /**
     * Overrides nothing, so every flag reads false.
     */
    UiExtendConfig DEFAULT = new UiExtendConfig() {

    };

    /**
     * 设备播放页是否是全屏模式
     *
     * @return 是否是全屏模式
     */
    default boolean fullScreen() {
        return false;
    }

    default boolean loading() {
        return false;
    }

    default boolean timePicker() {
        return false;
    }

    default boolean datePicker() {
        return false;
    }

    default boolean timeRangePicker() {
        return false;
    }

    /**
     * 拉取原生文件选择器能力
     */
    default boolean picker() {
        return false;
    }

    /**
     * 拉取原生城市选择器能力
     */
    default boolean cityPicker() {
        return false;
    }

    default boolean alert() {
        return false;
    }

    default boolean toast() {
        return false;
    }

    default boolean floatPicker() {
        return false;
    }

    default boolean input() {
        return false;
    }

    /**
     * 拉取原生菜单选择能力
     */
    default boolean actionSheet() {
        return false;
    }
}
