/*
 * Registers and unregisters this device with a push server through a chain of REST calls.
 * pushRegister fetches a user id and session id and stores them with MMKVUtil, then calls
 * startRegisterPush. startRegisterPush builds a registration request from those stored ids, device
 * details and the channel JSON from EzPush. registerPush then fetches the push server's host and
 * port, stores them and posts the registration; on success it sets the "push_is_register" flag and
 * calls EzPushManager.turnOnPush. pushUnRegister reads the same stored ids, posts an unregister,
 * clears the flag on success and reports to an optional listener. Every call runs on the RxJava io
 * scheduler and delivers results on the Android main thread.
 */
package com.ys7.saas.push.api;

import android.text.TextUtils;

import com.oblatix.ezpushsdk.EzPush;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.router.PushNavigator;
import com.ys7.saas.common.core.util.AndroidUtil;
import com.ys7.saas.common.core.util.DeviceUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.push.EzPushManager;
import com.ys7.saas.push.api.request.PushRegistRequest;
import com.ys7.saas.push.api.request.PushUnRegisteRequest;
import com.ys7.saas.push.api.response.PushDomainPortResponse;
import com.ys7.saas.push.api.response.PushRegisterInfoResponse;
import com.ys7.saas.tools.HardwareUtil;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sdk.devops.log.YLog;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state of its own; everything shared between calls lives in MMKVUtil (ids, host, port)
 * and SPUtil (registered flag).
 */
public class PushApi {

    private static final String TAG = "PushApi";

    /**
     * 推送注册
     */
    public static void pushRegister() {
        // First step of registration: startRegisterPush runs only after both ids from this
        // response are stored, so it reads the fresh values.
        RetrofitFactory.getInstance().getService(PushService.class)
                .getPushRegisterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<PushRegisterInfoResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YLog.error("推送", TAG, "获取推送注册需要的参数失败");
                    }

                    @Override
                    public void onNext(PushRegisterInfoResponse response) {
                        // Needs both a success code and a non-null data block; a success code
                        // without data is logged as a failure and registration stops here.
                        if (response.succeed() && null != response.data) {
                            MMKVUtil.setUserId(response.data.userId);
                            MMKVUtil.setSessionId(response.data.sessionId);
                            YLog.info("推送", TAG, "获取推送注册需要的参数成功");
                            startRegisterPush();
                        } else {
                            YLog.error("推送", TAG, "获取推送注册需要的参数失败");
                        }
                    }
                });
    }

    /**
     * Sends the ids stored by pushRegister, so it only matches a registration made with the same
     * userId, session and hardware code; type 1 selects the sign-out path, which clears the
     * registered flag.
     */
    public static void pushUnRegister(final PushNavigator.OnPushUnRegisterListener listener) {
        PushUnRegisteRequest request = new PushUnRegisteRequest();
        request.iotAppId = "your_iot_app_id";
        request.userId = MMKVUtil.getUserId();
        request.clientSign = HardwareUtil.getHardwareCode();
        request.loginSessionId = MMKVUtil.getSessionId();
        request.excludeSign = "";

        requestUnRegister(1, request, listener);
    }

    /**
     * flatMap makes the registration POST wait for the server-info reply; the inner request is
     * built inside apply, on the io thread where that reply arrives.
     */
    private static void registerPush(final PushRegistRequest pushRegistRequest) {

        RetrofitFactory.getInstance().getService(PushService.class)
                .getServerInfo()
                .flatMap(new Function<PushDomainPortResponse, ObservableSource<BaseResponse>>() {
                    @Override
                    public ObservableSource<BaseResponse> apply(PushDomainPortResponse response) throws Exception {
                        // Host and port are stored only when the reply carries data; otherwise
                        // this code leaves them unchanged and still goes on to register.
                        if (null != response && null != response.data) {
                            String domain = response.data.domain;
                            int port = response.data.port;
                            MMKVUtil.setHost(domain);
                            MMKVUtil.setPort(port);
                        }

                        return RetrofitFactory.getInstance().getService(PushService.class)
                                .pushRegiste(pushRegistRequest);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        YLog.error("推送", TAG, "注册萤石云推送服务失败");
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // The flag is written before push is turned on; requestUnRegister with
                        // type 1 sets it back to false.
                        if (response.succeed()) {
                            SPUtil.putBoolean("push_is_register", true);
                            YLog.info("推送", TAG, "注册萤石云推送服务成功");
                            EzPushManager.turnOnPush();
                        } else {
                            YLog.error("推送", TAG, "注册萤石云推送服务失败");
                        }
                    }
                });

    }

    /**
     * type chooses the log messages and whether the registered flag is cleared: only 1 clears it
     * on success. The listener may be null.
     */
    private static void requestUnRegister(final int type, PushUnRegisteRequest request, final PushNavigator.OnPushUnRegisterListener listener) {
        RetrofitFactory.getInstance().getService(PushService.class)
                .pushUnRegiste(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YsCallback<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // A failed call, such as a network error, reaches the listener as false.
                        if (type == 1) {
                            YLog.error("推送", TAG, "退出萤石云推送服务失败");
                        } else {
                            YLog.error("推送", TAG, "清空除当前clientSign以外所有得sign 失败");
                        }

                        if (null != listener) {
                            listener.onComplete(false);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.succeed()) {
                            // The flag is cleared only when the server reports success; a failed
                            // reply leaves it true.
                            if (type == 1) {
                                SPUtil.putBoolean("push_is_register", false);
                                YLog.info("推送", TAG, "退出萤石云推送服务成功");
                            } else {
                                YLog.info("推送", TAG, "清空除当前clientSign以外所有得sign 成功");
                            }
                        } else {
                            if (type == 1) {
                                YLog.error("推送", TAG, "退出萤石云推送服务失败");
                            } else {
                                YLog.error("推送", TAG, "清空除当前clientSign以外所有得sign 失败");
                            }
                        }

                        // The listener receives true whenever any reply arrives, even when
                        // succeed() is false; false comes only from onError.
                        if (null != listener) {
                            listener.onComplete(true);
                        }

                    }
                });
    }

    /**
     * Public, so it can run without pushRegister; it then sends whatever userId and sessionId
     * MMKVUtil already holds.
     */
    public static void startRegisterPush() {
        PushRegistRequest pushRegistRequest = new PushRegistRequest();
        pushRegistRequest.iotAppId = "your_iot_app_id";
        pushRegistRequest.userId = MMKVUtil.getUserId();
        pushRegistRequest.clientSign = HardwareUtil.getHardwareCode();
        pushRegistRequest.clientName = DeviceUtils.getManufacturer();
        // The version code is read through the core SDK's application context, so YsCoreSDK must
        // be set up before this runs.
        pushRegistRequest.clientVersion = AndroidUtil.getVersionCode(YsCoreSDK.getInstance().getContext());
        pushRegistRequest.clientBrand = DeviceUtils.getModel();
        pushRegistRequest.loginSessionId = MMKVUtil.getSessionId();
        pushRegistRequest.extJson = "";

        // Expected to be a JSON array of objects whose keys match PushChannel's fields, channel
        // and channelRegisterJson, because Gson maps keys to fields by name.
        String registerJson = EzPush.INSTANCE.getRegisterTokenJson();
        YLog.info("推送", TAG, "pushRegister 注册通道json：" + registerJson);

        // TextUtils.isEmpty is true for both null and an empty string, so either case takes the
        // channel 99 fallback.
        if (!TextUtils.isEmpty(registerJson)) {
            // TypeToken keeps the List element type, which type erasure would otherwise lose, so
            // Gson builds PushChannel objects rather than maps.
            List<PushRegistRequest.PushChannel> channelList = new Gson().fromJson(registerJson,
                    new TypeToken<List<PushRegistRequest.PushChannel>>() {
                    }.getType());
            pushRegistRequest.channelRegisterInfo = channelList;
        } else {
            // 没有可用的厂商通道时使用通道 99
            PushRegistRequest.PushChannel channel = new PushRegistRequest.PushChannel();
            // Example: with no token JSON the request carries one entry, {channel: 99,
            // channelRegisterJson: null}, since only the number is set.
            channel.channel = 99;
            List<PushRegistRequest.PushChannel> channelList = new ArrayList<>();
            channelList.add(channel);
            pushRegistRequest.channelRegisterInfo = channelList;
            YLog.info("推送", TAG, "注册通道99");
        }

        registerPush(pushRegistRequest);
    }

}
