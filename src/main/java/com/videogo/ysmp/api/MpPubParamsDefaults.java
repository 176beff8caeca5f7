/*
 * Fallback for getEibProductLine that always returns null, so callers must cope with a null
 * product line.
 */
package com.videogo.ysmp.api;

public final class MpPubParamsDefaults {
    public static String $default$getEibProductLine(MpPubParams _this) {
        return null;
    }
}
