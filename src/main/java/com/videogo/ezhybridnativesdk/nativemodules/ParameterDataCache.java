package com.videogo.ezhybridnativesdk.nativemodules;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Parameters too large for an Intent, parked under a key that travels in the Intent instead.
 */
public class ParameterDataCache {
    private static final ParameterDataCache INSTANCE = new ParameterDataCache();
    private final Map<String, Map<String, String>> mCache = new HashMap<>();

    public static ParameterDataCache getInstance() {
        return INSTANCE;
    }

    /**
     * @return the key to read the parameters back with
     */
    public synchronized String add(Map<String, String> params) {
        String key = UUID.randomUUID().toString();
        mCache.put(key, params);
        return key;
    }

    public synchronized Map<String, String> get(String key) {
        return mCache.get(key);
    }

    public synchronized void remove(String key) {
        mCache.remove(key);
    }
}
