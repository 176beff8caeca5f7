/*
 * Declares the device management endpoints as a Retrofit interface, so a Retrofit instance's
 * create supplies the implementation. Each method returns a cold Observable: nothing is sent until
 * it is subscribed, and each subscription sends the request again. The request object becomes the
 * JSON body through the converter of that Retrofit, and the reply is parsed into the declared
 * type. Paths starting with "/" replace any path in the base URL and keep only its host.
 */
package com.ys7.saas.device_manager_sdk.http.api;

import com.ys7.saas.common.http.request.app.DeviceListRequest;
import com.ys7.saas.common.http.request.app.GetCameraInfoRequest;
import com.ys7.saas.common.http.request.app.GroupListRequest;
import com.ys7.saas.common.http.request.app.ModifyDeviceNameRequest;
import com.ys7.saas.common.http.response.AccountBaseResponse;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.WorkModePlanResponse;
import com.ys7.saas.common.http.response.app.DeviceBean;
import com.ys7.saas.common.http.response.app.DeviceListResponse;
import com.ys7.saas.common.http.response.app.PushStatusResponse;
import com.ys7.saas.common.http.response.app.SearchCarInfoResponse;
import com.ys7.saas.device_manager_sdk.http.request.AddTypeQueryRequest;
import com.ys7.saas.device_manager_sdk.http.request.CameraEncryptRequest;
import com.ys7.saas.device_manager_sdk.http.request.ChangeDeviceNameRequest;
import com.ys7.saas.device_manager_sdk.http.request.CheckDeviceAuthRequest;
import com.ys7.saas.device_manager_sdk.http.request.DeleteChannelRequest;
import com.ys7.saas.device_manager_sdk.http.request.DeviceSerialRequest;
import com.ys7.saas.device_manager_sdk.http.request.DeviceVoiceRequest;
import com.ys7.saas.device_manager_sdk.http.request.DiskDetailRequest;
import com.ys7.saas.device_manager_sdk.http.request.ModifyDefenceRequest;
import com.ys7.saas.device_manager_sdk.http.request.ModifyValidateCodeRequest;
import com.ys7.saas.device_manager_sdk.http.request.QueryDevicePushStatusRequest;
import com.ys7.saas.device_manager_sdk.http.request.RemoveDeviceRequest;
import com.ys7.saas.device_manager_sdk.http.request.SDVideoSettingRequest;
import com.ys7.saas.device_manager_sdk.http.request.SearchCarInfoRequest;
import com.ys7.saas.device_manager_sdk.http.request.SetCameraDisplayRequest;
import com.ys7.saas.device_manager_sdk.http.request.SetDevicePushStatusRequest;
import com.ys7.saas.device_manager_sdk.http.request.WorkModePlansRequest;
import com.ys7.saas.device_manager_sdk.http.request.WorkModeRequest;
import com.ys7.saas.device_manager_sdk.http.response.DiskDetailResponse;
import com.ys7.saas.device_manager_sdk.http.response.EquipmentIsolation;
import com.ys7.saas.device_manager_sdk.http.response.VoicePolicyBean;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The SaaS server's device management calls (JSON bodies, replies in BaseResponse unless noted).
 * uploadVoice goes through UploadVoiceFactory's voice store instead.
 */
public interface DeviceService {
    /**
     * Both list calls reply with DeviceListResponse; this one takes the broader DeviceListRequest
     * filter.
     */
    @POST("/api/resource/device/list")
    Observable<DeviceListResponse> getDeviceList(@Body DeviceListRequest request);

    /**
     * Same reply type as getDeviceList, filtered by a GroupListRequest instead.
     */
    @POST("/api/resource/device/group/list")
    Observable<DeviceListResponse> getGroupDeviceList(@Body GroupListRequest request);

    /**
     * The reply's data is parsed as a single DeviceBean.
     */
    @POST("/api/resource/device/camera/info")
    Observable<BaseResponse<DeviceBean>> getCameraInfo(@Body GetCameraInfoRequest request);

    /**
     * Renames a camera channel through ChangeDeviceNameRequest, a different body and path from
     * modifyDeviceName.
     */
    @POST("/api/resource/device/camera/name/modify")
    Observable<BaseResponse> changeCameraName(@Body ChangeDeviceNameRequest request);

    /**
     * The raw BaseResponse declares no data type, so callers get only the reply envelope.
     */
    @POST("/api/resource/device/validatecode/modify")
    Observable<BaseResponse> modifyValidateCode(@Body ModifyValidateCodeRequest request);

    /**
     * Takes the common ModifyDeviceNameRequest with the device serial and new name.
     */
    @POST("/api/resource/device/modify/name")
    Observable<BaseResponse> modifyDeviceName(@Body ModifyDeviceNameRequest request);

    /**
     * Raw BaseResponse reply, as with the other setters in this interface.
     */
    @POST("/api/resource/device/encrypt/set")
    Observable<BaseResponse> setCameraEncrypt(@Body CameraEncryptRequest request);

    /**
     * Goes to the v2 removal path.
     */
    @POST("/api/resource/v2/device/remove")
    Observable<BaseResponse> removeDevice(@Body RemoveDeviceRequest request);

    /**
     * Deletes one channel, described by DeleteChannelRequest.
     */
    @POST("/api/resource/device/channel/delete")
    Observable<BaseResponse> deleteChannel(@Body DeleteChannelRequest request);

    /**
     * Changes the defence state given in ModifyDefenceRequest.
     */
    @POST("/api/resource/device/defence/modify")
    Observable<BaseResponse> modifyDefence(@Body ModifyDefenceRequest request);

    /**
     * Body is a SetCameraDisplayRequest; only the envelope comes back.
     */
    @POST("/api/resource/device/camera/display")
    Observable<BaseResponse> setCameraDisplay(@Body SetCameraDisplayRequest request);

    /**
     * Replies with DiskDetailResponse directly rather than a BaseResponse wrapper.
     */
    @POST("/api/resource/device/disk/detail")
    Observable<DiskDetailResponse> getDiskDetail(@Body DiskDetailRequest request);

    /**
     * Reads push status into PushStatusResponse; setDevicePushStatus below writes it.
     */
    @POST("/api/resource/device/push/status")
    Observable<PushStatusResponse> queryDevicePushStatus(@Body QueryDevicePushStatusRequest request);

    /**
     * Writes the push status that queryDevicePushStatus reads.
     */
    @POST("/api/resource/device/push/status/set")
    Observable<BaseResponse> setDevicePushStatus(@Body SetDevicePushStatusRequest request);

    /**
     * The reply's data is parsed as a String.
     */
    @POST("/api/resource/device/auth/check")
    Observable<BaseResponse<String>> checkDeviceAuth(@Body CheckDeviceAuthRequest request);

    /**
     * The reply's data is parsed into EquipmentIsolation; the body is an AddTypeQueryRequest.
     */
    @POST("/api/resource/device/isolation/query")
    Observable<BaseResponse<EquipmentIsolation>> equipmentIsolationQuery(@Body AddTypeQueryRequest request);

    /**
     * The same WorkModeRequest body serves this read, the write below and the plan read; the mode
     * comes back as an Integer.
     */
    @POST("/api/resource/device/battery/workmode")
    Observable<BaseResponse<Integer>> getBatteryIpcWorkMode(@Body WorkModeRequest request);

    /**
     * Sets the mode carried in WorkModeRequest.
     */
    @POST("/api/resource/device/battery/workmode/set")
    Observable<BaseResponse> setBatteryIpcWorkMode(@Body WorkModeRequest request);

    /**
     * Replies with WorkModePlanResponse directly, not a BaseResponse.
     */
    @POST("/api/resource/device/battery/workmode/plan")
    Observable<WorkModePlanResponse> getBatteryIpcWorkModePlan(@Body WorkModeRequest request);

    /**
     * Plans are written with WorkModePlansRequest, not the WorkModeRequest used to read them.
     */
    @POST("/api/resource/device/battery/workmode/plan/set")
    Observable<BaseResponse> setBatteryIpcWorkModePlan(@Body WorkModePlansRequest request);

    /**
     * Switch for SD card recording, sent as SDVideoSettingRequest.
     */
    @POST("/api/resource/device/sdvideo/switch")
    Observable<BaseResponse> sdVideoSettingSwitch(@Body SDVideoSettingRequest request);

    /**
     * This and highRiskOnlineConfirm take the same DeviceSerialRequest body and differ only in
     * path.
     */
    @POST("/api/resource/device/highrisk/offline/confirm")
    Observable<BaseResponse> highRiskOfflineConfirm(@Body DeviceSerialRequest request);

    /**
     * Online counterpart of highRiskOfflineConfirm.
     */
    @POST("/api/resource/device/highrisk/online/confirm")
    Observable<BaseResponse> highRiskOnlineConfirm(@Body DeviceSerialRequest request);

    /**
     * The wake-up status comes back as an Integer in the reply data.
     */
    @POST("/api/resource/device/wakeup/status")
    Observable<BaseResponse<Integer>> getWakeUpStatus(@Body DeviceSerialRequest request);

    /**
     * Sends the wake-up with a DeviceSerialRequest body; only the envelope comes back.
     */
    @POST("/api/resource/device/wakeup")
    Observable<BaseResponse> wakeUpDevice(@Body DeviceSerialRequest request);

    /**
     * Policy data is parsed into VoicePolicyBean.
     */
    @POST("/api/resource/device/voice/policy")
    Observable<BaseResponse<VoicePolicyBean>> voicePolicy(@Body DeviceVoiceRequest request);

    /** Puts the voice file (octet-stream) under the device's name in the voice store. */
    @PUT("{deviceSerial}")
    Observable<ResponseBody> uploadVoice(@Path("deviceSerial") String deviceSerial, @Body RequestBody body);

    /**
     * The one call here whose reply is wrapped in AccountBaseResponse instead of BaseResponse.
     */
    @POST("/api/resource/vehicle/search")
    Observable<AccountBaseResponse<SearchCarInfoResponse>> searchCarInfo(@Body SearchCarInfoRequest request);
}
