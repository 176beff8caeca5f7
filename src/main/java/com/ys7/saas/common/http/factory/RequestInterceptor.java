/*
 * OkHttp interceptor for the main app API that stamps common headers on each request, reports each
 * first response code to the RespHelper callback, and recovers from 401 replies by refreshing the
 * user token. Refresh runs under a class-wide lock. The first thread to enter calls the routed
 * user service, stores the new tokens and records the success time; any thread entering within ten
 * seconds of that time simply replays with the stored token. A failed refresh cancels the call,
 * clears the cache and posts an expiry event. Every returned response has its Set-Cookie headers
 * scanned for session and user ids.
 */
package com.ys7.saas.common.http.factory;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.dclog.Utils;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AccountNavigator;
import com.ys7.saas.common.core.util.HardwareUtil;
import com.ys7.saas.common.core.util.LanguageUtilOblatix;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.event.TokenOutOfDateEvent;
import com.ys7.saas.common.http.request.RequestUtil;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.custom.CustomUtil;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class RequestInterceptor implements Interceptor {
    /**
     * Ten seconds in milliseconds, compared with the wall-clock gap since the last successful
     * refresh.
     */
    private static final long TIME_OUT_SECS = 1000 * 10;
    /**
     * Instance field, so each RequestInterceptor keeps its own refresh window while the lock
     * guarding it is class-wide.
     */
    private volatile long mRefreshTokenSucceedTime = 0;//刷新token 成功的时间
    /**
     * Sent as the from header only when CustomUtil.debugFlag is set, and the value EZOpenSDK adds
     * the extra accessToken header.
     */
    private String from = "saas";
    private String TAG = "RequestInterceptor";

    public RequestInterceptor() {
    }

    public RequestInterceptor(String from) {
        this.from = from;
    }


    // -------------------------------------------------------------------
    // 设置公共请求头
    // -------------------------------------------------------------------
    private Request getCommonRequest(Request request) {
        // header() replaces existing values, so rebuilding an already stamped request on replay
        // overwrites the old Authorization with the current token.
        Request.Builder builder = request.newBuilder();
        if (CustomUtil.debugFlag) {
            builder.header("from", from);
        }

        //EZOpenSDK 增加鉴权请求头
        if ("EZOpenSDK".equals(from) && !TextUtils.isEmpty(HttpCache.getInstance().getToken())) {
            builder.header("accessToken", "Bearer " + HttpCache.getInstance().getToken());
        }

        // An empty cached token means no Authorization header is sent at all.
        if (!TextUtils.isEmpty(HttpCache.getInstance().getToken())) {
            builder.header("Authorization", "Bearer " + HttpCache.getInstance().getToken());
        }
        //APP 固定clientType
        builder.header("clientType", "3");

        builder.header("Content-Type", "application/json;charset=UTF-8");
        builder.header("clientVersion", Utils.getVersionName(YsCoreSDK.getInstance().getContext()));
        builder.header("osVersion", Build.VERSION.RELEASE);
        builder.header("language", LanguageUtilOblatix.getCurrentLanguage());
        builder.header("customno", RequestUtil.getCustomNo());
        builder.header("featureCode", HardwareUtil.getSaasHardwareCodeFromware());
        builder.header("netType", "");
        //生成固定的6 位设备clientCode  保存，后续请求时都放在请求头里面传给后台
        String url = request.url().toString();
        //登陆时生成
        if (url.endsWith("api/user/account/login")) {
            SecureRandom random = new SecureRandom();
            // nextInt(900000) yields 0 to 899999, so adding 100000 gives a six-digit code from
            // 100000 to 999999; it is saved so later account calls send the same value.
            int clientCode = random.nextInt(900000) + 100000;
            builder.header("clientCode", String.valueOf(clientCode));
            SPUtil.putString("clientCode", String.valueOf(clientCode));
        }
        // 以下接口带上保存的clientCode
        else if (url.endsWith("/api/user/account/password/update")
                || url.endsWith("/api/user/account/captcha/v5")
                || url.endsWith("/api/user/account/cancel/check")
                || url.endsWith("/api/user/account/cancel")
                || url.endsWith("/api/user/account/push/register/info")) {
            // Sends an empty clientCode if no login has saved one yet.
            builder.header("clientCode", SPUtil.getString("clientCode", ""));
        }

        return builder.build();
    }
    // -------------------------------------------------------------------
    // token刷新失败重置
    // -------------------------------------------------------------------
    private void resetRequest(Chain chain, LoginResponse loginResponse) {
        Log.e(TAG, chain.call().request().url().toString() + "刷新token失败");
        // Cancelling marks the call so later work on it fails; resetting the time forces the next
        // 401 to attempt a fresh refresh rather than a replay.
        chain.call().cancel();
        mRefreshTokenSucceedTime = 0;//归位时间
        HttpCache.getInstance().clearAll();
        if (loginResponse == null) {
            EventBus.getDefault().post(new TokenOutOfDateEvent(null));
        } else {
            // The event message comes from meta.message when meta is present, otherwise from msg.
            EventBus.getDefault().post(new TokenOutOfDateEvent(loginResponse.meta == null ? loginResponse.msg : loginResponse.meta.message));
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request originRequest = chain.request();
        //设置请求头
        Request request = getCommonRequest(originRequest);
        //执行请求
        Response proceed = chain.proceed(request);
        //回调响应码
        if (RespHelper.getRespCallback() != null) {
            // Only the first response is reported; a replayed response is not passed to the
            // callback.
            RespHelper.getRespCallback().onResp(proceed.code(), request.url().toString());
        }
        //判断401
        if (proceed.code() == 401) {
            //刷新token
            if (!TextUtils.isEmpty(HttpCache.getInstance().getRefreshToken())) {
                //锁
                synchronized (RequestInterceptor.class) {
                    //双重锁判断
                    if (TextUtils.isEmpty(HttpCache.getInstance().getRefreshToken())) {
                        //取消后续请求
                        chain.call().cancel();
                        Log.e(TAG, chain.call().request().url().toString() + "刷新token失败或异常，取消后续请求");
                        // Returns the 401 response after cancelling the call, without retrying.
                        return proceed;
                    }
                    // A success within the last ten seconds means another thread already
                    // refreshed, so this one only replays. Example: success at t and this check at
                    // t + 4000 ms gives 4000 < 10000, so it replays.
                    if (System.currentTimeMillis() - mRefreshTokenSucceedTime < TIME_OUT_SECS) {
                        Log.e(TAG, chain.call().request().url().toString() + "刷新token成功,后续接口重新请求");
                        //设置请求头
                        proceed.close();
                        proceed = chain.proceed(getCommonRequest(request));
                    } else {
                        Log.e(TAG, chain.call().request().url().toString() + "开始刷新token");
                        //第一次刷新token
                        LoginResponse loginResponse;
                        Request replay = null;
                        try {
                            // Runs synchronously while holding the class lock, so every other 401
                            // waits here until it finishes; requireNonNull throws if no service is
                            // routed, which the catch treats as failure.
                            loginResponse = Objects.requireNonNull(ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser")).refreshTokenSync(HttpCache.getInstance().getRefreshToken());
                            Log.e(TAG, chain.call().request().url().toString() + "刷新token返回结果:" + loginResponse);
                            // On failure, replay stays null, so the 401 response is returned after
                            // resetRequest cancels the call.
                            if (loginResponse == null || !loginResponse.succeed()) {
                                resetRequest(chain, loginResponse);
                            } else {
                                // The time and the tokens are both set inside the lock, so threads
                                // entering later see both together.
                                mRefreshTokenSucceedTime = System.currentTimeMillis();
                                //成功存入token
                                HttpCache.getInstance().setUserTokens(loginResponse);
                                Log.e(TAG, chain.call().request().url().toString() + "刷新token成功");
                                //设置请求头
                                replay = getCommonRequest(request);
                            }
                        } catch (Exception e) {
                            resetRequest(chain, null);
                        }
                        // The replay sits outside the try, so an IOException from the retried
                        // request reaches the caller instead of triggering resetRequest.
                        if (replay != null) {
                            proceed.close();
                            proceed = chain.proceed(replay);
                        }
                    }
                }

            } else {
                Log.e(TAG, chain.call().request().url().toString() + "refreshToken为空");
                // Without a refresh token, the 401 is returned as is and an expiry event is
                // posted, with no cancel and no cache clearing.
                EventBus.getDefault().post(new TokenOutOfDateEvent());
            }

        }

        // Example: AS_SessionID=abc; Path=/ splits on semicolons, then once on the first equals
        // sign, storing abc; the limit of 2 keeps any equals signs inside the value.
        List<String> cookieList = proceed.headers("Set-Cookie");
        for (String cookie : cookieList) {
            if (cookie.contains("AS_SessionID")) {
                String[] arrCookie = cookie.split(";");
                for (String keyVal : arrCookie) {
                    if (keyVal.contains("AS_SessionID")) {
                        String[] arrKeyVal = keyVal.split("=", 2);
                        MMKVUtil.setSessionId(arrKeyVal[1]);
                    }
                }
            }
            // Same parsing for the user id; a cookie containing both names is handled by both
            // branches.
            if (cookie.contains("AS_UserID")) {
                String[] arrCookie = cookie.split(";");
                for (String keyVal : arrCookie) {
                    if (keyVal.contains("AS_UserID")) {
                        String[] arrKeyVal = keyVal.split("=", 2);
                        MMKVUtil.setUserId(arrKeyVal[1]);
                    }
                }
            }
        }
        return proceed;

    }


}
