/*
 * Fetches configs for several products in one request. handleTask sends the model list as JSON
 * with PUT to host/v3/iot-feature/product/configs?ver=3 via HttpClient.executeSync. It then passes
 * each returned ConfigDto to ConfigTaskManager.saveData, so the EIB text lands in the file and
 * memory caches. getId derives the task's identity from the same keys ConfigTaskManager uses for
 * stored md5s.
 */
package com.videogo.ysmp.data.http.config;

import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.HttpClient;
import com.videogo.ysmp.data.http.model.ConfigDto;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.data.http.model.DataWrapper;
import com.videogo.ysmp.util.DebugInfoHelper;
import com.videogo.ysmp.util.JsonUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 小程序设备批量处理任务
 */
public class PatchConfigTask extends Task {

    private String id;
    private List<ConfigRequestParamModel> list;

    public PatchConfigTask(List<ConfigRequestParamModel> needFetchDataModels) {
        this.list = needFetchDataModels;
    }

    @Override
    public String getId() {
        // The id is built once and cached, so later changes to the list do not change it. For
        // example, two models give key1#key2#, with a trailing #.
        if (id == null) {
            StringBuilder taskId = new StringBuilder();
            for (ConfigRequestParamModel model : list) {
                taskId.append(ConfigTaskManager.getInstance().getTaskId(model)).append('#');
            }
            id = taskId.toString();
        }
        return id;
    }

    /**
     * 任务处理
     */
    @Override
    void handleTask() {
        final String host = YsmpConfig.getInstance().getPubParams().getHost();
        StringBuilder url = new StringBuilder(host).append("/v3/iot-feature/product/configs").append("?ver=3");
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonUtil.toJson(list));
        Request request = new Request.Builder()
                .put(requestBody)
                .addHeader("Content-Type", "application/json")
                .url(url.toString())
                .build();
        HttpClient.executeSync(request, new Callback<DataWrapper<List<ConfigDto>>>() {
            @Override
            public void onSuccess(DataWrapper<List<ConfigDto>> dataWrapper) {
                // Each returned config is saved, and its EIB md5 is recorded for debugging when
                // present. saveData itself skips items that lack an md5 or a value.
                for (ConfigDto configDto : dataWrapper.data) {
                    ConfigTaskManager.getInstance().saveData(configDto);
                    if (configDto.EIB != null) {
                        DebugInfoHelper.saveEibDebugInfo("KEY_API_EIB", configDto.productId, configDto.version, configDto.EIB.md5);
                    }
                }
            }

            // Failures are ignored: nothing is saved, and keys cleared by
            // resolveMiniProgramConfigs stay empty.
            @Override
            public void onFail(DataWrapper<List<ConfigDto>> dataWrapper) {

            }
        });
    }

}
