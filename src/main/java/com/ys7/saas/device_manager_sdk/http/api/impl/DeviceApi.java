/*
 * Static entry points for device-management network calls, each starting one asynchronous request
 * and returning at once. Every method either takes a ready request object or fills a new one from
 * its arguments, asks a singleton factory for a DeviceService proxy, and calls the matching
 * endpoint. The resulting RxJava stream is subscribed on the IO scheduler and observed on the
 * Android main thread, so the callback runs where UI code may touch views. The class holds no
 * state of its own; all methods use RetrofitFactory except uploadVoice, which goes through
 * UploadVoiceFactory and hands back the raw response body.
 */
package com.ys7.saas.device_manager_sdk.http.api.impl;

import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.factory.UploadVoiceFactory;
import com.ys7.saas.common.http.request.app.DeviceListRequest;
import com.ys7.saas.common.http.request.app.GetCameraInfoRequest;
import com.ys7.saas.common.http.request.app.GroupListRequest;
import com.ys7.saas.common.http.request.app.ModifyDeviceNameRequest;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.WorkModePlanResponse;
import com.ys7.saas.common.http.response.app.DeviceBean;
import com.ys7.saas.common.http.response.app.DeviceListResponse;
import com.ys7.saas.common.http.response.app.PushStatusResponse;
import com.ys7.saas.device_manager_sdk.http.api.DeviceService;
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
import com.ys7.saas.device_manager_sdk.http.request.SetCameraDisplayRequest;
import com.ys7.saas.device_manager_sdk.http.request.SetDevicePushStatusRequest;
import com.ys7.saas.device_manager_sdk.http.request.WorkModePlansRequest;
import com.ys7.saas.device_manager_sdk.http.request.WorkModeRequest;
import com.ys7.saas.device_manager_sdk.http.response.DiskDetailResponse;
import com.ys7.saas.device_manager_sdk.http.response.EquipmentIsolation;
import com.ys7.saas.device_manager_sdk.http.response.VoicePolicyBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * No fields; each method stands alone, so none of them needs another to be called first.
 */
public class DeviceApi {
    /**
     * Passes the caller's request through unchanged, so every field the endpoint needs must be set
     * before the call.
     */
    public static void getDeviceList(DeviceListRequest request, YsCallback<DeviceListResponse> callback) {
        // The service proxy is fetched from the factory on every call rather than kept here;
        // subscribeOn moves the request onto the IO pool and observeOn delivers results on the
        // main thread, the same pattern every method below repeats.
        RetrofitFactory.getInstance().getService(DeviceService.class).getDeviceList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Builds the request from the serial and channel number, which together select a single camera
     * on the device.
     */
    public static void getCameraInfo(String deviceSerial, int channelNo, YsCallback<BaseResponse<DeviceBean>> callback) {
        GetCameraInfoRequest request = new GetCameraInfoRequest();
        request.setDeviceSerial(deviceSerial);
        request.setChannelNo(channelNo);
        RetrofitFactory.getInstance().getService(DeviceService.class).getCameraInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Renames one channel rather than the whole device, which modifyDeviceName covers. The serial
     * comes first in the parameters but is set last, which has no effect because each setter fills
     * its own field.
     */
    public static void changeCameraName(String deviceSerial, String channelName, int channelNo, YsCallback<BaseResponse> callback) {
        ChangeDeviceNameRequest request = new ChangeDeviceNameRequest();
        request.setChannelName(channelName);
        request.setChannelNo(channelNo);
        request.setDeviceSerial(deviceSerial);
        RetrofitFactory.getInstance().getService(DeviceService.class).changeCameraName(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Sends the new code as the request's ipcValidateCode for the given channel; the string is
     * forwarded as is, with no check for null or empty.
     */
    public static void modifyValidateCode(String serial, int channelNo, String code, YsCallback<BaseResponse> callback) {
        ModifyValidateCodeRequest request = new ModifyValidateCodeRequest();
        request.setDeviceSerial(serial);
        request.setChannelNo(channelNo);
        request.setIpcValidateCode(code);
        RetrofitFactory.getInstance().getService(DeviceService.class).modifyValidateCode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Takes no device argument: the only input sent is a file type fixed at 2, so every caller
     * makes the same policy query.
     */
    public static void voicePolicy(YsCallback<BaseResponse<VoicePolicyBean>> callback) {
        DeviceVoiceRequest request = new DeviceVoiceRequest();
        request.setFileType(2);
        RetrofitFactory.getInstance().getService(DeviceService.class).voicePolicy(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The serial is passed to the service as its own argument, not inside the body, and the plain
     * Observer receives the unparsed ResponseBody, so decoding the reply is left to the caller.
     */
    public static void uploadVoice(String deviceSerial, File file, Observer<ResponseBody> observer) {
        // The body is the whole file as raw octet-stream bytes and is read only when OkHttp writes
        // it, so the file must still exist and be readable after this method returns and the IO
        // thread sends it.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        // Goes through UploadVoiceFactory instead of RetrofitFactory, unlike every other call
        // here.
        UploadVoiceFactory.getInstance().getService(DeviceService.class).uploadVoice(deviceSerial, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Renames the device as a whole, unlike changeCameraName, which targets a single channel.
     */
    public static void modifyDeviceName(String serial, String name, YsCallback<BaseResponse> callback) {
        ModifyDeviceNameRequest request = new ModifyDeviceNameRequest();
        request.setDeviceSerial(serial);
        request.setDeviceName(name);
        RetrofitFactory.getInstance().getService(DeviceService.class).modifyDeviceName(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The encrypt flag is sent as an int alongside the validate code; neither is range-checked or
     * null-checked here.
     */
    public static void setCameraEncrypt(String serial, String validateCode, int encrypt, YsCallback<BaseResponse> callback) {
        CameraEncryptRequest request = new CameraEncryptRequest();
        request.setDeviceSerial(serial);
        request.setValidateCode(validateCode);
        request.setIsEncrypt(encrypt);
        RetrofitFactory.getInstance().getService(DeviceService.class).setCameraEncrypt(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Same response type and scheduling as getDeviceList, but the list is selected by the caller's
     * GroupListRequest.
     */
    public static void getGroupDeviceList(GroupListRequest request, YsCallback<DeviceListResponse> callback){
        RetrofitFactory.getInstance().getService(DeviceService.class).getGroupDeviceList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Only the serial is sent, so the request covers the device as a whole; deleteChannel removes
     * a single channel instead.
     */
    public static void removeDevice(String serial, YsCallback<BaseResponse> callback) {
        RemoveDeviceRequest request = new RemoveDeviceRequest();
        request.setDeviceSerial(serial);
        RetrofitFactory.getInstance().getService(DeviceService.class).removeDevice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Channel-level counterpart of removeDevice: the serial plus the channel number identify what
     * is deleted.
     */
    public static void deleteChannel(String serial, int channelNo, YsCallback<BaseResponse> callback) {
        DeleteChannelRequest request = new DeleteChannelRequest();
        request.setDeviceSerial(serial);
        request.setChannelNo(channelNo);
        RetrofitFactory.getInstance().getService(DeviceService.class).deleteChannel(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The defence value is forwarded as an int without validation.
     */
    public static void modifyDefence(String serial, int defence, YsCallback<BaseResponse> callback) {
        ModifyDefenceRequest request = new ModifyDefenceRequest();
        request.setDeviceSerial(serial);
        request.setDefence(defence);
        RetrofitFactory.getInstance().getService(DeviceService.class).modifyDefence(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * mainChannelNo is a String stored through setChannelNos, so the caller supplies the channel
     * text in whatever form the endpoint expects; isDelete and isAdd are separate int flags sent
     * together in one request.
     */
    public static void setCameraDisplay(String deviceSerial, String mainChannelNo, int isDelete, int isAdd, YsCallback<BaseResponse> callback) {
        SetCameraDisplayRequest request = new SetCameraDisplayRequest();
        request.setDeviceSerial(deviceSerial);
        request.setChannelNos(mainChannelNo);
        request.setIsDelete(isDelete);
        request.setIsAdd(isAdd);
        RetrofitFactory.getInstance().getService(DeviceService.class).setCameraDisplay(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The request is built through DiskDetailRequest's constructor from the serial alone, not
     * through setters.
     */
    public static void getDiskDetail(String deviceSerial, YsCallback<DiskDetailResponse> callback) {
        RetrofitFactory.getInstance().getService(DeviceService.class).getDiskDetail(new DiskDetailRequest(deviceSerial))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * Read half of a pair with setDevicePushStatus; both take prebuilt requests and pass them
     * through unchanged.
     */
    public static void queryDevicePushStatus(QueryDevicePushStatusRequest request, YsCallback<PushStatusResponse> callback) {
        RetrofitFactory.getInstance().getService(DeviceService.class).queryDevicePushStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The reply is a plain BaseResponse, so success carries no payload; re-query with
     * queryDevicePushStatus to see the resulting state.
     */
    public static void setDevicePushStatus(SetDevicePushStatusRequest request, YsCallback<BaseResponse> callback) {
        RetrofitFactory.getInstance().getService(DeviceService.class).setDevicePushStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void checkDeviceAuth(String deviceSerial, long orgId, YsCallback<BaseResponse<String>> callback) {
        CheckDeviceAuthRequest request = new CheckDeviceAuthRequest();
        request.setDeviceSerial(deviceSerial);
        // Any orgId of zero or less becomes null, e.g. 0 or -1 give null while 42 stays 42.
        // Because one branch is null, the conditional yields a boxed Long rather than a primitive
        // long.
        request.setOrgId(orgId > 0 ? orgId : null);
        RetrofitFactory.getInstance().getService(DeviceService.class).checkDeviceAuth(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * The request type is AddTypeQueryRequest, and the reply arrives wrapped as BaseResponse
     * carrying an EquipmentIsolation.
     */
    public static void equipmentIsolationQuery(AddTypeQueryRequest request, YsCallback<BaseResponse<EquipmentIsolation>> callback) {
        RetrofitFactory.getInstance().getService(DeviceService.class).equipmentIsolationQuery(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取指定电池ipc的工作模式
     */
    public static void getBatteryIpcWorkMode(WorkModeRequest request, YsCallback<BaseResponse<Integer>> callback) {
        // The mode comes back as an Integer inside BaseResponse; the plan getter below takes the
        // same WorkModeRequest but answers with WorkModePlanResponse.
        RetrofitFactory.getInstance().getService(DeviceService.class).getBatteryIpcWorkMode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取指定电池ipc自定义模式工作计划
     */
    public static void getBatteryIpcWorkModePlan(WorkModeRequest request, YsCallback<WorkModePlanResponse> callback) {
        // Same request type as getBatteryIpcWorkMode; only the endpoint and the response type
        // differ.
        RetrofitFactory.getInstance().getService(DeviceService.class).getBatteryIpcWorkModePlan(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设置指定电池ipc工作模式
     */
    public static void setBatteryIpcWorkMode(WorkModeRequest request, YsCallback<BaseResponse> callback) {
        // Writing the mode reuses WorkModeRequest, while writing a plan needs the separate
        // WorkModePlansRequest.
        RetrofitFactory.getInstance().getService(DeviceService.class).setBatteryIpcWorkMode(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 设置指定电池ipc工作计划
     */
    public static void setBatteryIpcWorkModePlan(WorkModePlansRequest request, YsCallback<BaseResponse> callback) {
        // Plans are sent in WorkModePlansRequest, a different type from the WorkModeRequest the
        // plan getter takes.
        RetrofitFactory.getInstance().getService(DeviceService.class).setBatteryIpcWorkModePlan(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void sdVideoSettingSwitch(SDVideoSettingRequest request, YsCallback<BaseResponse> callback) {
        // Forwards the switch request unchanged; the reply is a plain BaseResponse with no
        // payload.
        RetrofitFactory.getInstance().getService(DeviceService.class).sdVideoSettingSwitch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void highRiskOfflineConfirm(DeviceSerialRequest request, YsCallback<BaseResponse> callback) {
        // The offline and online confirmations share DeviceSerialRequest and differ only in the
        // endpoint they call.
        RetrofitFactory.getInstance().getService(DeviceService.class).highRiskOfflineConfirm(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


    public static void highRiskOnlineConfirm(DeviceSerialRequest request, YsCallback<BaseResponse> callback) {
        // Mirrors highRiskOfflineConfirm, calling the online endpoint with the same request type
        // and callback type.
        RetrofitFactory.getInstance().getService(DeviceService.class).highRiskOnlineConfirm(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 获取指定电池ipc唤醒状态
     */
    @Deprecated
    public static void getBatteryIpcWakeUpStatus(DeviceSerialRequest request, YsCallback<BaseResponse<Integer>> callback) {
        // The service method behind this is named getWakeUpStatus, not after this method, and the
        // reply holds the status as an Integer inside BaseResponse.
        RetrofitFactory.getInstance().getService(DeviceService.class).getWakeUpStatus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 唤醒指定电池ipc
     */
    @Deprecated
    public static void wakeUpBatteryIpc(DeviceSerialRequest request, YsCallback<BaseResponse> callback) {
        // Calls DeviceService.wakeUpDevice; the outcome is reported only as a plain BaseResponse
        // with no payload.
        RetrofitFactory.getInstance().getService(DeviceService.class).wakeUpDevice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }
}
