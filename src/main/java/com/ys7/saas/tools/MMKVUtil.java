/*
 * Static accessors persist app settings, identity values and flags in one MMKV store, which
 * getMmkv opens lazily in multi-process mode so that several processes share it. Each setter and
 * getter pair writes and reads a fixed key, and the getter returns a default when the key is
 * absent. The getters for account, user name, user ID, session ID and register token JSON fall
 * back to SPUtil when their key is missing; they store the value they get there and return it, so
 * later calls read the stored copy. PDF view counts are kept as one JSON map under a single key.
 */
package com.ys7.saas.tools;

import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;

public class MMKVUtil {

    /**
     * Created once by getMmkv. Accessors go through getMmkv rather than reading this field, so the
     * store is open before first use.
     */
    private static MMKV mmkvInstance;

    public static void setAppUuid(String uuid) {
        getMmkv().putString("mmkv_app_uuid", uuid);
    }

    public static String getAppUuid() {
        return getMmkv().getString("mmkv_app_uuid", null);
    }

    public static void setGlobalAccount(String account) {
        getMmkv().edit().putString("mmkv_GlobalAccount", account).apply();
    }

    public static String getGlobalAccount() {
        // The null default marks a key that was never stored, which keeps it apart from a stored
        // empty string.
        String globalAccount = getMmkv().getString("mmkv_GlobalAccount", null);
        if (globalAccount == null) {
            // Falls back to SPUtil, passing "" as the default, and writes the result back so the
            // next read finds it in this store.
            globalAccount = SPUtil.getString("LoginPresenter.KEY_ACCOUNT", "");
            setGlobalAccount(globalAccount);
        }

        return globalAccount;
    }

    public static void setGlobalUserName(String userName) {
        getMmkv().edit().putString("mmkv_GlobalUserName", userName).apply();
    }

    public static String getGlobalUserName() {
        String globalUserName = getMmkv().getString("mmkv_GlobalUserName", null);
        if (globalUserName == null) {
            globalUserName = SPUtil.getString("KEY_USER_NAME", "");
            setGlobalUserName(globalUserName);
        }
        return globalUserName;
    }

    public static boolean isPrivacyShown() {
        return getMmkv().getBoolean("KEY_ALREADY_SHOW_PRIVACY", false);
    }

    public static void setPrivacyShown(boolean privacyShown) {
        getMmkv().putBoolean("KEY_ALREADY_SHOW_PRIVACY", privacyShown).apply();
    }

    public static boolean isAgreeSuggests() {
        return getMmkv().getBoolean("KEY_AGREE_SUGGESTS", false);
    }

    public static void setAgreeSuggests(boolean agreeSuggests) {
        getMmkv().putBoolean("KEY_AGREE_SUGGESTS", agreeSuggests).apply();
    }

    public static void setRunOnForeground(boolean isRunOnForeground) {
        getMmkv().putBoolean("isRunOnForeground", isRunOnForeground).apply();
    }

    public static boolean isRunningOnForeground() {
        return getMmkv().getBoolean("isRunOnForeground", false);
    }

    public static void setHardwareCode(String hardwareCode) {
        // The same code is written under two keys. getHardwareCode reads only the second; the
        // first matches SPKeys.hardwareCode2.
        getMmkv().putString("KEY_HARD_WARE_CODE_2_1", hardwareCode).apply();
        getMmkv().edit().putString("SaasHardwareCodeFromware", hardwareCode).apply();
    }

    public static String getHardwareCode() {
        return getMmkv().getString("SaasHardwareCodeFromware", null);
    }

    public static String getOldHardwareCode() {
        return getMmkv().getString("old_SaasHardwareCodeFromware", null);
    }

    public static void setOldHardwareCode(String oldHardwareCode) {
        getMmkv().edit().putString("old_SaasHardwareCodeFromware", oldHardwareCode).apply();
    }

    public static void setHttpHookEnabled(boolean enabled) {
        getMmkv().edit().putBoolean("mmkv_ez_open_sdk_http_hook", enabled).apply();
    }

    public static boolean isHttpHookEnabled() {
        return getMmkv().getBoolean("mmkv_ez_open_sdk_http_hook", false);
    }

    public static void setOpenSdkLogDebug(boolean enabled) {
        getMmkv().edit().putBoolean("mmkv_ez_open_sdk_log_debug", enabled).apply();
    }

    public static boolean isOpenSdkLogDebug() {
        return getMmkv().getBoolean("mmkv_ez_open_sdk_log_debug", false);
    }

    public static void setPushSdkLogDebug(boolean enabled) {
        getMmkv().edit().putBoolean("mmkv_ez_push_sdk_log_debug", enabled).apply();
    }

    public static boolean isPushSdkLogDebug() {
        return getMmkv().getBoolean("mmkv_ez_push_sdk_log_debug", false);
    }

    public static void setUserId(String userId) {
        getMmkv().edit().putString("mmkv_user_id", userId).apply();
    }

    public static String getUserId() {
        String userId = getMmkv().getString("mmkv_user_id", null);

        if (userId == null) {
            // Same fallback and write-back as getGlobalAccount, reading the SPUtil key "userId".
            userId = SPUtil.getString("userId", "");
            setUserId(userId);
        }
        return userId;
    }

    public static void setSessionId(String sessionId) {
        getMmkv().edit().putString("mmkv_user_sessionId", sessionId).apply();
    }

    public static void setRegisterTokenJson(String registerTokenJsonValue) {
        getMmkv().edit().putString("mmkv_register_token_json", registerTokenJsonValue)
                .apply();
    }

    public static String getRegisterTokenJson() {
        String registerTokenJsonValue = getMmkv().getString("mmkv_register_token_json",
                null);

        if (registerTokenJsonValue == null) {
            // Same fallback and write-back as getGlobalAccount, reading the SPUtil key
            // "registerTokenJson".
            registerTokenJsonValue = SPUtil.getString("registerTokenJson", "");
            setRegisterTokenJson(registerTokenJsonValue);
        }
        return registerTokenJsonValue;
    }

    public static String getSessionId() {
        String sessionId = getMmkv().getString("mmkv_user_sessionId", null);

        if (sessionId == null) {
            // Same fallback and write-back as getGlobalAccount, reading the SPUtil key
            // "sessionId".
            sessionId = SPUtil.getString("sessionId", "");
            setSessionId(sessionId);
        }
        return sessionId;
    }

    public static String getHost() {
        // Returns this default until setHost stores a value; getPort works the same way with
        // setPort.
        return getMmkv().getString("mmkv_push_host", "mobile.dev.example");
    }

    public static int getPort() {
        return getMmkv().getInt("mmkv_push_port", 8778);
    }

    public static void setTimeZone(String value) {
        getMmkv().putString("timeZone", value);
    }

    public static String getTimeZone() {
        return getMmkv().getString("timeZone", "");
    }

    public static void setTzCode(String value) {
        getMmkv().putString("tzCode", value);
    }

    public static String getTzCode() {
        return getMmkv().getString("tzCode", "");
    }

    public static void setLockedTime(long date) {
        getMmkv().putLong("lockedTime", date);
    }

    public static long getLockedTime() {
        // Returns 0 when no lock time has been stored.
        return getMmkv().getLong("lockedTime", 0);
    }

    public static void setUnkeyedFlag(boolean agree) {
        getMmkv().putBoolean("", agree).apply();
    }

    public static boolean getUnkeyedFlag() {
        return getMmkv().getBoolean("", false);
    }

    public static void setPort(int port) {
        getMmkv().edit().putInt("mmkv_push_port", port).apply();
    }

    public static void setHost(String host) {
        getMmkv().edit().putString("mmkv_push_host", host).apply();
    }

    public static String getUnkeyedString() {
        return getMmkv().getString("", "");
    }

    public static void setUnkeyedString(String pushLocalServer) {
        getMmkv().putString("", pushLocalServer);
    }

    public static void setFirebaseToken(String refreshedToken) {
        getMmkv().putString("Firebase_Token", refreshedToken);
    }

    public static String getFirebaseToken() {
        return getMmkv().getString("Firebase_Token", "");
    }

    public static void setTrusted(boolean trusted) {
        getMmkv().putBoolean("EZopensdk_is_trust", trusted).apply();
    }

    public static boolean isTrusted() {
        return getMmkv().getBoolean("EZopensdk_is_trust", false);
    }

    /**
     * Whether the user signs in on the enterprise (yzj) platform, as chosen on the platform screen.
     */
    public static void setYzjMode(boolean yzjMode) {
        getMmkv().putBoolean("mmkv_yzj_mode", yzjMode).apply();
    }

    public static boolean isYzjMode() {
        return getMmkv().getBoolean("mmkv_yzj_mode", false);
    }

    /**
     * Whether a platform mode has been chosen at least once.
     */
    public static boolean isPlatformSelected() {
        // Turns true once setYzjMode has stored either value. This separates a mode that was never
        // chosen from an explicit false, which isYzjMode cannot do because both read as false.
        return getMmkv().contains("mmkv_yzj_mode");
    }

    public static void setCustomPlatform(boolean isGlobalPlatform) {
        // Stored as the text "2" for the global platform and "1" otherwise, not as a boolean.
        getMmkv().putString("custom_platform", isGlobalPlatform ? "2" : "1").apply();
    }

    /**
     * 获取mmkv
     */
    public static MMKV getMmkv() {
        // Double-checked creation: the outer check skips the lock once the store exists. The inner
        // check stops two threads that both saw null from opening it twice.
        if (mmkvInstance == null) {
            synchronized (MMKVUtil.class) {
                if (mmkvInstance == null) {
                    mmkvInstance = MMKV.mmkvWithID("aidl_id", MMKV.MULTI_PROCESS_MODE);

                }
            }
        }
        return mmkvInstance;
    }

    /**
     * save pdf viewcount
     */
    public static void putPdfViewCount(String key, long count) {
        try {
            // Read-modify-write of the whole map: the current JSON is parsed, the key is set, and
            // the full map is serialized back, so counts for other keys are kept.
            String json = getMmkv().getString("pdfViews", null);
            HashMap<String, Long> map = null;
            if (json == null) {
                // The first save creates a one-entry map; for example, key "a" with count 3 is
                // stored as {"a":3}.
                map = new HashMap<>();
                map.put(key, count);
                getMmkv().putString("pdfViews", JSONUtil.toJson(map));
            } else {
                map = JSONUtil.fromJson(json, new TypeToken<HashMap<String, Long>>() {
                }.getType());
                // Replaces any earlier count for this key instead of adding to it.
                map.put(key, count);
                getMmkv().putString("pdfViews", JSONUtil.toJson(map));
            }
        } catch (Exception e) {
            // Parse or storage failures are only logged and are not passed to the caller.
            e.printStackTrace();
        }
    }

    /**
     * get save pdf viewcount
     * 
     * @return count
     */
    public static long getPdfViewCount(String key) {
        long count = 0;
        // A null or empty key returns 0 without reading the store.
        if (null != key && !key.isEmpty()) {
            try {
                String json = getMmkv().getString("pdfViews", null);
                if (json != null) {
                    HashMap<String, Long> map = JSONUtil.fromJson(json, new TypeToken<HashMap<String, Long>>() {
                    }.getType());
                    // A missing map, a missing key or a parse error all leave the count at 0. With
                    // {"a":3} stored, key "a" gives 3 and key "b" gives 0.
                    if (null != map && map.get(key) != null) {
                        count = map.get(key);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;

    }

    public static boolean isFeatureEnabled() {
        // Returns a constant and reads nothing from the store.
        return true;
    }

    public static boolean isFeatureDisabled() {
        // Returns a constant and reads nothing from the store.
        return false;
    }

    public static void setOpenNews(boolean open) {
        getMmkv().putBoolean("openNews", open).apply();
    }

    public static boolean isOpenNews() {
        // Defaults to true, unlike the other flags here, so news is on until it is set otherwise.
        return getMmkv().getBoolean("openNews", true);
    }

    public static void setAlreadyLogin(boolean isLogin) {
        getMmkv().putBoolean("isAlreadyLogin", isLogin).apply();
    }

    public static boolean isAlreadyLogin() {
        return getMmkv().getBoolean("isAlreadyLogin", false);
    }

    public static void setPrimaryClip(boolean hasPrimaryClip) {
        getMmkv().putBoolean("hasPrimaryClip", hasPrimaryClip).apply();
    }

    public static boolean hasPrimaryClip() {
        return getMmkv().getBoolean("hasPrimaryClip", false);
    }

    public static void setPhone(boolean phone) {
        getMmkv().putBoolean("isPhone", phone).apply();
    }

    public static boolean isPhone() {
        return getMmkv().getBoolean("isPhone", false);
    }
}
