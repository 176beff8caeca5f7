/*
 * Stand-in for Tencent MMKV (com.tencent.mmkv), which the registry serves only with native
 * libraries: the callback interface of the store (see MMKV.java).
 */
package com.tencent.mmkv;

public interface MMKVHandler {
    MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID);

    MMKVRecoverStrategic onMMKVFileLengthError(String mmapID);

    boolean wantLogRedirecting();

    void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message);
}
