/*
 * Declares the HTTP calls the device manager makes to the cloud platform, one Retrofit method per
 * endpoint, so a caller invokes a Java method and Retrofit builds the request from its
 * annotations. Form-encoded POSTs put each @Field into the body, while GET, PUT and DELETE calls
 * put their values into the path or query string, and a few calls also take a header map or a
 * request object as @Body. Nearly every method returns an RxJava Observable, so no request is sent
 * until it is subscribed to. getVideoRecord returns a Call instead, which the caller must execute
 * or enqueue itself. The interface holds no state, and nothing here enforces an order between
 * calls.
 */
package com.ys7.saas.device_manager_sdk.http.api;

import com.google.gson.JsonObject;
import com.ys7.saas.common.http.request.app.ActivateRequestV2;
import com.ys7.saas.common.http.request.app.ChallengeRequestV2;
import com.ys7.saas.common.http.response.AllDefencePlanResponse;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.BaseResponseV2;
import com.ys7.saas.common.http.response.CaptureCameraResponse;
import com.ys7.saas.common.http.response.VoiceBaseResponse;
import com.ys7.saas.common.http.response.VoiceListBaseResponse;
import com.ys7.saas.common.http.response.app.DeviceInfoBean;
import com.ys7.saas.common.http.response.opensdk.ActivateResponseV2;
import com.ys7.saas.common.http.response.opensdk.ChallengeResponseV2;
import com.ys7.saas.common.http.response.opensdk.CloudsVideoDay;
import com.ys7.saas.common.http.response.opensdk.DeviceCodeStreamBean;
import com.ys7.saas.common.http.response.opensdk.EZVideoRecord;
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

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Paths that begin with a slash replace the whole path of the Retrofit base URL and keep only its
 * scheme and host. getCloudsVideoDays and getNewCloudsVideoDays use paths without a leading slash,
 * which Retrofit resolves relative to the base URL's own path. For a base URL whose path is /gw/,
 * /api/lapp/device/list ends up at /api/lapp/device/list, but v3/clouds/tob/videoDays ends up at
 * /gw/v3/clouds/tob/videoDays. Observable return types need an RxJava 2 call adapter factory
 * registered when the Retrofit instance is built. The same route is declared more than once, such
 * as the capacity route and the keyValue route, with different response types.
 */
public interface OpenSdkService {


    /**
     * 设备抓拍
     * @param params 请求参数
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/capture")
    Observable<BaseResponse<CaptureCameraResponse>> captureCamera(@FieldMap Map<String,String> params);

    /**
     *
     * @param headerMap    请求头
     * @param token        用户Token
     * @param deviceSerial 设备序列号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v3/device/checkauth/usertouch")
    Observable<YsBaseResponse> checkAuthUserTouch(@HeaderMap Map<String,String> headerMap,
                                                  @Field("accessToken") String token,
                                                  @Field("deviceSerial") String deviceSerial);

    /***
     * 视频翻转
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @param command      指令 参数，0-开启上下颠倒模式，1-开启左右颠倒模式，2-关闭上下颠倒模式，3-关闭左右颠倒模式
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/ptz/mirror")
    Observable<BaseResponse> controlVideoFlip(@Field("deviceSerial") String deviceSerial,
                                              @Field("channelNo") int channelNo,
                                              @Field("command") int command);

    /**
     *  修改视频名称
     * @param accessToken  授权token
     * @param deviceSerial 设备序列号
     * @param channelName  视频通道名称
     * @param channelNo    视频通道编号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/camera/name/update")
    Observable<BaseResponse> changeCameraName(@Field("accessToken") String accessToken,
                                              @Field("deviceSerial") String deviceSerial,
                                              @Field("name") String channelName,
                                              @Field("channelNo") int channelNo);

    /**
     * 修改设备名称
     * @param deviceSerial 设备序列号
     * @param deviceName    设备名称
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/name/update")
    Observable<BaseResponse> changeDeviceName(@Field("deviceSerial") String deviceSerial,
                                              @Field("deviceName") String deviceName);

    /**
     * 获取设备通道列表
     * @param deviceSerial 设备序列 号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/camera/list")
    Observable<OpenSdkGetCameraListResponse> getCameraList(@Field("deviceSerial") String deviceSerial);


    /**
     * 获取设备布防列表
     * @param deviceSerial 设备序列 号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/defence/plan/get")
    Observable<OpenSdkGetDefencePlanResponse> getDefencePlan(@Field("deviceSerial") String deviceSerial);

    /**
     * 获取设备智能侦测状态
     * @param deviceSerial 设备序列 号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/intelligence/detection/switch/status")
    Observable<OpenSdkGetDetectionStatusResponse> getDetectionStatus(@Field("deviceSerial") String deviceSerial,
                                                                     @Field("type") String type);
    /**
     * 获取设备配置项
     * @param deviceSerial 设备序列 号
     * @return
     */
    @GET("/api/route/device/devconfig/keyValue/{deviceSerial}/{channelNo}/op")
    Observable<BaseResponse<String>> getDevconfig(@Path("channelNo") int channelNo,
                                                  @Path("deviceSerial") String deviceSerial,
                                                  @Query("key") String key);

    /**
     * 获取设备能力集
     * @param deviceSerial 设备序列 号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/capacity")
    Observable<BaseResponse<JsonObject>> getDeviceCapacityString(@Field("deviceSerial") String deviceSerial);
    /**
     * 获取设备能力集
     * @param deviceSerial 设备序列 号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/capacity")
    Observable<OpenSdkDeviceCapacityResponse> getDeviceCapacity(@Field("deviceSerial") String deviceSerial);

    /**
     * 设备列表查询
     *
     * @param startPage 分页的起始位置
     * @param pageSize  每页记录数
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/list")
    Observable<OpenSdkDeviceListResponse> getDeviceList(@Field("pageStart") int startPage,
                                                        @Field("pageSize") int pageSize);

    /**
     * 获取设备状态
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道编号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/status/get")
    Observable<OpenSdkDeviceStatusResponse> getDeviceStatus(@Field("deviceSerial") String deviceSerial,
                                                            @Field("channel") int channelNo);

    /**
     * 获取设备升级状态
     *
     * @param deviceSerial 设备序列号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/upgrade/status")
    Observable<OpenSdkDeviceUpgradeStatusResponse> getDeviceUpgradeStatus(@Field("deviceSerial") String deviceSerial);


    /**
     * 设备版本信息获取
     * @param deviceSerial
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/version/info")
    Observable<OpenSdkDeviceVersionResponse> getDeviceVersion(@Field("deviceSerial") String deviceSerial);

    /**
     * 查询全天录制开关状态
     * @param deviceSerial 设备序列 号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/fullday/record/switch/status")
    Observable<OpenSdkGetFulldayRecordStatusResponse> getFulldayRecordStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * 设置全天录制开关
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/fullday/record/switch/set")
    Observable<BaseResponse> setFulldayRecordStatus(@Field("deviceSerial") String deviceSerial,
                                                    @Field("channelNo") int channelNo,
                                                    @Field("enable") int enable);

    /**
     * 设置设备智能侦测开关
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/intelligence/detection/switch/set")
    Observable<BaseResponse> setDetectionStatus(@Field("deviceSerial") String deviceSerial,
                                                @Field("type") int type,
                                                @Field("enable") int enable,
                                                @Field("channelNo") String channelNo);

    /**
     * 日历中哪天有云录像
     * @param channelNo
     * @param deviceSerial
     * @return
     */
    @GET("api/route/clouds/videoDays")
    Observable<BaseResponse<List<CloudsVideoDay>>> getCloudsVideoDays(@Query("channelNo") int channelNo, @Query("deviceSerial") String deviceSerial);

    /**
     * 日历中哪天有本地录像
     * @param channelNo
     * @param deviceSerial
     * @param startTime
     * @param endTime
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/video/local/time")
    Observable<BaseResponse<List<LocalVideoDay>>> getLocalVideoDays(@Field("channelNo") int channelNo, @Field("deviceSerial") String deviceSerial,
                                                                    @Field("startTime") String startTime, @Field("endTime") String endTime);



    @FormUrlEncoded
    @POST("/api/lapp/device/algorithm/config/set")
    Observable<BaseResponse<Boolean>> setSensitivity(@Field("accessToken") String token,
                                                                      @Field("deviceSerial") String deviceSerial,
                                                                      @Field("type") int type,
                                                                      @Field("value") int value);




    /**
     * Reads the current algorithm settings as a list of SensitivityDto entries, the read side of
     * setSensitivity. It takes the same token and serial fields, so a caller can query the list
     * first and then send a changed type and value. Nothing here ties the two calls together or
     * caches the list, so each subscription sends a new request and returns whatever the server
     * reports at that moment.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/algorithm/config/get")
    Observable<BaseResponse<List<SensitivityDto>>> querySensitivity(@Field("accessToken") String token,@Field("deviceSerial") String deviceSerial);

    /**
     * 呼吸灯
     * @param deviceSerial 设备序列号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/light/switch/set")
    Observable<OpenSdkSetLightStatusResponse> setDeviceLightStatus(@Field("deviceSerial") String deviceSerial
            , @Field("channelNo") String channelNo, @Field("enable") String enable);
    /**
     * 呼吸灯状态查询
     * @param deviceSerial 设备序列号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/light/switch/status")
    Observable<OpenSdkGetLightStatusResponse> queryDeviceLightStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * 声音检测
     * @param deviceSerial 设备序列号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/sound/switch/set")
    Observable<OpenSdkSetSoundStatusResponse> setDeviceSoundStatus(@Field("deviceSerial") String deviceSerial
            , @Field("channelNo") String channelNo, @Field("enable") String enable);

    /**
     * 声音检测状态查询
     * @param deviceSerial 设备序列号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/sound/switch/status")
    Observable<OpenSdkGetSoundStatusResponse> queryDeviceSoundStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * 告警声配置
     * @param deviceSerial 设备序列号
     * @return
     */
    @PUT("/api/route/alarm/v3/devices/{deviceSerial}/alarm/sound")
    Observable<VoiceBaseResponse> alarmSound(@Path("deviceSerial") String deviceSerial, @Query("enable")int enable, @Query("soundType") int soundType, @Query("voiceId") int voiceId);

    /**
     * 查询设备告警音列表
     *
     * @param deviceSerial 设备序列号
     */
    @GET("/api/route/voice/v3/devices/voices")
    Observable<VoiceListBaseResponse> queryDevicesVoices(@Query("deviceSerial") String deviceSerial);

    /**
     * 上传设备告警声
     * @param deviceSerial 设备序列号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/route/voice/v3/devices/voices")
    Observable<VoiceBaseResponse> devicesVoices(@Field("deviceSerial") String deviceSerial
            , @Field("voiceName") String voiceName, @Field("voiceUrl") String voiceUrl);
    /**
     * 修改设备告警声
     * @param deviceSerial 设备序列号
     * @return
     */
    @PUT("/api/route/voice/v3/devices/voices")
    Observable<VoiceBaseResponse> alterDevicesVoices(@Query("deviceSerial") String deviceSerial
            , @Query("voiceName") String voiceName, @Query("voiceUrl") String voiceUrl, @Query("voiceId") int voiceId);

    /**
     * 删除设备告警声
     * @return
     */
    @DELETE("/api/route/voice/v3/devices/voices")
    Observable<VoiceBaseResponse> deleteDevicesVoices(@Query("deviceSerial") String deviceSerial, @Query("voiceName") String voiceName, @Query("voiceUrl") String voiceUrl, @Query("voiceId") int voiceId);

    /**
     * 获取设备配置项
     * @param deviceSerial 设备序列号
     * @return
     */
    @GET("/api/route/device/devconfig/keyValue/{deviceSerial}/{channelNo}/op")
    Observable<BaseResponse<String>> getVoice(@Path("channelNo") int channelNo,
                                              @Path("deviceSerial") String deviceSerial,
                                              @Query("key") String key);
    /**
     * 日历中哪天有云录像
     *
     * @param channelNo
     * @param deviceSerial
     * @return
     */
    @GET("v3/clouds/tob/videoDays")
    Observable<BaseResponse<List<CloudsVideoDay>>> getNewCloudsVideoDays(@Query("channelNo") int channelNo, @Query("deviceSerial") String deviceSerial);
    /**
     * 按时间段查询录像
     *
     * @param channelNo
     * @param deviceSerial
     * @param recType
     * @return
     */
    @POST("/api/lapp/video/by/time")
    Call<BaseResponse<List<EZVideoRecord>>> getVideoRecord(@Query("deviceSerial") String deviceSerial,
                                                           @Query("channelNo") int channelNo,
                                                           @Query("startTime") long startTime,
                                                           @Query("endTime") long endTime,
                                                           @Query("recType") int recType);
    /**
     * 设置布防开关
     *
     * @param accessToken 用户授权token
     * @param deviceSerial 设备序列号
     * @return
     */
    @FormUrlEncoded
    @POST(" /api/lapp/device/defence/set")
    Observable<BaseResponse> setDefenceSwitch(@Field("accessToken") String accessToken,
                                              @Field("deviceSerial") String deviceSerial,
                                              @Field("isDefence") int isDefence);

    /**
     * 修改布防计划
     *
     * @param startTime
     * @param stopTime
     * @param period
     * @param enable
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/defence/plan/set")
    Observable<BaseResponse> setDefencePlan(@Field("deviceSerial") String deviceSerial,
                                       @Field("startTime") String startTime,
                                       @Field("stopTime") String stopTime,
                                       @Field("period") String period,
                                       @Field("enable") String enable);

    /**
     * 设备在线升级
     * @param deviceSerial
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/upgrade")
    Observable<BaseResponse> deviceUpgrade(@Field("deviceSerial") String deviceSerial);

    /**
     * 设备在线升级
     * @param deviceSerial
     * @return
     */
    @FormUrlEncoded
    @POST("/api/device/upgrade")
    Observable<BaseResponseV2> deviceUpgradeV2(@Field("deviceSerial") String deviceSerial
            , @Field("clientType") String clientType
            , @Field("featureCode") String featureCode
            , @Field("osVersion") String osVersion
            , @Field("appName") String appName
            , @Field("netType") String netType
            , @Field("appID") String appId
            , @Field("appKey") String appKey
            , @Field("sdkVersion") String sdkVersion
            , @Field("accessToken") String accessToken);

    /**
     * 设备激活2.0
     * @param header       请求头
     * @param activateRequestV2
     * @return
     */
    @PUT("/api/hikvision/ISAPI/System/activateV2")
    Observable<ActivateResponseV2> activateV2(@HeaderMap Map<String, String> header,
                                              @Body ActivateRequestV2 activateRequestV2,
                                              @Query("format") String format);

    /**
     * 设备鉴权2.0
     * @param header       请求头
     * @param challengeRequestV2
     * @return
     */
    @POST("/api/hikvision/ISAPI/Security/challengeV2")
    Observable<ChallengeResponseV2> challengeV2(@HeaderMap Map<String, String> header,
                                                @Body ChallengeRequestV2 challengeRequestV2,
                                                @Query("format") String format);

    /**
     * Declares no parameters or headers, so the GET carries only the base URL, this path and
     * whatever the underlying client attaches to every request. The result is parsed straight into
     * UserTokenResponse rather than into a BaseResponse wrapper, so its shape is set by that type
     * alone. Each subscription sends a fresh request, because nothing here keeps the returned
     * token.
     */
    @GET("/api/v3/userdevices/token")
    Observable<UserTokenResponse> getUserToken();

    /**
     * Fetches details for one device serial, returned inside the generic BaseResponse wrapper as
     * DeviceInfoBean. The converter reads the full generic type from this signature, so changing
     * the type argument changes how the response body is parsed. The serial is the only form
     * field, so a null serial produces a request with an empty body.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/info")
    Observable<BaseResponse<DeviceInfoBean>> queryDeviceInfo(@Field("deviceSerial") String deviceSerial);

    @FormUrlEncoded
    @POST("/api/lapp/cloud/storage/device/info")
    Observable<OpenSdkDeviceStorageResponse> queryDeviceStorageStatus(@Field("deviceSerial") String deviceSerial, @Field("channelNo") String channelNo, @Field("phone") String phoneNumber);

    /**
     * 设备移动侦测开关
     * @param serial 设备序列号
     * @param channelNo 通道号
     * @param enable 侦测开关
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/mobile/status/set")
    Observable<OpenSdkSetStatusResponse> setStatus(@Field("deviceSerial") String serial
            , @Field("channelNo") String channelNo, @Field("enable") String enable);

    /**
     * 查询设备移动侦测开关状态
     * @param deviceSerial 设备序列号
     * @return
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/mobile/status/get")
    Observable<OpenSdkGetStatusResponse> getStatus(@Field("deviceSerial") String deviceSerial);

    /**
     * 设置码流参数
     *
     * @param deviceSerial 设备序列号
     * @return
     */
    @PUT("/api/deviceconfig/toB/v3/devconfig/video/encode")
    Observable<DeviceCodeStreamBean> setDeviceCodeStream(@Query("deviceSerial") String deviceSerial,
                                                         @Query("encode") String encode,
                                                         @Query("channelNo") int channelNo,
                                                         @Query("setMain") int setMain,
                                                         @Query("setSub") int setSub);
    /**
     * 设置防区和通道视频开关
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     */
    @PUT("/api/route/device/status/{deviceSerial}/{channelNo}/{enable}/{type}/switchStatus")
    Observable<BaseResponse> switchStatus(@Path("deviceSerial") String deviceSerial, @Path("channelNo") int channelNo,
                                          @Path("enable") int enable, @Path("type") int type);

    /**
     * 查询设备状态总列表
     *
     * @param deviceSerial 设备序列号
     * @return
     */
    @GET("/api/route/device/status/{deviceSerial}/switch/status/list")
    Observable<BaseResponse<String>> switchStatusList(@Path("deviceSerial") String deviceSerial);

    /**
     * 设置fullschdule定时布防计划
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @param enable       开关
     */
    @PUT("/api/route/deviceConfig/toB/v3/devconfig/v1/defence")
    Observable<VoiceBaseResponse> setDefenceMorePlan(@Query("deviceSerial") String deviceSerial,
                                                     @Query("channelNo") int channelNo,
                                                     @Query("enable") int enable,
                                                     @Query("timerDefenceQos") String timerDefenceQos);

    /**
     * 获取全天定时布防计划
     *
     * @param deviceSerial 设备序列号
     * @param channelNo    通道号
     * @return
     */
    @GET("/api/deviceconfig/toB/v3/devconfig/v2/allPlan")
    Observable<AllDefencePlanResponse> getDefenceAllPlan(@Query("channelNo") int channelNo,
                                                         @Query("deviceSerial") String deviceSerial,
                                                         @Query("timingPlanType") int settingType);
    /**
     * Switches the scene setting for one channel. channelNo and enable are both strings, so the
     * exact text written is whatever the caller passes, and a null enable is dropped from the body
     * instead of taking a default. getSceneStatus below reads the state back using the serial
     * alone.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/scene/switch/set")
    Observable<OpenSdkSetSceneStatusResponse> setSceneStatus(
            @Field("deviceSerial") String deviceSerial,
            @Field("channelNo") String channelNo,
            @Field("enable") String enable);

    /**
     * Reads the scene switch state by serial alone, since no channel field is sent. Any
     * per-channel detail can only come from the shape of OpenSdkGetSceneStatusResponse. This
     * follows the same pattern as the light, sound, ssl and mobile status queries, each of which
     * pairs a setter that takes a channel with a getter that does not.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/scene/switch/status")
    Observable<OpenSdkGetSceneStatusResponse> getSceneStatus(@Field("deviceSerial") String deviceSerial);
    /**
     * Adds a preset on the given channel. Only the serial and channel are sent, so anything
     * identifying the new preset can only come back through OpenSdkPresetAddResponse. presetMove
     * and presetClear below address presets by an int index field.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/preset/add")
    Observable<OpenSdkPresetAddResponse> presetAdd(@Field("deviceSerial") String deviceSerial
            , @Field("channelNo") String channelNo);


    /**
     * Moves the channel to a stored preset. index is an int, so Retrofit writes it as decimal
     * text: index 3 becomes index=3 in the form body. Because a primitive cannot be null, the
     * index field is always sent, unlike the String serial and channel.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/preset/move")
    Observable<OpenSdkPresetMoveResponse> presetMove(@Field("deviceSerial") String deviceSerial
            , @Field("channelNo") String channelNo, @Field("index") int index);

    /**
     * Clears the preset at index on the channel, using the same three fields as presetMove. The
     * two calls differ only in path and response type, so editing the path string alone would turn
     * a move into a clear with no change visible to callers.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/preset/clear")
    Observable<OpenSdkPresetClearResponse> presetClear(@Field("deviceSerial") String deviceSerial
            , @Field("channelNo") String channelNo, @Field("index") int index);

    /**
     * Sets the ssl switch for one channel with the same string serial, channel and enable fields
     * as the scene, sound and light setters. Null values are dropped from the body rather than
     * sent empty. The result is parsed into its own dedicated response type, and getSslStatus
     * reads the switch back by serial only.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/ssl/switch/set")
    Observable<OpenSdkSetSslStatusResponse> setSslStatus(
            @Field("deviceSerial") String deviceSerial,
            @Field("channelNo") String channelNo,
            @Field("enable") String enable);

    /**
     * Reads the ssl switch state. Like the other status queries, it sends only deviceSerial and
     * returns a dedicated response type rather than a generic BaseResponse, so any per-channel
     * values have to be read from that type's fields.
     */
    @FormUrlEncoded
    @POST("/api/lapp/device/ssl/switch/status")
    Observable<OpenSdkGetSslStatusResponse> getSslStatus(@Field("deviceSerial") String deviceSerial);

    @PUT("/api/route/device/devconfig/keyValue/{deviceSerial}/{channelNo}/op")
    Observable<BaseResponse<String>> setDevconfig(@Path("channelNo") int channelNo,
                                                  @Path("deviceSerial") String deviceSerial,
                                                  @Query("key") String key,
                                                  @Query("value") String value);

}
