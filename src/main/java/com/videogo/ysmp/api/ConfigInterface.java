/*
 * Host configuration with defaults: setDebugMode ignores its flag, isOldMode returns true and
 * isDarkMode returns false; EMPTY keeps all of them.
 */
package com.videogo.ysmp.api;

@SuppressWarnings({"DefaultAnnotationParam", "unused"})
public interface ConfigInterface {
    ConfigInterface EMPTY = new ConfigInterface() {
    };

    default void setDebugMode(boolean debug) {
    }

    default boolean isOldMode() {
        return true;
    }

    default boolean isDarkMode() {
        return false;
    }
}
