/*
 * Interceptor that replaces all request headers with one shared static map. Device, version, app
 * and model entries are computed once on first use and then reused. Token, clientType and saved
 * clientCode entries are rewritten on each call, so a new login token or code is picked up.
 * getCommonRequest holds the class lock while the map is rebuilt and copied into Headers, because
 * the same HashMap is changed on every request.
 */
package com.ys7.saas.common.http.factory;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.request.RequestUtil;
import com.ys7.saas.tools.HardwareUtil;
import com.ys7.saas.tools.LibToolsSDK;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sass.main.privacy.PrivacyMethod;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class YsRequestInterceptor implements Interceptor {

    private static Map<String, String> ysHeadersMap;

    /**
     * Returns the shared map itself, so a caller that keeps it sees later rewrites; the static
     * synchronized method and the inner block use the same class lock.
     */
    public static synchronized Map<String, String> buildYsHeadersMap() {
        if (YsRequestInterceptor.ysHeadersMap == null) {
            synchronized (YsRequestInterceptor.class) {
                if (YsRequestInterceptor.ysHeadersMap == null) {
                    ysHeadersMap = new HashMap<>();
                    //功能码
                    String featureCode = HardwareUtil.getHardwareCode();
                    //应用版本号
                    String clientVersion = getVersionName(LibToolsSDK.getInstance().getContext());
                    //操作系统版本
                    String osVersion = Build.VERSION.RELEASE;
                    //客户端模块类型
                    String clientNo = "web_site";
                    //应用id
                    String appId = RequestUtil.getCustomNo();
                    //厂商
                    String customno = RequestUtil.getCustomNo();
                    //网络状态
                    String netType = "WIFI";
                    //客户端名称
                    String clientName = PrivacyMethod.model();

                    ysHeadersMap.put("clientVersion", clientVersion);
                    ysHeadersMap.put("osVersion", osVersion);
                    ysHeadersMap.put("featureCode", featureCode);
                    ysHeadersMap.put("clientNo", clientNo);
                    ysHeadersMap.put("appId", appId);
                    ysHeadersMap.put("customno", customno);
                    ysHeadersMap.put("netType", netType);
                    ysHeadersMap.put("clientName", clientName);
                }
            }
        }

        // Authorization is always set here, unlike RequestInterceptor, which omits it for an empty
        // token.
        ysHeadersMap.put("Authorization", "Bearer " + HttpCache.getInstance().getToken());
        //APP 固定clientType
        ysHeadersMap.put("clientType", "3");
        //登录时保存的clientCode，放在请求头里面传给后台
        String clientCode = SPUtil.getString("clientCode", "");
        // Read from the value saved at login, or an empty string if none was saved.
        ysHeadersMap.put("clientCode", clientCode);

        return ysHeadersMap;
    }

    private Request getCommonRequest(Request request) {
        Request.Builder builder = request.newBuilder();
        synchronized (YsRequestInterceptor.class) {
            // headers() replaces every header of the original request, so per-call headers
            // declared by a service method are dropped.
            builder.headers(Headers.of(buildYsHeadersMap()));
        }

        return builder.build();
    }

    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            // Falls back to an empty version name when the lookup throws NameNotFoundException.
            PackageInfo packageInfo = PrivacyMethod.getPackageInfo(context.getPackageManager(), context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request originRequest = chain.request();
        //设置请求头
        Request request = getCommonRequest(originRequest);
        //执行请求
        Response proceed = chain.proceed(request);

        return proceed;
    }
}
