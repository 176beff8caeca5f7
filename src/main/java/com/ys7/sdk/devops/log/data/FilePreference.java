/*
 * Persists the log viewer's filter settings and a device id in one key-value store, reached
 * through a single lazily created instance. The constructor prefers a multi-process MMKV store,
 * copying the older SharedPreferences file into it while it is empty. It falls back to that
 * SharedPreferences file when MMKV is absent, returns null or throws. Each list setting is saved
 * as a Gson JSON string under its own key and parsed back on read, so each setter and getter pair
 * must use the same key. There are two parallel filter sets, a plain one and a Floating one, under
 * separate keys.
 */
package com.ys7.sdk.devops.log.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.log.YLog;

import java.util.ArrayList;
import java.util.List;

public class FilePreference {
    private static final String PREFERENCE_NAME = "ylog_preference";
    private static final String MMKV_ID = "ylog_mmkv";
    /**
     * Either the MMKV instance, which implements SharedPreferences, or the plain SharedPreferences
     * file; all reads and writes go through it.
     */
    SharedPreferences preferences;
    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private static volatile FilePreference instance;
    private static final Gson gson = new Gson();

    private FilePreference() {

        try {
            // Probes for the class first, so a build without the library lands in the
            // ClassNotFoundException branch before any MMKV call runs.
            Class.forName("com.tencent.mmkv.MMKV");
            // MMKV must be initialized before mmkvWithID; multi-process mode lets the app's
            // processes share one store.
            MMKV.initialize(DevOps.getContext());

            MMKV mmkv = MMKV.mmkvWithID(MMKV_ID, MMKV.MULTI_PROCESS_MODE);
            if (mmkv == null) {
                preferences = DevOps.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
                return;
            }
            // Migrate the old SharedPreferences content into an empty MMKV store
            if (mmkv.count() == 0) {
                // Only an empty store is filled, so values written to MMKV later are not
                // overwritten by the old file on the next start.
                mmkv.importFromSharedPreferences(DevOps.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE));
            }

            preferences = mmkv;
        } catch (ClassNotFoundException e) {
            preferences = DevOps.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        } catch (Throwable e) {
            YLog.warn("YLOG", "FilePreference", e);
            preferences = DevOps.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        }
    }

    public static FilePreference getInstance() {
        if (instance == null) {
            synchronized (FilePreference.class) {
                if (instance == null) {
                    instance = new FilePreference();
                }
            }
        }
        return instance;
    }

    public void setFilterLevels(List<Integer> levels) {
        // apply writes asynchronously; a null list is stored as the JSON text null, which
        // getFilterLevels parses back to null rather than to an empty list.
        preferences.edit().putString("FilterLevels", gson.toJson(levels)).apply();
    }

    public void setProcessNames(List<String> processNames) {
        preferences.edit().putString("ProcessNames", gson.toJson(processNames)).apply();
    }

    public void setFilterTags(List<String> tags) {
        preferences.edit().putString("FilterTags", gson.toJson(tags)).apply();
    }

    public List<String> getProcessNames() {
        String json = preferences.getString("ProcessNames", null);
        if (json == null) {
            // A missing key yields a new empty list, so callers can use the result without a null
            // check.
            return new ArrayList<>();
        }
        TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
        };
        return gson.fromJson(json, typeToken.getType());
    }

    public List<String> getFilterTags() {
        String json = preferences.getString("FilterTags", null);
        if (json == null) {
            return new ArrayList<>();
        }
        TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
        };
        return gson.fromJson(json, typeToken.getType());
    }

    public List<String> getFilterTypes() {
        String json = preferences.getString("FilterTypes", null);
        if (json == null) {
            return new ArrayList<>();
        }
        TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
        };
        return gson.fromJson(json, typeToken.getType());
    }

    public String getFloatingFilterKeyWords() {
        // Keyword settings are stored as plain strings and default to empty text.
        return preferences.getString("FloatingFilterKeyWords", "");
    }

    public List<Integer> getFloatingFilterLevels() {
        String json = preferences.getString("FloatingFilterLevels", null);
        if (json == null) {
            return new ArrayList<>();
        }
        TypeToken<List<Integer>> typeToken = new TypeToken<List<Integer>>() {
        };
        return gson.fromJson(json, typeToken.getType());
    }

    public List<String> getFloatingFilterTags() {
        String json = preferences.getString("FloatingFilterTags", null);
        if (json == null) {
            return new ArrayList<>();
        }
        TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
        };
        return gson.fromJson(json, typeToken.getType());
    }

    public List<String> getFloatingFilterTypes() {
        String json = preferences.getString("FloatingFilterTypes", null);
        if (json == null) {
            return new ArrayList<>();
        }
        TypeToken<List<String>> typeToken = new TypeToken<List<String>>() {
        };
        return gson.fromJson(json, typeToken.getType());
    }

    public boolean isMdpIconLauncherEnable() {
        // Defaults to true when the key has never been written.
        return preferences.getBoolean("MdpIconLauncherEnable", true);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public void setMdpIconLauncherEnable(boolean enable) {
        preferences.edit().putBoolean("MdpIconLauncherEnable", enable).apply();
    }

    public void setFilterKeyWords(String text) {
        preferences.edit().putString("FilterKeyWords", text).apply();
    }

    public List<Integer> getFilterLevels() {
        String json = preferences.getString("FilterLevels", null);
        if (json == null) {
            return new ArrayList<>();
        }
        TypeToken<List<Integer>> typeToken = new TypeToken<List<Integer>>() {
        };
        return gson.fromJson(json, typeToken.getType());
    }

    public void setFloatingFilterTypes(List<String> types) {
        preferences.edit().putString("FloatingFilterTypes", gson.toJson(types)).apply();
    }

    public void setDeviceId(String deviceId) {
        // Writes through the singleton's store, which is this object's preferences, because
        // getInstance is the only place an instance is created.
        getInstance().getPreferences().edit().putString("mdp_device_id", deviceId).apply();
    }

    public String getFilterKeyWords() {
        return preferences.getString("FilterKeyWords", "");
    }

    public String getDeviceId() {
        // Returns null, not empty text, when no device id has been saved.
        return preferences.getString("mdp_device_id", null);
    }

    public void setFilterTypes(List<String> types) {
        preferences.edit().putString("FilterTypes", gson.toJson(types)).apply();
    }

    public void setFloatingFilterLevels(List<Integer> levels) {
        preferences.edit().putString("FloatingFilterLevels", gson.toJson(levels)).apply();
    }

    public void setFloatingFilterTags(List<String> tags) {
        preferences.edit().putString("FloatingFilterTags", gson.toJson(tags)).apply();
    }

    public void setFloatingFilterKeyWords(String text) {
        preferences.edit().putString("FloatingFilterKeyWords", text).apply();
    }
}
