/*
 * Stand-in for Tencent MMKV (com.tencent.mmkv): what a MMKVHandler asks for when a file is damaged
 * (see MMKV.java).
 */
package com.tencent.mmkv;

public enum MMKVRecoverStrategic {
    OnErrorDiscard,
    OnErrorRecover
}
