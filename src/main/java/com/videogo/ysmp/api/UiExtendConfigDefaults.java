/*
 * Fallback UiExtendConfig flags: each of the twelve UI hooks, from toast and loading through the
 * pickers to action sheet and input, reports false, so every one reads as off unless the interface
 * supplies its own answer.
 */
package com.videogo.ysmp.api;

public final class UiExtendConfigDefaults {
    public static boolean $default$toast(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$loading(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$fullScreen(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$alert(UiExtendConfig _this) {
        return false;
    }

    /**
     * picker is separate from the floatPicker, cityPicker, datePicker, timePicker and
     * timeRangePicker flags below; each is queried on its own, and all of them return false here.
     */
    public static boolean $default$picker(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$floatPicker(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$cityPicker(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$datePicker(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$timePicker(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$timeRangePicker(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$actionSheet(UiExtendConfig _this) {
        return false;
    }

    public static boolean $default$input(UiExtendConfig _this) {
        return false;
    }
}
