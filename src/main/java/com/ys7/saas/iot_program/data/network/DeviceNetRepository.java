/*
 * Wraps the device HTTP endpoints. getHeaderMap builds the common headers from the SaasPubParams
 * held by SaasRNModule, and most calls pass them to a DeviceListApi service from RetrofitFactory;
 * resource renaming uses OpenSdkFactory instead. The device list comes back as an Observable, and
 * its map step stores the resources, products and device data in DeviceRepository each time a
 * response is emitted. The status, extension, connection, switch, alarm and metadata lookups call
 * execute() synchronously, so they block the calling thread. They return null when the HTTP code
 * is not 200, when the body is missing, or when an exception is thrown. The delete and rename
 * calls return Observables mapped to the server's succeed() flag.
 */
package com.ys7.saas.iot_program.data.network;

import android.content.res.AssetManager;
import android.os.Build;
import android.os.Environment;

import com.google.gson.Gson;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.factory.OpenSdkFactory;
import com.ys7.saas.common.http.factory.RetrofitFactory;
import com.ys7.saas.common.http.request.DeviceSimpleRequest;
import com.ys7.saas.common.http.request.app.ModifyDeviceNameRequest;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.bean.HomeDeviceInfo;
import com.ys7.saas.home_sdk.http.data.HomeDataCenter;
import com.ys7.saas.iot_program.SaasPubParams;
import com.ys7.saas.iot_program.SaasRNModule;
import com.ys7.saas.iot_program.data.AlarmNoDisturbResp;
import com.ys7.saas.iot_program.data.DeviceConnectionInfoResp;
import com.ys7.saas.iot_program.data.DeviceListResp;
import com.ys7.saas.iot_program.data.DeviceStatusExtInfoResp;
import com.ys7.saas.iot_program.data.DeviceStatusInfoResp;
import com.ys7.saas.iot_program.data.DeviceSwitchStatusInfoResp;
import com.ys7.saas.iot_program.data.UpdateResourceInfoNameRequest;
import com.ys7.saas.iot_program.data.network.dto.SaasDeviceMetaDto;
import com.ys7.saas.iot_program.data.repository.DeviceRepository;
import com.ys7.saas.iot_program.models.AlarmNoDisturbModel;
import com.ys7.saas.iot_program.models.DeviceConnectionModel;
import com.ys7.saas.iot_program.models.DeviceStatusExtModel;
import com.ys7.saas.iot_program.models.DeviceStatusModel;
import com.ys7.saas.iot_program.models.DeviceSwitchStatusModel;
import com.ys7.sass.main.privacy.PrivacyMethod;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;

/**
 * desc   : 设备列表网络数据层
 */
public class DeviceNetRepository {

    /**
     * When true, loadDeviceListResp reads the list from the bundled asset mock/RS2.json instead of
     * the network.
     */
    private static boolean mock = false;

    /**
     * Built on each call, so the session, network type and language are the current ones in
     * SaasPubParams.
     */
    public static Map<String, String> getHeaderMap() {
        Map<String, String> headerMap = new HashMap<>();
        SaasPubParams saasPubParams = SaasRNModule.getSaasPubParams();
        headerMap.put("sessionId", saasPubParams.getSessionId());
        headerMap.put("clientType", saasPubParams.getClientType());
        // This is the Android release string of the running OS.
        headerMap.put("osVersion", Build.VERSION.RELEASE);
        headerMap.put("clientVersion", saasPubParams.getClientVersion());
        headerMap.put("netType", saasPubParams.getNetType());
        headerMap.put("clientNo", "web_site");
        headerMap.put("featureCode", saasPubParams.getHardCode());
        headerMap.put("clientName", PrivacyMethod.model());
        headerMap.put("language", saasPubParams.getLanguage());
        // deviceListRespObservable overwrites this entry, but only in its own copy of the map.
        headerMap.put("appId", saasPubParams.getAppId());
        return headerMap;
    }

    /**
     * 获取云台设备列表，卡片列表和H5传递到RN中的数据属于该模式
     */
    public static Observable<DeviceListResp> deviceListRespObservable(final String deviceSerial) {
        // A map of this request's own, so appId iot_cloud is sent with the device list alone.
        Map<String, String> headerMap = getHeaderMap();
        headerMap.put("appId", "iot_cloud");
        // Nothing is cached until the Observable is subscribed and emits, because all the caching
        // runs inside map.
        return loadDeviceListResp(deviceSerial, headerMap)
                .map(new Function<DeviceListResp, DeviceListResp>() {
                    @Override
                    public DeviceListResp apply(@NotNull DeviceListResp deviceListResp) throws Exception {
                        /*-----数据缓存----*/
                        if (deviceListResp.resources != null) {
                            // The name stays null when deviceInfos is null or empty, and that null
                            // is still passed to addResourceModels.
                            String deviceName = null;
                            if (deviceListResp.deviceInfos != null && !deviceListResp.deviceInfos.isEmpty()) {
                                // Only the first entry of deviceInfos is read and changed; any
                                // further entries are left as received.
                                deviceName = deviceListResp.deviceInfos.get(0).name;
                                //共享家庭相关
                                HomeDeviceInfo homeDeviceInfo = HomeDataCenter.getDeviceById(deviceSerial, 1);
                                // isShared is forced to "7" when the device's home is a shared
                                // family. If no home device is found, or the family is not shared,
                                // the server's value is kept.
                                if (homeDeviceInfo != null && HomeDataCenter.isSharedFamily(homeDeviceInfo.getHomeId())) {
                                    deviceListResp.deviceInfos.get(0).isShared = "7";
                                }
                                //设备背景图片
                                deviceListResp.deviceInfos.get(0).devicePicPrefix = "https://statics.example/device/image/" + deviceListResp.deviceInfos.get(0).deviceType + "/";
                            }
                            // This runs whenever resources is non-null, even when there is no
                            // device info.
                            DeviceRepository.addResourceModels(deviceName, deviceListResp.resources);
                        }
                        // Products are stored only when present.
                        if (deviceListResp.productInfos != null) {
                            DeviceRepository.addProductModels(deviceListResp.productInfos);
                        }
                        // This runs for every response, and it runs after the edits above, so it
                        // receives the first device with isShared and devicePicPrefix already
                        // changed.
                        DeviceRepository.addDeviceModels(deviceListResp);
                        return deviceListResp;
                    }
                });
    }

    /**
     * 获取云端设备信息
     */
    private static Observable<DeviceListResp> loadDeviceListResp(String deviceSerial, Map<String, String> headerMap) {
        if (mock) {
            return Observable.create(new ObservableOnSubscribe<DeviceListResp>() {
                @Override
                public void subscribe(@NotNull ObservableEmitter<DeviceListResp> emitter) throws Exception {
                    // If reading or parsing the asset fails, getMockData returns null, and that is
                    // reported as onError rather than as an empty stream.
                    DeviceListResp deviceListResp = getMockData("mock/RS2.json");
                    if (deviceListResp != null) {
                        emitter.onNext(deviceListResp);
                        emitter.onComplete();
                    } else {
                        emitter.onError(new NullPointerException("deviceListResp==null"));
                    }
                }
            });
        } else {
            // Real request: the DeviceListApi service from RetrofitFactory, sent with the headers
            // the caller prepared.
            return RetrofitFactory.getInstance().getService(DeviceListApi.class).loadDeviceListResp(deviceSerial, headerMap)
                    .map(new Function<DeviceListResp, DeviceListResp>() {
                        @Override
                        public DeviceListResp apply(@NotNull DeviceListResp deviceListResp) throws Exception {
                            return deviceListResp;
                        }
                    });
        }
    }

    /**
     * 存储文件，方便给Mock文件使用
     *
     * @param saveJson json内容
     */
    public static void saveSettingFile(String fileName, String saveJson) {
        //判断是否安装了SDCard并且可读写
        String state = Environment.getExternalStorageState();
        // When external storage is not mounted, the method returns without writing anything and
        // without reporting it.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // The file goes to the external storage root as fileName plus ".json".
            // FileOutputStream replaces any existing file of that name.
            File saveFile = new File(PrivacyMethod.getExternalStorageDirectory() + "/" + fileName + ".json");
            try {
                //创建文件
                FileOutputStream outStream = new FileOutputStream(saveFile);
                // The finally block closes the stream even when write fails. Every exception is
                // printed and swallowed, so callers cannot tell whether the save worked.
                try {
                    outStream.write(saveJson.getBytes());
                } finally {
                    outStream.close();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static String getMockDataString(String jsonPath) {
        InputStream is = null;
        try {
            // Assets are reached through the Application held by SaasRNModule. If that field is
            // not set, the exception is caught and null is returned.
            AssetManager am = SaasRNModule.application.getAssets();
            is = am.open(jsonPath);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, the stream is closed if it was opened, and the method falls through
            // to return null.
            if (is != null)
                try {
                    is.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
        }
        return null;
    }

    public static DeviceListResp getMockData(String jsonPath) {
        try {
            String mockDataString = getMockDataString(jsonPath);
            // Gson returns null for a null string, so both a missing asset and bad JSON end as a
            // null result.
            return new Gson().fromJson(mockDataString, DeviceListResp.class);
        } catch (Exception e) {
            return null;
        }
    }


    public static AlarmNoDisturbModel getAlarmNoDisturbInfo(final String deviceSerial) {
        try {
            // This is a blocking call. The serial is sent as the deviceSerials query, and the
            // response map is keyed by that serial.
            Response<AlarmNoDisturbResp> execute = RetrofitFactory.getInstance().getService(DeviceListApi.class).getAlarmNoDisturb(deviceSerial, getHeaderMap()).execute();
            if (execute.code() == 200) {
                AlarmNoDisturbResp response = execute.body();
                // A null body, or a map that is empty or absent, ends in null; an absent map
                // throws here, and the catch returns null.
                if (response != null && response.alarmNodisturbInfos.size() > 0) {
                    AlarmNoDisturbModel alarmNoDisturbModel = response.alarmNodisturbInfos.get(deviceSerial);
                    // The model sits under the serial as a map key, so the serial is written into
                    // the model before it is returned.
                    alarmNoDisturbModel.setDeviceSerial(deviceSerial);
                    return alarmNoDisturbModel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DeviceStatusModel getDeviceStatusModel(final String deviceSerial) {
        try {
            // Same steps as getAlarmNoDisturbInfo, applied to the online status map.
            Response<DeviceStatusInfoResp> execute = RetrofitFactory.getInstance().getService(DeviceListApi.class).getStatusInfo(deviceSerial, getHeaderMap()).execute();
            if (execute.code() == 200) {
                DeviceStatusInfoResp response = execute.body();
                if (response != null && response.statusInfos.size() > 0) {
                    DeviceStatusModel deviceStatusModel = response.statusInfos.get(deviceSerial);
                    deviceStatusModel.setDeviceSerial(deviceSerial);
                    return deviceStatusModel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DeviceStatusExtModel getStatusExtInfo(final String deviceSerial) {
        try {
            // Same steps as getAlarmNoDisturbInfo, applied to the status extension map.
            Response<DeviceStatusExtInfoResp> execute = RetrofitFactory.getInstance().getService(DeviceListApi.class).getStatusExtInfo(deviceSerial, getHeaderMap()).execute();
            if (execute.code() == 200) {
                DeviceStatusExtInfoResp response = execute.body();
                if (response != null && response.statusExtInfos.size() > 0) {
                    DeviceStatusExtModel deviceStatusExtModel = response.statusExtInfos.get(deviceSerial);
                    deviceStatusExtModel.setDeviceSerial(deviceSerial);
                    return deviceStatusExtModel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static DeviceConnectionModel getConnectionInfo(final String deviceSerial) {
        try {
            // isExperience is always sent as false from here.
            Response<DeviceConnectionInfoResp> execute = RetrofitFactory.getInstance().getService(DeviceListApi.class).getConnectionInfo(deviceSerial, false, getHeaderMap()).execute();
            if (execute.code() == 200) {
                DeviceConnectionInfoResp response = execute.body();
                if (response != null && response.connectionInfos.size() > 0) {
                    DeviceConnectionModel deviceConnectionModel = response.connectionInfos.get(deviceSerial);
                    deviceConnectionModel.setDeviceSerial(deviceSerial);
                    return deviceConnectionModel;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static List<DeviceSwitchStatusModel> getDeviceSwitchStatusInfos(final String deviceSerial) {
        try {
            // Unlike the other lookups, this one keeps every entry of the response map, not only
            // the requested serial.
            Response<DeviceSwitchStatusInfoResp> execute = RetrofitFactory.getInstance().getService(DeviceListApi.class).getSwitchStatusInfo(deviceSerial, getHeaderMap()).execute();
            if (execute.code() == 200) {
                DeviceSwitchStatusInfoResp response = execute.body();
                if (response != null) {
                    Set<Map.Entry<String, List<DeviceSwitchStatusModel>>> entries = response.switchStatusInfos.entrySet();
                    List<DeviceSwitchStatusModel> deviceSwitchStatusModels = new ArrayList<>();
                    if (!entries.isEmpty()) {
                        // Each model is tagged with the serial of the key it came under. For
                        // example, {A:[m1,m2], B:[m3]} becomes [m1,m2,m3] with serials A, A and B,
                        // in the map's iteration order.
                        for(Map.Entry<String, List<DeviceSwitchStatusModel>> entry : entries) {
                            List<DeviceSwitchStatusModel> value = entry.getValue();
                            for (DeviceSwitchStatusModel model : value) {
                                model.setDeviceSerial(entry.getKey());
                                deviceSwitchStatusModels.add(model);
                            }
                        }
                    }

                    // An empty map gives an empty list, but a non-200 code, a null body or any
                    // exception gives null; a null map throws at entrySet, so it also ends in
                    // null.
                    return deviceSwitchStatusModels;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static SaasDeviceMetaDto getSaasDeviceMetaDto(final String deviceSerial) {
        try {
            DeviceSimpleRequest request = new DeviceSimpleRequest();
            request.deviceSerial = deviceSerial;
            // This POST carries no headers from getHeaderMap, and it also requires succeed() on
            // the body before returning data.
            Response<BaseResponse<SaasDeviceMetaDto>> execute = RetrofitFactory.getInstance().getService(DeviceListApi.class).requestMetaData(request).execute();
            if (execute.code() == 200) {
                BaseResponse<SaasDeviceMetaDto> response = execute.body();
                if (response != null && response.succeed()) {
                    return response.data;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 分享设备需要删除的接口
     */
    public static Observable<BaseResponse> deleteDevice(String deviceSerial) {
        DeviceSimpleRequest request = new DeviceSimpleRequest();
        request.deviceSerial = deviceSerial;
        // The request is sent only when the returned Observable is subscribed.
        return RetrofitFactory.getInstance().getService(DeviceListApi.class).deleteDevice(request);
    }

    /**
     * 分享设备需要删除的接口
     */
    public static Observable<Boolean> deleteDeviceObservable(final String deviceSerial) {
        return deleteDevice(deviceSerial).map(new Function<BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NotNull BaseResponse baseResponse) throws Exception {
                // Network and HTTP errors arrive as onError. False means the server answered but
                // succeed() was false.
                return baseResponse.succeed();
            }
        });
    }

    /**
     * 编辑CT设备昵称
     *
     * @param deviceSerial deviceSerial
     * @param name         deviceName
     */
    public static Observable<Boolean> modifyDeviceName(String deviceSerial, String name) {
        ModifyDeviceNameRequest request = new ModifyDeviceNameRequest();
        request.setDeviceName(name);
        request.setDeviceSerial(deviceSerial);
        // Uses the same success mapping as deleteDeviceObservable.
        return RetrofitFactory.getInstance().getService(DeviceListApi.class).modifyDeviceName(request).map(new Function<BaseResponse, Boolean>() {
            @Override
            public Boolean apply(@NotNull BaseResponse baseResponse) throws Exception {
                return baseResponse.succeed();
            }
        });
    }

    /**
     * 编辑设备昵称
     */
    public static void updateResourceInfoName(UpdateResourceInfoNameRequest request, YsCallback<BaseResponse> callback) {
        // The call starts at once on the io scheduler and reports to callback on the main thread.
        // The resourceId goes into the path and, together with name, into the body.
        OpenSdkFactory.getInstance().getService(DeviceListApi.class).updateResourceInfoName(request.resourceId,request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback);
    }


}
