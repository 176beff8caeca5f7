/*
 * Caches EIB configuration text per product, version and type, keyed by content md5.
 * SharedPreferences map a locale-specific key to the md5 of the stored config, the text lives in a
 * file named by that md5 under files/eib-panels, and a WeakHashMap keeps recently used text in
 * memory. Lookups try memory first, then the file; misses become SingleConfigTask or
 * PatchConfigTask jobs on a TaskManager. Fetched results come back through saveData, which writes
 * the file first and records the md5 only if the write succeeded. When a product's md5 changes,
 * the old key is cleared and its file is deleted once no other key points at it.
 */
package com.videogo.ysmp.data.http.config;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.TaskManager;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.model.ConfigDto;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.util.DebugInfoHelper;
import com.videogo.ysmp.util.LogUtil;
import com.videogo.ysmp.util.Md5Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * config的添加任务管理类
 */
public class ConfigTaskManager {

    /**
     * Keys are weak, so an entry can vanish once its md5 string is no longer referenced elsewhere.
     * A miss here is normal, and callers fall back to disk or a fetch.
     */
    private WeakHashMap<String, String> memoryCache = new WeakHashMap<>();
    private static ConfigTaskManager instance;
    private TaskManager taskManager;
    private SharedPreferences sharedPreferences;

    private ConfigTaskManager() {
        taskManager = new TaskManager();
    }

    /**
     * Lazily created singleton. The second null check inside the lock stops two racing callers
     * from each building an instance.
     */
    public static ConfigTaskManager getInstance() {
        if (null == instance) {
            synchronized (ConfigTaskManager.class) {
                if (null == instance) {
                    instance = new ConfigTaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * @return 本地存储设备md5所用的key
     */
    private String getKey(String productId, String version, String type) {
        // Concatenates the three parts without separators, then appends the md5 of the SDK
        // language plus the device country and language. A locale change therefore produces new
        // keys and a fresh fetch. For example, P1, 2 and EIB give P12EIB followed by that hash.
        StringBuilder sb = new StringBuilder();
        sb.append(productId).append(version).append(type);
        sb.append(Md5Util.getMd5(YsmpConfig.getInstance().getPubParams().getLanguage() + Locale.getDefault().getCountry() + Locale.getDefault().getLanguage()));
        return sb.toString();
    }

    private SharedPreferences getSp() {
        if (sharedPreferences == null) {
            // Opened on first use, from the application held by YsmpConfig.
            sharedPreferences = YsmpConfig.getInstance().getApplication().getSharedPreferences("Config.xml", Context.MODE_PRIVATE);
        }
        return sharedPreferences;
    }

    /**
     * 保存数据到缓存
     *
     * @param feature feature 节点信息
     * @param item    节点信息的指定资源
     * @param type    节点标识
     */
    private void saveToCache(final ConfigDto feature, ConfigDto.Item item, String type) {
        // Only an item that has both an md5 and a value is cached. Otherwise nothing is stored and
        // no md5 is recorded.
        boolean haveData = item != null && !TextUtils.isEmpty(item.md5) && !TextUtils.isEmpty(item.value);
        if (haveData) {
            // 缓存到内存
            getInstance().updateMemoryCache(item.md5, item.value);
            // 缓存到本地
            boolean ok = CacheFileUtil.saveStringToFile(item.value, getInstance().getFile(item.md5));
            // The md5 is recorded only after the file exists, so an md5 written through this path
            // has a file behind it at the time it is written.
            if (ok) {
                getInstance().setTaskComplete(feature.productId, feature.version, type, item.md5);
            }
        }
    }

    /**
     * 记录资源的md5，标记任务完成
     *
     * @param productId 设备型号
     * @param version   设备版本号
     * @param type      设备标识
     * @param md5       设备的feature或eib返回的md5
     */
    private void setTaskComplete(String productId, String version, String type, String md5) {
        String key = getKey(productId, version, type);
        getSp().edit().putString(key, md5).apply();
    }

    /**
     * 删除本地缓存的eib文件
     *
     * @param productId 设备型号
     * @param version   设备版本号
     */
    public void deleteFile(String productId, String version) {
        String key = getKey(productId, version, "EIB");
        // The md5 is read before the key is removed, because it names both the file and the memory
        // entry.
        String md5 = getMd5FroProduct(productId, version, "EIB");
        getFile(md5).delete();
        memoryCache.remove(md5);
        getSp().edit().remove(key).apply();
    }

    /**
     * 检查eib的md5是否存在，不存在就触发下载
     *
     * @param productId 设备型号
     * @param version   设备版本号
     * @return eib的md5，下载失败时为空
     */
    public String downloadEibConfigIfNecessary(String productId, String version) {
        // Runs the download on the calling thread, so this call blocks until the task returns. The
        // md5 is then read again and stays empty if nothing was stored.
        String md5 = getMd5FroProduct(productId, version, "EIB");
        if (TextUtils.isEmpty(md5)) {
            // The model carries a null md5, so DownloadTask's empty-md5 check always sends it to
            // the server.
            ConfigRequestParamModel configRequestParamModel = new ConfigRequestParamModel(productId, version, null, "EIB");
            DownloadTask task = new DownloadTask(configRequestParamModel);
            task.handleTask();
            md5 = getMd5FroProduct(productId, version, "EIB");
        }
        return md5;
    }

    /**
     * 获取设备信息（缓存加载）
     *
     * @param productId 设备型号
     * @param version   设备版本号
     * @param callback  回调
     */
    public void getConfig(String productId, String version, Callback<String> callback) {
        String md5 = getMd5FroProduct(productId, version, "EIB");
        String memoryText = memoryCache.get(md5);
        // A memory hit answers synchronously on the caller's thread. Both the md5 and the cached
        // text must be non-empty.
        if (!TextUtils.isEmpty(md5) && !TextUtils.isEmpty(memoryText)) {
            // 配置存在内存
            LogUtil.d(ConfigTaskManager.class.getName(), "返回缓存在内存中的eib数据-> 设备：" + productId + " " + version + " md5:" + md5);
            callback.onSuccess(memoryText);
            return;
        }
        // 新增任务
        LogUtil.d(ConfigTaskManager.class.getName(), "创建EIB配置加载任务-> 设备：" + productId + " " + version + " md5:" + md5);
        // The stored md5, which may be null, travels with the task.
        ConfigRequestParamModel configRequestParamModel = new ConfigRequestParamModel(productId, version, md5, "EIB");
        SingleConfigTask task = new SingleConfigTask(configRequestParamModel, callback);
        taskManager.insertTask(task, callback);
    }

    /**
     * 同步读取内存和磁盘
     *
     * @param md5 md5
     * @return String
     */
    public String getConfigSync(String md5) {
        // Falls back to disk: a non-empty file is loaded back into memory for later calls, and a
        // missing or empty file returns null.
        String memoryText = memoryCache.get(md5);
        if (!TextUtils.isEmpty(memoryText)) {
            return memoryText;
        } else {
            File file = getFile(md5);
            String s = CacheFileUtil.getStringFromFile(file);
            if (!TextUtils.isEmpty(s)) {
                updateMemoryCache(md5, s);
                return s;
            }
        }
        return null;
    }

    File getFile(String md5) {
        Application context = YsmpConfig.getInstance().getApplication();
        File filesDir = context.getFilesDir();
        return new File(filesDir.getPath() + "/eib-panels/" + md5);
    }

    /**
     * 通过存储的MD5作为唯一标识判断是否存在判断是否存在
     *
     * @param productId 设备型号
     * @param version   设备版本号
     * @param type      设备标识
     * @return md5
     */
    public String getMd5FroProduct(String productId, String version, String type) {
        String key = getKey(productId, version, type);
        String md5 = getSp().getString(key, null);
        LogUtil.i(ConfigTaskManager.class.getName() + ".getConfig() key:" + key + " md5:" + md5);
        return md5;
    }

    /**
     * 获取任务Id
     *
     * @param configRequestParamModel configRequestParamModel
     * @return 任务Id
     */
    String getTaskId(ConfigRequestParamModel configRequestParamModel) {
        // Uses the same key as the md5 preference. Requests for the same product, version and type
        // in the same locale therefore share one id.
        return getKey(configRequestParamModel.productId, configRequestParamModel.version, configRequestParamModel.type);
    }

    /**
     * 小程序加载列表，更新文件缓存信息
     *
     * @param configRequestParamModels 设备列表
     */
    public void resolveMiniProgramConfigs(List<ConfigRequestParamModel> configRequestParamModels) {
        List<ConfigRequestParamModel> needFetchDataModels = new ArrayList<>();
        for (ConfigRequestParamModel configModel : configRequestParamModels) {
            // Entries without an md5 are skipped: they are neither cleared nor fetched.
            if (configModel.md5 == null) {
                continue;
            }
            String key = getKey(configModel.productId, configModel.version, configModel.type);
            String oldMd5 = getSp().getString(key, null);
            if (configModel.md5.equals(oldMd5)) {
                continue;
            }
            //如果MD5变化，则删除旧的文件
            if (!TextUtils.isEmpty(oldMd5)) {
                // Writing null removes the key. apply updates the in-memory preferences at once,
                // so the getAll call below already sees the key gone.
                getSp().edit().putString(key, null).apply();
                // Files are named by md5 and can be shared by several products. The old file is
                // therefore deleted only when no remaining key points at it.
                if (!getSp().getAll().values().contains(oldMd5)) {
                    getFile(oldMd5).delete();
                }
            }
            // For example, with stored md5 a1 and new md5 b2, the key is cleared, file a1 is
            // deleted if unused, and the model is queued. A model whose md5 equals the stored one
            // is skipped.
            needFetchDataModels.add(configModel);
        }
        if (!needFetchDataModels.isEmpty()) {
            // All changed models go into one batched task, which is appended to the TaskManager.
            PatchConfigTask task = new PatchConfigTask(needFetchDataModels);
            taskManager.appendTask(task);
        }
    }

    /**
     * 保存数据
     *
     * @param feature feature 节点信息
     */
    void saveData(ConfigDto feature) {
        // Only the EIB item of a returned config is cached.
        saveToCache(feature, feature.EIB, "EIB");
    }

    /**
     * 小程序加载列表，更新文件缓存信息
     *
     * @param configRequestParamModels 设备列表
     */
    public void updateMd5(List<ConfigRequestParamModel> configRequestParamModels) {
        // Performs the same cleanup as resolveMiniProgramConfigs but without a fetch. The key is
        // left cleared rather than set to the new md5, so getMd5FroProduct returns null until a
        // later save records it.
        for (ConfigRequestParamModel configModel : configRequestParamModels) {
            if (configModel.md5 == null) {
                continue;
            }
            String key = getKey(configModel.productId, configModel.version, configModel.type);
            String oldMd5 = getSp().getString(key, null);
            if (configModel.md5.equals(oldMd5)) {
                continue;
            }
            //如果MD5变化，则删除旧的文件
            if (!TextUtils.isEmpty(oldMd5)) {
                getSp().edit().putString(key, null).apply();
                if (!getSp().getAll().values().contains(oldMd5)) {
                    getFile(oldMd5).delete();
                    LogUtil.i("删除EIB缓存文件：", oldMd5);
                }
            }
            // Only changed md5s reach this line, and each is recorded for debugging.
            DebugInfoHelper.saveEibDebugInfo("KEY_HOME_PAGE_EIB", configModel.productId, configModel.version, configModel.md5);
        }
    }

    /**
     * 更新内存缓存
     *
     * @param md5        md5
     * @param jsonString EIB JsonString
     */
    public void updateMemoryCache(String md5, String jsonString) {
        // A later put for the same md5 replaces the text.
        memoryCache.put(md5, jsonString);
    }
}
