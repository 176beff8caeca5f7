/*
 * Exposes device-management requests of OpenSdkService as static methods, each of which hands one
 * call's result to an RxJava Observer supplied by the caller. Every method follows the same path:
 * it gets the service from the OpenSdkFactory singleton and calls the matching service method with
 * the caller's arguments, then subscribes the observer. Along the way, some arguments are
 * reordered or converted, or joined by fixed values or by the access token held in the HttpCache
 * singleton. No state is kept between calls; the two singletons are read fresh on every call.
 * Arguments are evaluated and the Observable is built on the caller's thread, so conversion errors
 * such as a failed number parse are thrown to the caller and never reach onError.
 */
package com.ys7.saas.device_manager_sdk.http.api.impl;

import com.google.gson.JsonObject;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.factory.OpenSdkFactory;
import com.ys7.saas.common.http.request.app.DeviceVoiceStatusRequest;
import com.ys7.saas.common.http.response.AllDefencePlanResponse;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.BaseResponseV2;
import com.ys7.saas.common.http.response.CaptureCameraResponse;
import com.ys7.saas.common.http.response.VoiceBaseResponse;
import com.ys7.saas.common.http.response.VoiceListBaseResponse;
import com.ys7.saas.common.http.response.app.DeviceInfoBean;
import com.ys7.saas.common.http.response.opensdk.CloudsVideoDay;
import com.ys7.saas.common.http.response.opensdk.DefencePlanBean;
import com.ys7.saas.common.http.response.opensdk.DeviceCodeStreamBean;
import com.ys7.saas.common.http.response.opensdk.LocalVideoDay;
import com.ys7.saas.common.http.response.opensdk.OpenSdkDeviceCapacityResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkDeviceListResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkDeviceStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkDeviceStorageResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkDeviceUpgradeStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkDeviceVersionResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkGetCameraListResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkGetDefencePlanResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkGetDetectionStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkGetFulldayRecordStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkGetLightStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkGetSceneStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkGetSoundStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkGetSslStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkGetStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkPresetAddResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkPresetClearResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkPresetMoveResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkSetLightStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkSetSceneStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkSetSoundStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkSetSslStatusResponse;
import com.ys7.saas.common.http.response.opensdk.OpenSdkSetStatusResponse;
import com.ys7.saas.common.http.response.opensdk.SensitivityDto;
import com.ys7.saas.common.http.response.opensdk.UserTokenResponse;
import com.ys7.saas.common.http.response.ys.YsBaseResponse;
import com.ys7.saas.device_manager_sdk.http.api.OpenSdkService;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static wrappers around OpenSdkService. Each method looks up the service from the OpenSdkFactory
 * singleton on every call, subscribes at once with Schedulers.io(), and delivers results through
 * AndroidSchedulers.mainThread(). Request and network failures reach the observer's onError rather than
 * being thrown. The only Disposable is the one handed to the observer's onSubscribe, so cancelling
 * must go through the observer.
 */
public class OpenSdkApi {

    /**
     * Forwards the serial unchanged and delivers the typed OpenSdkDeviceVersionResponse to the
     * observer on the main thread.
     */
    public static void getDeviceVersion(String deviceSerial, Observer<OpenSdkDeviceVersionResponse> observer) {
        // The factory lookup and the service call that builds the Observable run synchronously on
        // the calling thread. subscribeOn moves only the work done on subscription to the io pool,
        // and observeOn moves each emission back to the Android main thread, so observer callbacks
        // may update views directly. The same three-step chain is repeated in every method below.
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDeviceVersion(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The payload is a list of CloudsVideoDay wrapped in BaseResponse. type and devSerial are
     * forwarded unchanged and in this order.
     */
    public static void getCloudsVideoDays(int type, String devSerial, Observer<BaseResponse<List<CloudsVideoDay>>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getCloudsVideoDays(type, devSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same parameters and result type as getCloudsVideoDays but routed to a different service
     * method, so the caller picks the endpoint by which wrapper it calls.
     */
    public static void getNewCloudsVideoDays(int type, String devSerial, Observer<BaseResponse<List<CloudsVideoDay>>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getNewCloudsVideoDays(type, devSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * beginTime and expiredTime are passed as plain strings with no parsing or format check here;
     * the caller must already have them in whatever form the service accepts.
     */
    public static void getLocalVideoDays(int type, String devSerial, String beginTime, String expiredTime, Observer<BaseResponse<List<LocalVideoDay>>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getLocalVideoDays(type, devSerial, beginTime, expiredTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The observer is typed on raw BaseResponse, so any payload arrives without a generic type.
     * deviceUpgradeV2 is the variant that sends client details and yields BaseResponseV2.
     */
    public static void deviceUpgrade(String deviceSerial, Observer<BaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .deviceUpgrade(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * All ten string arguments are forwarded positionally, in the order given. Reordering the
     * parameters here or in the service silently sends values in the wrong fields.
     */
    public static void deviceUpgradeV2(String deviceSerial, String clientType, String featureCode, String osVersion, String appName, String netType,String appId,String appKey, String sdkVersion,String accessToken, Observer<BaseResponseV2> observer) {
        // Unlike the methods that read the token from HttpCache, this one sends the accessToken
        // the caller passed in.
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .deviceUpgradeV2(deviceSerial, clientType, featureCode,osVersion,appName,netType,appId,appKey,sdkVersion,accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * VoiceBaseResponse is the observer type shared with alterDevicesVoices, alarmSound,
     * deleteDevicesVoices and setDefenceMorePlan, so a single observer implementation can handle
     * all five.
     */
    public static void devicesVoices(String deviceSerial, String voice_name, String voice_url, Observer<VoiceBaseResponse> observer) {
        DeviceVoiceStatusRequest devicesVoice = new DeviceVoiceStatusRequest();
        devicesVoice.setDeviceSerial(deviceSerial);
        devicesVoice.setVoiceName(voice_name);
        devicesVoice.setVoiceUrl(voice_url);
        devicesVoice.setAccessToken(HttpCache.getInstance().getEzAccessToken());
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .devicesVoices(deviceSerial, voice_name,voice_url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Name, URL and index reach the service in the same order as deleteDevicesVoices uses, so
     * switching a caller between the two needs no argument changes.
     */
    public static void alterDevicesVoices(String deviceSerial, String voice_name, String voice_url, int voice_index, Observer<VoiceBaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .alterDevicesVoices(deviceSerial, voice_name,voice_url,voice_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Only the serial is sent; the result comes back as a VoiceListBaseResponse rather than the
     * single VoiceBaseResponse the other voice calls use.
     */
    public static void queryDevicesVoices(String deviceSerial, Observer<VoiceListBaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .queryDevicesVoices(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The three ints are forwarded in the order index, interval, count with no range check.
     * Swapping alertInterval and alertCount still compiles but sends each value in the other's
     * place.
     */
    public static void alarmSound(String deviceSerial, int voice_index, int alertInterval, int alertCount, Observer<VoiceBaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .alarmSound(deviceSerial, voice_index,alertInterval,alertCount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Takes the same name, URL and index as alterDevicesVoices and forwards them unchanged.
     */
    public static void deleteDevicesVoices(String deviceSerial, String voice_name, String voice_url, int voice_index, Observer<VoiceBaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .deleteDevicesVoices(deviceSerial, voice_name,voice_url,voice_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Maps the boolean onto the int switch value the service takes: true sends 2 and false sends
     * 1. For example, deviceDefence(s, true, o) issues the same call as setDefenceSwitch(s, 2, o).
     */
    public static void  deviceDefence(String deviceSerial, boolean status, Observer<BaseResponse> observer) {
        int enable = 1;
        if (status) {
            enable = 2;
        }
        // The token is read from HttpCache now, at call time, so a token refreshed after this
        // method returns does not change this request.
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setDefenceSwitch(HttpCache.getInstance().getEzAccessToken(), deviceSerial, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The channel comes before the serial here, unlike most methods in this class, where the
     * serial leads.
     */
    public static void  getDefenceAllPlan(int channel, String deviceSerial,int planType, Observer<AllDefencePlanResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDefenceAllPlan(channel, deviceSerial,planType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The service's second argument is always null from this wrapper; callers have no way to
     * supply it.
     */
    public static void getDetectionStatus(String deviceSerial, Observer<OpenSdkGetDetectionStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDetectionStatus(deviceSerial,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * type and enable are forwarded as ints unchanged, and the service's fourth argument is always
     * null, as in getDetectionStatus.
     */
    public static void setDetectionStatus(String deviceSerial, int type, int enable, Observer<BaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setDetectionStatus(deviceSerial, type, enable,null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void queryDeviceStorageStatus(String deviceSerial, String localIndex, String benchMark, int needUpdate, Observer<OpenSdkDeviceStorageResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .queryDeviceStorageStatus(deviceSerial, localIndex, benchMark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * channelNo is a String passed straight through here, whereas presetClear and presetMove take
     * an int channel and convert it.
     */
    public static void presetAdd(String deviceSerial, String channelNo, Observer<OpenSdkPresetAddResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .presetAdd(deviceSerial, channelNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * presetIndex is a String while channelNo is an int; the service takes the channel first and
     * the index as a number.
     */
    public static void presetClear(String deviceSerial, String presetIndex, int channelNo, Observer<OpenSdkPresetClearResponse> observer) {
        // Worked example: presetIndex "3" with channelNo 1 becomes presetClear(serial, "1", 3). If
        // presetIndex is null or not a decimal integer (such as "" or "3a"), Integer.parseInt
        // throws NumberFormatException on the caller's thread before subscribe runs, so the
        // observer receives neither onSubscribe nor onError.
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .presetClear(deviceSerial, String.valueOf(channelNo), Integer.parseInt(presetIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Uses the same conversions as presetClear, and the same exception is thrown to the caller
     * when presetIndex does not parse, before any subscription.
     */
    public static void presetMove(String deviceSerial, String presetIndex, int channelNo, Observer<OpenSdkPresetMoveResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .presetMove(deviceSerial, String.valueOf(channelNo), Integer.parseInt(presetIndex))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Delivers the capacity as the mapped OpenSdkDeviceCapacityResponse type.
     */
    public static void getDeviceCapacity(String deviceSerial, Observer<OpenSdkDeviceCapacityResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDeviceCapacity(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Delivers the same kind of data as a Gson JsonObject tree inside BaseResponse instead of a
     * mapped class, so callers read fields by key and no model update is needed when the payload
     * changes shape.
     */
    public static void getDeviceCapacityString(String deviceSerial, Observer<BaseResponse<JsonObject>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDeviceCapacityString(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Takes only the serial. Writing a plan goes through setDefencePlan, which unpacks a
     * DefencePlanBean.
     */
    public static void getDefencePlan(String deviceSerial, Observer<OpenSdkGetDefencePlanResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDefencePlan(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void controlVideoFlip(String deviceSerial, int command, Observer<BaseResponse> observer) {
        // The channel sent is always 2, whatever device is addressed; only the serial and command
        // come from the caller.
        int channelNo = 2;
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .controlVideoFlip(deviceSerial, channelNo, command)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * timeRange is sent as one unparsed string; planNo and isEnable are ints forwarded without
     * range checks.
     */
    public static void setDefenceMorePlan(String deviceSerial,int planNo,int isEnable, String timeRange, Observer<VoiceBaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setDefenceMorePlan(deviceSerial, planNo, isEnable,timeRange)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void setDefencePlan(DefencePlanBean bean, Observer<BaseResponse> observer) {
        // String concatenation turns bean.enable into its text form, so a value of 1 is sent as
        // "1". A null bean throws NullPointerException here, on the caller's thread, before the
        // service is reached.
        String isEnable = bean.enable + "";
        // The bean's fields are sent in the order serial, start, stop, period, enable; the service
        // receives times and period exactly as the bean holds them.
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setDefencePlan(bean.deviceSerial, bean.startTime, bean.stopTime, bean.period, isEnable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends the caller's raw int. deviceDefence is the boolean front end that maps true and false
     * onto 2 and 1 for this same service call.
     */
    public static void setDefenceSwitch(String deviceSerial, int enable, Observer<BaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setDefenceSwitch(HttpCache.getInstance().getEzAccessToken(), deviceSerial, enable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * pageStart and pageSize go out unchecked, so zero or negative values reach the service as
     * given.
     */
    public static void getDeviceList(int pageStart, int pageSize, Observer<OpenSdkDeviceListResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDeviceList(pageStart, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The observer receives DeviceCodeStreamBean directly rather than wrapped in BaseResponse. The
     * three ints are sent in the order level, bitrate, resolution.
     */
    public static void setDeviceCodeStream(String deviceSerial, String channelNo, int videoLevel, int videoBitrate, int videoResolution, Observer<DeviceCodeStreamBean> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setDeviceCodeStream(deviceSerial, channelNo, videoLevel, videoBitrate, videoResolution)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads only by serial; the typed result is OpenSdkGetStatusResponse.
     */
    public static void getStatus(String deviceSerial, Observer<OpenSdkGetStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Both cmdString and isEnable are strings here, unlike the int isEnable that
     * setFulldayRecordStatus and switchStatus take.
     */
    public static void setStatus(String deviceSerial, String cmdString, String isEnable, Observer<OpenSdkSetStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setStatus(deviceSerial, cmdString, isEnable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Forwards only the serial; the upgrade state comes back as
     * OpenSdkDeviceUpgradeStatusResponse.
     */
    public static void getDeviceUpgradeStatus(String deviceSerial, Observer<OpenSdkDeviceUpgradeStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDeviceUpgradeStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The int status is forwarded unchanged after the serial; no value is checked or mapped here.
     */
    public static void getDeviceStatus(String deviceSerial, int status, Observer<OpenSdkDeviceStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDeviceStatus(deviceSerial, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Returns the device's camera list typed as OpenSdkGetCameraListResponse.
     */
    public static void getCameraList(String deviceSerial, Observer<OpenSdkGetCameraListResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getCameraList(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getSceneStatus(String deviceSerial, Observer<OpenSdkGetSceneStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getSceneStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads only; writing the same setting goes through setFulldayRecordStatus, which takes ints.
     */
    public static void getFulldayRecordStatus(String deviceSerial, Observer<OpenSdkGetFulldayRecordStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getFulldayRecordStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads only by serial, while setDeviceLightStatus writes with string switch arguments.
     */
    public static void queryDeviceLightStatus(String deviceSerial, Observer<OpenSdkGetLightStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .queryDeviceLightStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void queryDeviceSoundStatus(String deviceSerial, Observer<OpenSdkGetSoundStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .queryDeviceSoundStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The payload is typed as DeviceInfoBean inside the generic BaseResponse.
     */
    public static void queryDeviceInfo(String deviceSerial, Observer<BaseResponse<DeviceInfoBean>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .queryDeviceInfo(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Calls the service's getUserToken with no arguments and without reading HttpCache; nothing
     * here stores the returned token, so any caching is left to the observer.
     */
    public static void getConfigToken(Observer<UserTokenResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getUserToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Reads only by serial; setSslStatus is the matching writer with string switch arguments.
     */
    public static void getSslStatus(String deviceSerial, Observer<OpenSdkGetSslStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getSslStatus(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * setDeviceLightStatus, setDeviceSoundStatus and setSslStatus share one shape: serial,
     * switchType and switchIndex, all strings, forwarded in that order.
     */
    public static void setDeviceLightStatus(String deviceSerial, String switchType, String switchIndex, Observer<OpenSdkSetLightStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setDeviceLightStatus(deviceSerial, switchType, switchIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same argument shape and forwarding as setDeviceLightStatus, with its own response type.
     */
    public static void setDeviceSoundStatus(String deviceSerial, String switchType, String switchIndex, Observer<OpenSdkSetSoundStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setDeviceSoundStatus(deviceSerial, switchType, switchIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same argument shape and forwarding as setDeviceLightStatus, with its own response type.
     */
    public static void setSslStatus(String deviceSerial, String switchType, String switchIndex, Observer<OpenSdkSetSslStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setSslStatus(deviceSerial, switchType, switchIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void setSceneStatus(String deviceSerial, String switchType, String switchIndex, int boxScene, Observer<OpenSdkSetSceneStatusResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setSceneStatus(deviceSerial, switchType, switchIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * boxSwitch and isEnable are ints forwarded in this order; swapping them compiles but changes
     * what is sent.
     */
    public static void setFulldayRecordStatus(String deviceSerial, int boxSwitch, int isEnable, Observer<BaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setFulldayRecordStatus(deviceSerial, boxSwitch, isEnable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The configuration key is fixed to "NightVision_Model". setDevconfig takes its key from the
     * caller, so writing back the value read here needs that same string passed in.
     */
    public static void getDevconfig(int channelNo, String deviceSerial, Observer<BaseResponse<String>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getDevconfig(channelNo,deviceSerial, "NightVision_Model")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Same service shape as getDevconfig but with the fixed key "voiceIndex"; only channel and
     * serial come from the caller.
     */
    public static void getVoice(int channelNo, String deviceSerial, Observer<BaseResponse<String>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .getVoice(channelNo,deviceSerial, "voiceIndex")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The parameter named nightVisionModel carries the configuration key and value carries its new
     * setting, both as strings, so any key can be written through this method.
     */
    public static void setDevconfig(int channelNo, String deviceSerial, String nightVisionModel, String value, Observer<BaseResponse<String>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setDevconfig(channelNo,deviceSerial, nightVisionModel,value)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The token comes from HttpCache at call time, and the result is a list of SensitivityDto
     * inside BaseResponse.
     */
    public static void querySensitivity(String deviceSerial, Observer<BaseResponse<List<SensitivityDto>>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .querySensitivity(HttpCache.getInstance().getEzAccessToken(), deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The four ints are forwarded in the order serial, switch type, enable, light id, with no
     * range checks.
     */
    public static void switchStatus(String deviceSerial, int boxSwitchType, int isEnable, int lightId, Observer<BaseResponse> observer) {
         OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                 .switchStatus(deviceSerial, boxSwitchType, isEnable, lightId)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(observer);
    }

    /**
     * The payload is a raw String inside BaseResponse; any parsing into structured data is left to
     * the observer.
     */
    public static void switchStatusList(String deviceSerial, Observer<BaseResponse<String>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .switchStatusList(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The service's third argument is always 0. Worked example: setSensitivity("X", 5, o) calls
     * setSensitivity(token, "X", 0, 5), and the observer receives a Boolean payload.
     */
    public static void setSensitivity(String deviceSerial, int sensitivity, Observer<BaseResponse<Boolean>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .setSensitivity(HttpCache.getInstance().getEzAccessToken(), deviceSerial, 0, sensitivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void checkAuthUserTouch(String deviceSerial, Observer<YsBaseResponse> observer) {
        // The map carries two entries, the cached token and the serial, sent alongside the
        // separate token and serial arguments.
        Map<String, String> map = new HashMap<>();
        map.put("accessToken", HttpCache.getInstance().getEzAccessToken());
        // Trimming means a serial of " ABC " is stored as "ABC" in the map, while the untrimmed
        // serial is passed as the third service argument. A null deviceSerial throws
        // NullPointerException here, on the caller's thread, before any request is built.
        map.put("deviceSerial", deviceSerial.trim());

        // HttpCache is read a second time here; both reads return whatever token is cached at this
        // moment.
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .checkAuthUserTouch(map, HttpCache.getInstance().getEzAccessToken(), deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The map is forwarded as the whole request, so the caller must fill every key the service
     * needs; nothing is added here.
     */
    public static void captureCamera(Map<String, String> map, int channelNo, Observer<BaseResponse<CaptureCameraResponse>> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .captureCamera(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Serial and new name go through unchanged, with no trimming or empty check.
     */
    public static void changeDeviceName(String deviceSerial, String deviceName, Observer<BaseResponse> observer) {
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .changeDeviceName(deviceSerial, deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void changeCameraName(String deviceSerial, int channelNo, String channelName, Observer<BaseResponse> observer) {
        // The service's argument order differs from this method's parameter order: the token comes
        // first and the name precedes the channel. Worked example: changeCameraName("X", 1,
        // "Door", o) calls changeCameraName(token, "X", "Door", 1).
        OpenSdkFactory.getInstance().getService(OpenSdkService.class)
                .changeCameraName(HttpCache.getInstance().getEzAccessToken(), deviceSerial, channelName, channelNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
