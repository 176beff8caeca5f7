/*
 * SingleConfigTask variant that discards results, since its callback does nothing. handleTask
 * calls getContentFromServer only when the md5 is empty or no file exists for it.
 */
package com.videogo.ysmp.data.http.config;

import android.text.TextUtils;

import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;

import java.io.File;

/**
 * 下载任务
 */
public class DownloadTask extends SingleConfigTask {

    public DownloadTask(ConfigRequestParamModel configRequestParamModel) {
        super(configRequestParamModel, new Callback<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFail(String errorMsg) {

            }
        });
    }

    /**
     * 任务处理
     */
    @Override
    void handleTask() {
        File file = ConfigTaskManager.getInstance().getFile(configRequestParamModel.md5);
        // A null md5, as passed by downloadEibConfigIfNecessary, always takes the fetch branch.
        if (!file.exists() || TextUtils.isEmpty(configRequestParamModel.md5)) {
            // 本地没有EIB，去请求下载
            getContentFromServer();
        }
    }
}
