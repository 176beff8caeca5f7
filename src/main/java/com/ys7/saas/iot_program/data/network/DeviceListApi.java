package com.ys7.saas.iot_program.data.network;

import com.ys7.saas.common.http.request.DeviceSimpleRequest;
import com.ys7.saas.common.http.request.app.ModifyDeviceNameRequest;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.iot_program.data.AlarmNoDisturbResp;
import com.ys7.saas.iot_program.data.DeviceConnectionInfoResp;
import com.ys7.saas.iot_program.data.DeviceListResp;
import com.ys7.saas.iot_program.data.DeviceStatusExtInfoResp;
import com.ys7.saas.iot_program.data.DeviceStatusInfoResp;
import com.ys7.saas.iot_program.data.DeviceSwitchStatusInfoResp;
import com.ys7.saas.iot_program.data.UpdateResourceInfoNameRequest;
import com.ys7.saas.iot_program.data.network.dto.SaasDeviceMetaDto;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 云端设备相关接口
 */
public interface DeviceListApi {

    /**
     * 获取云端设备列表
     */
    @GET("/api/v3/devices/resources/{deviceSerial}")
    Observable<DeviceListResp> loadDeviceListResp(@Path("deviceSerial") String deviceSerial, @HeaderMap Map<String, String> headerMap);

    /**
     * 获取设备在线状态信息
     */
    @GET("/api/v3/devices/statusInfo")
    Call<DeviceStatusInfoResp> getStatusInfo(@Query("deviceSerials") String deviceSerials, @HeaderMap Map<String, String> headerMap);

    /**
     * 获取设备预览扩展信息
     */
    @GET("/api/v3/devices/statusExtInfo")
    Call<DeviceStatusExtInfoResp> getStatusExtInfo(@Query("deviceSerials") String deviceSerials, @HeaderMap Map<String, String> headerMap);

    /**
     * 获取设备连接信息
     */
    @GET("/api/v3/devices/connectionInfo")
    Call<DeviceConnectionInfoResp> getConnectionInfo(@Query("deviceSerials") String deviceSerials, @Query("isExperience") boolean isExperience, @HeaderMap Map<String, String> headerMap);

    /**
     * 获取设备功能信息
     */
    @GET("/api/v3/devices/switchStatusInfo")
    Call<DeviceSwitchStatusInfoResp> getSwitchStatusInfo(@Query("deviceSerials") String deviceSerials, @HeaderMap Map<String, String> headerMap);

    /**
     * 删除设备
     *
     * @param deviceSimpleRequest 设备序列号
     */
    @POST("/api/resource/v2/device/remove")
    Observable<BaseResponse> deleteDevice(@Body DeviceSimpleRequest deviceSimpleRequest);

    /**
     * 获取设备信息
     *
     * @param deviceSimpleRequest 设备序列号
     * @return SaasDeviceMetaDto
     */
    @POST("/api/resource/device/metadata")
    Call<BaseResponse<SaasDeviceMetaDto>> requestMetaData(@Body DeviceSimpleRequest deviceSimpleRequest);

    /**
     * 获取告警免打扰信息
     */
    @GET("/api/v3/devices/alarmNodisturbInfo")
    Call<AlarmNoDisturbResp> getAlarmNoDisturb(@Query("deviceSerials") String deviceSerials, @HeaderMap Map<String, String> headerMap);

    /**
     * 编辑设备昵称
     *
     * @param request mdeviceserial + 昵称
     */
    @POST("/api/resource/device/modify/name")
    Observable<BaseResponse> modifyDeviceName(@Body ModifyDeviceNameRequest request);


    /**
     * 编辑设备昵称
     *
     * @param resourceId 业务ID
     * @return data 类型 bool
     */
    @POST("/api/v3/devices/resources/{resourceId}")
    Observable<BaseResponse> updateResourceInfoName(@Path("resourceId") String resourceId, @Body UpdateResourceInfoNameRequest request);


}
