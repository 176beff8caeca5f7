/*
 * Bridge module named "Storage" that keeps a key-value store for each mini app. Each request is
 * partitioned by the biz value of the mini-app info found for the caller's app identify, and all
 * reads and writes go through the YsmpKevValueDbHelper singleton. setStorage checks per-key,
 * per-value and total-size limits against the stored data size before writing. getStorageInfo
 * reports that size together with the total limit.
 */
package com.videogo.ysmp.core.module;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.videogo.ysmp.core.MiniAppManager;
import com.videogo.ysmp.data.YsmpKevValueDbHelper;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.ParamUtil;

import java.util.Set;

public class YsmpStorageModule extends BaseJavaModule {

    private ReactApplicationContext reactContext;
    /**
     * Limits are compared with String.length(), i.e. characters: a key may have up to 500, a value
     * up to 1,048,576, and the total up to 10,485,760.
     */
    private final int KEY_LENGTH = 500;
    private final int VALUE_LENGTH = 1024 * 1024;
    private final int MAX_LENGTH = 10 * 1024 * 1024;

    public YsmpStorageModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "Storage";
    }

    /**
     * MiniAppManager resolves the mini app from the request's app identify; its biz field
     * namespaces every storage key.
     */
    private String getBiz(ReadableMap readableMap) {
        String identify = ParamUtil.getAppIdentify(readableMap);
        return MiniAppManager.getMiniAppInfo(identify).biz;
    }

    public void getStorage(ReadableMap readableMap, Callback callback) {
        String biz = getBiz(readableMap);
        ReadableMap params = readableMap.getMap("params");
        String key = params.getString("key");
        String value = YsmpKevValueDbHelper.getInstance().getValue(biz, key);
        WritableMap writableMap = Arguments.createMap();
        // A missing key comes back as "", so the caller cannot tell an absent key from an empty
        // stored value.
        writableMap.putString("value", value == null ? "" : value);
        CallHelper.callSucceed(writableMap, callback);
    }

    public void getStorageInfo(ReadableMap readableMap, Callback callback) {
        String biz = getBiz(readableMap);
        YsmpKevValueDbHelper.StorageInfo storageInfo = YsmpKevValueDbHelper.getInstance().getStorageInfo(biz);
        WritableMap writableMap = Arguments.createMap();
        writableMap.putDouble("currentSize", storageInfo.dataSize);
        writableMap.putInt("limitSize", MAX_LENGTH);
        Set<String> keys = storageInfo.keys;
        // The key set is copied into an array, because Arguments.fromArray takes an array rather
        // than a Set.
        writableMap.putArray("keys", Arguments.fromArray(keys.toArray(new String[keys.size()])));
        CallHelper.callSucceed(writableMap, callback);
    }

    public void removeStorage(ReadableMap readableMap, Callback callback) {
        String biz = getBiz(readableMap);
        ReadableMap params = readableMap.getMap("params");
        String key = params.getString("key");
        YsmpKevValueDbHelper.getInstance().remove(biz, key);
        // Success with true is reported without checking whether the key existed.
        CallHelper.callSucceed(true, callback);
    }

    public void setStorage(ReadableMap readableMap, Callback callback) {
        String biz = getBiz(readableMap);
        ReadableMap params = readableMap.getMap("params");
        String key = params.getString("key");
        String value = params.getString("value");
        long dataLength = YsmpKevValueDbHelper.getInstance().getStorageInfo(biz).dataSize;
        // A new key adds its key and value; a replaced value adds only its change in length.
        String oldValue = YsmpKevValueDbHelper.getInstance().getValue(biz, key);
        // A null value, a key over 500 characters or a value over 1,048,576 characters is rejected
        // outright. For the total: with dataSize 100, a new key "ab" with a 10-character value
        // gives 100+10+2 = 112. Replacing a 30-character value with a 10-character one gives
        // 100+10-30 = 80.
        if (key.length() > KEY_LENGTH || value == null || value.length() > VALUE_LENGTH
                || dataLength + value.length() - (oldValue == null ? -key.length() : oldValue.length()) > MAX_LENGTH) {
            // The rejection message includes the data size measured before this write.
            CallHelper.exceedLimit("Data Cache Storage Exceed Limit:Current data used " + dataLength, callback);
        } else {
            YsmpKevValueDbHelper.getInstance().put(biz, key, value);
            CallHelper.callSucceed(callback);
        }
    }
}
