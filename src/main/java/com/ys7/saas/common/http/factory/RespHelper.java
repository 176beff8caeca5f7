/*
 * Static holder for one process-wide callback that RequestInterceptor calls with each first
 * response code and URL; setting it replaces any earlier callback.
 */
package com.ys7.saas.common.http.factory;

/**
 * http 返回结果回调
 */
public class RespHelper {
    public interface RespCallback {
        public void onResp(int code, String url);
    }

    private static RespCallback respCallback;

    public static RespCallback getRespCallback() {
        return respCallback;
    }

    public static void setRespCallback(RespCallback respCallback) {
        RespHelper.respCallback = respCallback;
    }
}
