/*
 * Opens an MMKV file, optionally copied with its .crc companion into the shared temp folder, and
 * turns every key into JSON. setFile must open a valid file before toJson is called. toJson swaps
 * in a log handler so that readValue can tell from the last logged function name whether a double
 * or float read failed, then restores the previous handler. readValue guesses each value's shape
 * by trying several decode calls on the same key.
 */
package com.ys7.sdk.devops.files.browser.source;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVHandler;
import com.tencent.mmkv.MMKVLogLevel;
import com.tencent.mmkv.MMKVRecoverStrategic;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.util.FileUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MmkvSource extends BaseSource {
    private static final String TAG = "MmkvSource";
    /**
     * Handler that was registered before toJson ran, read by reflection so it can be put back
     * afterwards.
     */
    private MMKVHandler handler;
    /**
     * Set by the redirected log and reset to null after each double and float probe, so a stale
     * name is not read as a new failure.
     */
    private static String lastLogMethod;
    private MMKV mmkv;

    /**
     * One shared instance: each setFile call replaces the open MMKV for every caller.
     */
    private static MmkvSource instance;
    private MmkvSource() {
    }

    public static MmkvSource getInstance() {
        if (instance == null) {
            instance = new MmkvSource();
        }
        return instance;
    }

    @Override
    public void setFile(File file, boolean copy) {
        super.setFile(file, copy);
        if (copy) {
            // 缓存复制 crc 文件
            File crc = new File(file.getParent(), file.getName() + ".crc");
            // The .crc file is optional; without it, only the data file is copied.
            if (FileUtil.isFileExist(crc.getPath())) {
                FileUtil.copyFile(crc.getPath(), getTempDir());
            }
        }
        // The copy is opened under its own folder: the app's MMKV root stays where it is.
        String name = this.file.getName();
        // When the file is not valid, mmkv is cleared so no earlier file's data is shown.
        if (MMKV.isFileValid(name, this.file.getParent())) {
            // Opened in single-process mode with no crypt key, rooted at the folder that holds the
            // file.
            mmkv = MMKV.mmkvWithID(name, MMKV.SINGLE_PROCESS_MODE, null, this.file.getParent());
        } else {
            mmkv = null;
        }
    }

    /*
        将 mmkv 中保存的数据转换成 JSONObject
        1、使用反射将 MMKV 中 logHandler 保存起来
        2、重新设置自定义的 logHandler 解决 getDouble getFloat 不支持问题
        3、恢复之前的 logHandler
     */
    public JSONObject toJson() throws Exception {
        JSONObject result = new JSONObject();
        try {
            // Reads MMKV's private static handler field; if the field cannot be read, the
            // exception propagates before any handler is replaced.
            Field field = MMKV.class.getDeclaredField("gCallbackHandler");
            field.setAccessible(true);
            handler = (MMKVHandler) field.get(null);
        } catch (Throwable throwable) {
            throw throwable;
        }

        // wantLogRedirecting returning true sends MMKV's log calls to mmkvLog below while this
        // handler is registered.
        MMKV.registerHandler(new MMKVHandler() {
            @Override
            public boolean wantLogRedirecting() {
                return true;
            }

            @Override
            public MMKVRecoverStrategic onMMKVCRCCheckFail(String mmapID) {
                return null;
            }

            @Override
            public MMKVRecoverStrategic onMMKVFileLengthError(String mmapID) {
                return null;
            }

            @Override
            public void mmkvLog(MMKVLogLevel mmkvLogLevel, String file, int line, String function, String message) {
                // function is kept so readValue can compare it with "getDouble" and "getFloat".
                lastLogMethod = function;
            }
        });

        try {
            // Each key is read on its own, so a key that throws is logged and left out of the
            // result.
            String[] keys = this.mmkv.allKeys();
            if (keys != null) {
                for (String key : keys) {
                    try {
                        result.putOpt(key, readValue(mmkv, key));
                    } catch (Exception e) {
                        YLog.error("YLOG", TAG, e);
                    }
                }
            }
        } finally {
            // Runs even when reading throws: it puts back the earlier handler, or removes the
            // custom one when none had been set.
            if (handler != null) {
                MMKV.registerHandler(handler);
            }
            else {
                MMKV.unregisterHandler();
            }
        }

        return result;
    }

    /**
     * Static check usable before setFile; any Throwable is logged and reported as false.
     */
    public static boolean isValidFile(File file) {
        try {
            return MMKV.isFileValid(file.getName(), file.getParent());
        } catch (Throwable e) {
            YLog.error("YLOG", TAG, e);
        }
        return false;
    }

    /**
     * Returns a String, a JSONArray of set items or bytes, a bare Integer or Long, a text float, a
     * JSONObject of every numeric reading that looked valid, or the raw set when building the
     * array fails.
     */
    private Object readValue(MMKV mmkv, String key) {
        String stringValue = mmkv.decodeString(key);
        Set<String> sets = mmkv.decodeStringSet(key);

        // An empty string counts as not a string, so such a key goes through the numeric probes.
        if (!TextUtils.isEmpty(stringValue)) {
            // 能按 StringSet 读出时按集合处理
            if (sets == null) {
                return stringValue;
            }
            JSONArray jsonArray = new JSONArray();
            try {
                // A set holding one whitespace-only item is taken to mean that the key holds
                // bytes.
                if (sets.size() == 1) {
                    String arrayValue = (String) sets.toArray()[0];
                    // 单个空白元素时按字节数组读取
                    if (arrayValue != null && arrayValue.length() > 0 && arrayValue.trim().length() == 0) {
                        byte[] rawBody = mmkv.decodeBytes(key);
                        for (int i = 0; i < rawBody.length; i++) {
                            // Bytes are stored as signed numbers, so 0xFF shows as -1.
                            jsonArray.put(i, rawBody[i]);
                        }
                        return jsonArray;
                    }
                }

                int i = 0;
                for (String item : sets) {
                    jsonArray.put(i, item);
                    i++;
                }
                return jsonArray;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return sets;

        } else {
            boolean isDouble = true;
            double doubleValue = mmkv.decodeDouble(key);
            // The double probe counts as failed when the log last named getDouble or the value is
            // NaN; Double.compare treats NaN as equal to NaN.
            if ("getDouble".equals(lastLogMethod) || Double.compare(doubleValue, Double.NaN) == 0) {
                isDouble = false;
            }
            lastLogMethod = null;

            boolean isFloat = true;
            float floatValue = mmkv.decodeFloat(key);
            if ("getFloat".equals(lastLogMethod) || Float.compare(floatValue, Float.NaN) == 0) {
                isFloat = false;
            }
            lastLogMethod = null;

            try {
                int intValue = mmkv.decodeInt(key);
                long longValue = mmkv.decodeLong(key);
                JSONObject jsonObject = new JSONObject();
                if (isDouble) {
                    jsonObject.put("double", doubleValue);
                }
                if (isFloat) {
                    // A float with no valid double and zero int and long is returned as text:
                    // isDouble false, floatValue 1.5, intValue 0 and longValue 0 give "1.5".
                    if (isDouble || intValue != 0 || longValue != 0) {
                        jsonObject.put("float", floatValue);
                    } else {
                        return String.valueOf(floatValue);
                    }
                }
                // Equal int and long readings are returned bare when no floating reading was
                // valid; for example, int 7 and long 7 give 7. Otherwise they go under "int", or
                // under "long" and "int" when the two readings differ.
                if (intValue == longValue) {
                    if (isDouble || isFloat) {
                        jsonObject.put("int", longValue);
                    } else {
                        return intValue;
                    }
                } else {
                    if (isDouble || isFloat) {
                        jsonObject.put("long", longValue);
                        jsonObject.put("int", intValue);
                    } else {
                        return longValue;
                    }
                }
                return jsonObject;
            } catch (JSONException e) {
            }
            // Reached only when a put throws, as JSONObject does for an infinite double.
            return "Parse Error";
        }
    }
}
