/*
 * Fetches one product configuration string, from a local cache file named by its MD5 or from the
 * server, and hands it to the waiting callbacks on the main thread. handleTask picks the path: the
 * cache is used only when the request has a non-empty md5 and its file exists; otherwise a GET is
 * built from productId, version and type. A server success chooses the EIB or LANG value by type,
 * logs a timing event, saves the response through ConfigTaskManager and then posts the callbacks.
 * The callbacks list is created only when the constructor gets a callback, is locked while
 * delivering, and is cleared after each delivery so no callback in it is called twice.
 */
package com.videogo.ysmp.data.http.config;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.videogo.ysmp.api.DcLogger;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.ConfigDto;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.data.model.YsmpMonitorEvent;
import com.videogo.ysmp.util.DebugInfoHelper;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.JsonUtil;
import com.videogo.ysmp.util.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import okhttp3.Request;

public class SingleConfigTask extends Task {

    /**
     * Request parameters; md5 both names the cache file and, in debug mode, is compared with the
     * MD5 the server returns.
     */
    ConfigRequestParamModel configRequestParamModel;
    private String id;

    /**
     * Static handler on the main looper shared by every task, so success and failure callbacks
     * always run on the UI thread whatever thread ran handleTask.
     */
    static Handler mHandler = new Handler(Looper.getMainLooper());

    public SingleConfigTask(ConfigRequestParamModel configRequestParamModel, Callback callback) {
        this.configRequestParamModel = configRequestParamModel;
        // With a null callback no list is created here, so the cache path skips reading and both
        // delivery methods return without calling anything.
        if (callback != null) {
            callbacks = Collections.synchronizedList(new ArrayList<>());
            callbacks.add(callback);
        }
    }

    @Override
    public String getId() {
        // The id is computed from the request parameters on first use and reused afterwards.
        if (id == null) {
            id = ConfigTaskManager.getInstance().getTaskId(configRequestParamModel);
        }
        return id;
    }

    @Override
    void handleTask() {
        File file = ConfigTaskManager.getInstance().getFile(configRequestParamModel.md5);
        // The md5 check is needed because the file lookup still returns a File for an empty md5;
        // an empty md5 always goes to the server.
        if (file.exists() && !TextUtils.isEmpty(configRequestParamModel.md5)) {
            getContentFromCacheFile();
        } else {
            getContentFromServer();
        }
    }

    /**
     * 通过本地缓存获取配置文件
     */
    private void getContentFromCacheFile() {
        // Without callbacks the cache file is not read at all, since nobody would receive its
        // content.
        if (callbacks != null) {
            String s = CacheFileUtil.getStringFromFile(ConfigTaskManager.getInstance().getFile(configRequestParamModel.md5));
            LogUtil.d("EIB使用缓存文件" + " MD5:" + configRequestParamModel.md5 + " 型号:" + configRequestParamModel.productId + " 版本:" + configRequestParamModel.version);
            //更新全局缓存变量
            ConfigTaskManager.getInstance().updateMemoryCache(configRequestParamModel.md5, s);
            callSuccess(s);
        }
    }

    /**
     * 执行成功回调
     */
    void callSuccess(String s) {
        // The null check sits inside the posted runnable because it runs later on the main thread,
        // not at the time of the call.
        mHandler.post(() -> {
            if (callbacks == null) {
                return;
            }
            // Collections.synchronizedList does not lock iteration, so the loop and the clear hold
            // the list's own lock to stop concurrent changes while it is walked.
            synchronized (callbacks) {
                for (Callback callback : callbacks) {
                    callback.onSuccess(s);
                }
                callbacks.clear();
            }
        });
    }

    /**
     * 执行失败回调
     */
    void callFail() {
        mHandler.post(() -> {
            if (callbacks == null) {
                return;
            }
            synchronized (callbacks) {
                for (Callback callback : callbacks) {
                    // Failure callbacks always receive null rather than the server's response
                    // wrapper.
                    callback.onFail(null);
                }
                callbacks.clear();
            }
        });
    }

    /**
     * 通过网络获取配置
     */
    void getContentFromServer() {
        // For host H, productId P, version 2 and type EIB the URL is
        // H/v3/iot-feature/product/config?ver=3&productId=P&version=2&type=EIB.
        StringBuilder urlBuilder = new StringBuilder(YsmpConfig.getInstance().getPubParams().getHost()).append("/v3/iot-feature/product/config?ver=3")
                .append("&productId=").append(configRequestParamModel.productId)
                .append("&version=").append(configRequestParamModel.version)
                .append("&type=").append(configRequestParamModel.type);

        // Taken before the request so the monitored duration includes the whole network call.
        long startTime = System.currentTimeMillis();
        HttpClient.executeSync(new Request.Builder()
                .get()
                .addHeader("Content-Type", "application/json")
                .url(urlBuilder.toString())
                .build(), new Callback<DataWrapper<ConfigDto>>() {

            @Override
            public void onSuccess(DataWrapper<ConfigDto> r) {
                String s;
                // Only "EIB" and "LANG" map to a field of the response data; any other type
                // delivers null to onSuccess.
                switch (configRequestParamModel.type) {
                    case "EIB":
                        s = r.data.EIB.value;
                        break;
                    case "LANG":
                        s = r.data.LANG.value;
                        break;
                    default:
                        s = null;
                        break;
                }
                if (YsmpConfig.getInstance().isDebug()) {
                    String text = "EIB从网络获取成功: productId:" + configRequestParamModel.productId +
                            " version:" + configRequestParamModel.version
                            + " md5：" + (r.data.EIB == null ? null : r.data.EIB.md5);
                    LogUtil.d(text);
                    // Objects.equals treats two nulls as equal; the mismatch toast appears only
                    // when the request carried an md5 of its own.
                    if (!Objects.equals(r.data.EIB == null ? null : r.data.EIB.md5, configRequestParamModel.md5) && configRequestParamModel.md5 != null) {
                        String msg = "请联系开发人员排查。首页接口产品信息中的EIB MD5值和下载接口中的EIB MD5值不匹配。 型号：" + configRequestParamModel.productId + " " + configRequestParamModel.version;
                        LogUtil.e(msg);
                        DebugToast.show(msg);
                    }
                    Log.i(SingleConfigTask.class.getSimpleName(), text);
                }

                monitoring();

                // Saved before the callbacks are posted: a caller answered here that asks again
                // finds the config cached instead of joining this task after its callbacks ran.
                ConfigTaskManager.getInstance().saveData(r.data);
                callSuccess(s);
                DebugInfoHelper.saveEibDebugInfo("KEY_API_EIB", configRequestParamModel.productId,
                        configRequestParamModel.version, r.data.EIB == null ? null : r.data.EIB.md5);
            }

            // Does nothing when no DcLogger is configured; otherwise it logs a "dl" event as JSON
            // with product, version and elapsed time.
            private void monitoring() {
                DcLogger dcLogger = YsmpConfig.getInstance().getDcLogger();
                if (dcLogger == null) {
                    return;
                }
                YsmpMonitorEvent event = new YsmpMonitorEvent();
                event.setType("dl");
                event.setVersion(configRequestParamModel.version);
                event.setDevType(configRequestParamModel.productId);
                // Duration in milliseconds as a string, e.g. start 1000 and now 1350 give "350".
                event.setDuration(String.valueOf(System.currentTimeMillis() - startTime));
                dcLogger.log(JsonUtil.toJson(event));
            }

            @Override
            public void onFail(DataWrapper<ConfigDto> r) {
                // Failure callbacks are posted before logging; the logged MD5 is null when the
                // response has no data or no EIB entry.
                callFail();
                String text = "EIB从网络获取E失败: productId:" + configRequestParamModel.productId +
                        " version:" + configRequestParamModel.version
                        + " md5：" + (r.data == null || r.data.EIB == null ? null : r.data.EIB.md5);
                LogUtil.e(text);
            }

        });
    }
}
