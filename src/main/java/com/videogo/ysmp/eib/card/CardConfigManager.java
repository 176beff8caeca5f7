/*
 * Loads the card configuration for one resource and hands it to a callback. It checks three
 * sources in order: an in-memory map, a file on disk, then a network fetch through
 * ConfigTaskManager. The memory map sits behind a SoftReference, so the garbage collector may drop
 * it under memory pressure; getCacheMap then starts a fresh, empty map. A fetched config is
 * trimmed to an object holding only the resource's cardConfig and, when present, the data-center
 * linkage. That trimmed object is what is stored in memory and on disk under the same key.
 */
package com.videogo.ysmp.eib.card;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.config.CacheFileUtil;
import com.videogo.ysmp.data.http.config.ConfigTaskManager;
import com.videogo.ysmp.util.LogUtil;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 卡片配置管理器
 */
public class CardConfigManager {

    public static final String TAG = "CardConfigManager";

    /**
     * Shared by every call and reached only through getCacheMap, because the referent can be
     * cleared at any time and must be recreated there.
     */
    static SoftReference<HashMap<String, JSONObject>> sCacheRef = new SoftReference<>(new HashMap<>());

    static HashMap<String, JSONObject> getCacheMap() {
        HashMap<String, JSONObject> map = sCacheRef.get();
        if (map == null) {
            map = new HashMap<>();
            sCacheRef = new SoftReference<>(map);
        }
        return map;
    }

    public static void getCardConfig(String deviceType, String resourceIdentifier, String configMd5, String configType, Callback<JSONObject> callback) {

        // The key is plain concatenation with no separator of every argument that tells configs
        // apart (the callers pass the eib md5, which may be null, first and the device type and
        // version last), e.g. "null" + "X1" + "1.0" + "door". It also names the cache file under
        // eib-cards.
        final String cacheKey = deviceType + configMd5 + configType + resourceIdentifier;
        // A memory hit answers at once on the calling thread, before any file or network work.
        JSONObject cache = getCacheMap().get(cacheKey);
        if (cache != null) {
            callback.onSuccess(cache);
            return;
        }
        final File cacheFile = getCardConfigCacheFile(cacheKey);

        // A readable file is parsed, promoted into the memory map and returned, so later calls
        // skip the disk.
        if (cacheFile.exists()) {
            JSONObject cacheJson;
            try {
                String cacheJsonStr = CacheFileUtil.getStringFromFile(cacheFile);
                cacheJson = new JSONObject(cacheJsonStr);
                getCacheMap().put(cacheKey, cacheJson);
                callback.onSuccess(cacheJson);
                return;
            } catch (Exception e) {
                // A file that cannot be read or parsed is deleted, and control falls through to
                // the network fetch so the bad content gets replaced.
                cacheFile.delete();
            }
        }
        try {
            ConfigTaskManager.getInstance().getConfig(configMd5, configType, new Callback<String>() {
                @Override
                public void onSuccess(String data) {
                    try {
                        JSONObject result = new JSONObject();
                        JSONObject dto = new JSONObject(data);
                        // A response carrying a packageInfo key wraps the config under eibData;
                        // otherwise the response itself is the config.
                        JSONObject config = dto.has("packageInfo") ? dto.getJSONObject("eibData") : dto;
                        // Linkage is copied only when both EIBDataCenter and its linkage entry are
                        // present and non-null; a missing one is not an error.
                        if (!config.isNull("EIBDataCenter")) {
                            JSONObject EIBDataCenter = config.getJSONObject("EIBDataCenter");
                            if (!EIBDataCenter.isNull("linkage")) {
                                result.put("linkage", EIBDataCenter.getJSONObject("linkage"));
                            }
                        }
                        // Unlike linkage, the resource entry and its cardConfig are required:
                        // getJSONObject throws if either is absent, and the catch then reports
                        // failure with nothing cached.
                        JSONObject curResourceConfig = config.getJSONObject(resourceIdentifier).getJSONObject("cardConfig");
                        result.put("cardConfig", curResourceConfig);

                        // Memory and file hold the same trimmed result, so a later file hit
                        // returns the same shape as this fetch.
                        getCacheMap().put(cacheKey, result);
                        String json = result.toString();
                        CacheFileUtil.saveStringToFile(json, cacheFile);

                        callback.onSuccess(result);

                    } catch (Exception e) {
                        // Failures pass null to the caller, and the detail goes only to the log.
                        callback.onFail(null);
                        LogUtil.e(TAG, e);
                    }
                }

                @Override
                public void onFail(String msg) {
                    LogUtil.e(TAG, msg);
                    callback.onFail(null);
                }
            });
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            callback.onFail(null);
        }
    }

    /**
     * Places the file in the app's private files directory under eib-cards and uses the cache key
     * unchanged as the file name.
     */
    static File getCardConfigCacheFile(String cacheKey) {
        File dir = YsmpConfig.getInstance().getApplication().getFilesDir();
        return new File(dir.getPath() + "/eib-cards/" + cacheKey);
    }

}
