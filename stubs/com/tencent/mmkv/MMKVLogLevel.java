/*
 * Stand-in for Tencent MMKV (com.tencent.mmkv): log levels handed to MMKVHandler (see MMKV.java).
 */
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelDebug,
    LevelInfo,
    LevelWarning,
    LevelError,
    LevelNone
}
