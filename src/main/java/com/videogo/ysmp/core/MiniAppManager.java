/*
 * Process-wide registry that maps generated identifiers to MiniAppInfo. generateAppIdentify
 * registers an entry, getMiniAppInfo looks it up, and destroyAppIdentify removes it.
 */
package com.videogo.ysmp.core;

import androidx.annotation.Nullable;

import com.videogo.ysmp.data.model.MiniAppInfo;
import com.videogo.ysmp.util.Md5Util;

import java.util.HashMap;

public class MiniAppManager {
    public static HashMap<String, MiniAppInfo> appIdentifyToMiniAppInfoMap = new HashMap<>();

    public static void destroyAppIdentify(String appIdentify) {
        appIdentifyToMiniAppInfoMap.remove(appIdentify);
    }

    public static String generateAppIdentify(MiniAppInfo miniAppInfo) {
        // The identifier is the MD5 of the current nanoTime joined with biz. Registering the same
        // biz twice therefore yields two distinct identifiers and two entries.
        String appIdentify = Md5Util.getMd5(System.nanoTime() + miniAppInfo.biz);
        appIdentifyToMiniAppInfoMap.put(appIdentify, miniAppInfo);
        return appIdentify;
    }

    @Nullable
    public static MiniAppInfo getMiniAppInfo(String appIdentify) {
        // Returns null for an unknown identifier or after destroyAppIdentify has removed it.
        return appIdentifyToMiniAppInfoMap.get(appIdentify);
    }
}
