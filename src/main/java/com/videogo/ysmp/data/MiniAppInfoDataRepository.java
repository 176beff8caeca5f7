/*
 * Keeps a process-wide list of frequently used mini apps and pushes changes to in-process
 * listeners and to the app's other processes. update fetches the list from the server and swaps it
 * into the static memoryCachedList only when it differs, notifying listeners. It then broadcasts
 * the list within the app package, where MiniAppInfoIpcReceiver, registered through
 * registerIpcBroadcastReceiver, applies the same compare-and-notify step. addListener,
 * removeListener and notifyListeners share the class lock, so those calls never change the
 * listener set while notifyListeners walks it.
 */
package com.videogo.ysmp.data;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.EntryApi;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.data.model.MiniAppInfo;
import com.videogo.ysmp.util.CompatUtil;
import com.videogo.ysmp.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class MiniAppInfoDataRepository {
    public static final String ACTION_COM_VIDEGGO_UPDATE_MINIPROGRAM_DATA = "com.videggo:update miniprogram data";
    public static final String INTENT_KEY_DATA_LIST = "INTENT_KEY_DATA_LIST";
    static ArrayList<MiniAppInfo> memoryCachedList = new ArrayList<>();

    private static HashSet listenersSet = new HashSet();

    @Nullable
    private static MiniAppInfo getByBizFromCache(String biz) {
        for (MiniAppInfo miniAppInfo: memoryCachedList) {
            if (biz.equals(miniAppInfo.biz)) {
                return miniAppInfo;
            }
        }
        return null;
    }

    /**
     * Returns the cached entry whose biz equals the bundle's "biz". Otherwise it builds a fresh
     * MiniAppInfo from the bundle that is not added to the cache, with common set to 0 when
     * absent.
     */
    public static MiniAppInfo getMiniAppInfo(Bundle params) {
        MiniAppInfo cachedMiniAppInfo = getByBizFromCache(params.getString("biz"));
        if (cachedMiniAppInfo != null) {
            return cachedMiniAppInfo;
        } else {
            MiniAppInfo miniAppInfo = new MiniAppInfo();
            miniAppInfo.biz = params.getString("biz");
            miniAppInfo.appId = params.getString("appId");
            miniAppInfo.pic = params.getString("pic");
            miniAppInfo.entry = params.getString("entry");
            miniAppInfo.desc = params.getString("desc");
            miniAppInfo.version = params.getString("version");
            miniAppInfo.common = params.getInt("common", 0);
            miniAppInfo.name = params.getString("name");
            return miniAppInfo;
        }
    }

    public static synchronized void addListener(Listener listener) {
        // The new listener receives the current list at once, so it needs no separate first fetch;
        // adding the same listener twice keeps one entry in the set.
        listener.onFrequentlyUsedMiniAppInfoChanged(memoryCachedList);
        listenersSet.add(listener);
    }

    public static synchronized void removeListener(Listener listener) {
        listenersSet.remove(listener);
    }

    public static void registerIpcBroadcastReceiver(Context context) {
        MiniAppInfoIpcReceiver miniAppInfoIpcReceiver = new MiniAppInfoIpcReceiver();
        IntentFilter intentFilter = new IntentFilter(ACTION_COM_VIDEGGO_UPDATE_MINIPROGRAM_DATA);
        CompatUtil.registerNotExportedReceiver(context.getApplicationContext(), miniAppInfoIpcReceiver, intentFilter);
    }

    public static void ipcNotifyListeners(Context context) {
        Intent intent = new Intent(ACTION_COM_VIDEGGO_UPDATE_MINIPROGRAM_DATA);
        // Setting the package limits delivery of this broadcast to receivers in the app's own
        // package.
        intent.setPackage(context.getPackageName());
        intent.putExtra(INTENT_KEY_DATA_LIST, memoryCachedList);
        context.sendBroadcast(intent);
    }

    static synchronized void notifyListeners() {
        for (Object o: listenersSet) {
            Listener listener = (Listener) o;
            listener.onFrequentlyUsedMiniAppInfoChanged(memoryCachedList);
        }
    }

    public static void update(final Context context) {
        EntryApi.getFrequentlyUsedMiniProgramList(new Callback<DataWrapper<ArrayList<MiniAppInfo>>>() {
            @Override
            public void onFail(DataWrapper<ArrayList<MiniAppInfo>> failDataWrapper) {
                // A failed fetch only logs, so the cache and listeners stay as they were.
                LogUtil.e("获取首页常用小程序列表失败");
            }

            @Override
            public void onSuccess(DataWrapper<ArrayList<MiniAppInfo>> dataWrapper) {
                // A null body is treated as an empty list, so listeners are handed an empty list
                // rather than null.
                if (dataWrapper.data == null) {
                    dataWrapper.data = new ArrayList<>();
                }
                // update memory cache
                if (!memoryCachedList.equals(dataWrapper.data)) {
                    memoryCachedList = dataWrapper.data;
                    MiniAppInfoDataRepository.notifyListeners();
                }
                // update other process data
                ipcNotifyListeners(context);
            }
        });
    }

    public interface Listener {
        void onFrequentlyUsedMiniAppInfoChanged(List<MiniAppInfo> miniAppInfoList);
    }
}
