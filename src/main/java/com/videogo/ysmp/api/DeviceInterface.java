/*
 * Declares what the host app provides about devices: device, resource and group lookups, plus
 * feature, action and event reads, device operations, and BLE and WiFi status. Server lookups
 * answer through a Callback<String>, while local lookups return a JSON string synchronously.
 * Several defaults pass this instance and their arguments to static helpers in
 * DeviceInterfaceDefaults; the other defaults either throw or do nothing until overridden.
 * LocalProfile pairs profile JSON text with values text and merges them into one JSONObject.
 * getSettingInterface supplies the DeviceSettingsInterface.
 */
package com.videogo.ysmp.api;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.SuccessCallback;
import com.videogo.ysmp.data.model.EntryConfigInfo;

import java.util.List;

import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备列表相关接口
 */
@SuppressWarnings({"DefaultAnnotationParam", "unused"})
public interface DeviceInterface {

    /**
     * 查询设备信息(服务端)
     *
     * @param deviceSerial 设备序列号
     * @param callback     设备信息JSON
     */
    void getDeviceInfoFromServer(String deviceSerial, @NonNull Callback<String> callback);

    /**
     * 查询设备信息(本地SDK)
     *
     * @param deviceSerial 设备序列号
     * @return 设备信息JSON
     */
    String getDeviceInfoFromLocal(String deviceSerial);

    /**
     * 将设备信息保存到本地
     */
    void saveDeviceInfoToLocal(String deviceInfo);

    /**
     * 批量查询设备资源列表(包含所有通道)(服务端)
     *
     * @param deviceSerials 设备序列号列表 （逗号分隔）
     * @param callback      资源列表JSON
     */
    void getResourceInfoList(@Size(min = 1) String deviceSerials, @NonNull Callback<String> callback);

    /**
     * 查询设备资源(本地缓存)
     *
     * @param deviceSerial 设备序列号
     * @param resourceId   通道号
     * @return 资源信息JSON
     */
    @Deprecated
    String getResourceInfoFromLocal(String deviceSerial, String resourceId);

    /**
     * 查询设备资源(本地缓存)
     *
     * @param deviceSerial 设备序列号
     * @param resourceId   资源id
     * @param localIndex   通道号
     * @return 资源信息JSON
     */
    String getResourceInfoFromLocal(String deviceSerial, String resourceId, String localIndex);

    /**
     * 批量查询设备资源列表(本地缓存,包含所有通道,所属当前用户)
     *
     * @param deviceSerials 设备序列号(分隔)
     * @return 资源列表JSON
     */
    String getResourceInfoListFromLocal(String deviceSerials);

    /**
     * 查询分组信息(服务端)
     */
    String getGroupInfo(String groupId, int groupType);

    /**
     * 查询分组信息(服务端)
     */
    @Deprecated
    String getGroupInfo(@NonNull String groupId, @NonNull String groupType);

    /**
     * 查询分组信息(服务端)
     */
    String getGroupInfo(String groupId, String groupType, String extra);

    /**
     * 查询分组信息(服务端)
     *
     * @return 分组信息JSON
     */
    String getGroups();

    /**
     * 获取设备模型抽象层文件
     *
     * @param productFileName 存放当前模块JSON的name
     */
    LocalProfile getLocalProfile(String productFileName);

    // If this is not overridden, every call throws UnsupportedOperationException, so callers need
    // an implementation that supports feature reads.
    @Deprecated
    default JSONObject getFeatureValue(@NonNull String deviceSerial, String resourceId) {
        throw new UnsupportedOperationException();
    }

    // Same rule as the deprecated form: without an override, every call throws
    // UnsupportedOperationException.
    default JSONObject getFeatureValue(@NonNull String deviceSerial, String localIndex, @NonNull String featureKey) {
        throw new UnsupportedOperationException();
    }

    // Write counterpart to getFeatureValue, keyed by serial, channel index and feature key. It has
    // no return value or callback, so it cannot report a failure.
    void updateFeatureValue(String deviceSerial, String localIndex, String featureKey, Object value);

    // Deprecated bulk form; getAction below narrows the lookup to one actionId.
    @Deprecated
    JSONObject getActions(@NonNull String deviceSerial, String localIndex);

    JSONObject getAction(@NonNull String deviceSerial, String localIndex, @NonNull String actionId);

    JSONObject getEvent(@NonNull String deviceSerial, String localIndex, @NonNull String eventId);

    // Deprecated bulk form of getEvent, which takes a single eventId.
    @Deprecated
    JSONObject getEvents(@NonNull String deviceSerial, String localIndex);

    /**
     * 查询设备引导配置项(服务端)
     *
     * @param deviceSerial 设备序列号
     */
    EntryConfigInfo getEntryConfigInfo(String deviceSerial);

    /**
     * 关联当前用户和设备
     *
     * @param deviceSerial 设备序列号
     */
    void addDevice(String deviceSerial);

    /**
     * 判断设备wifi是否在线
     */
    default boolean isWifiConnected(String deviceSerial) {
        // The default forwards this instance and the serial to DeviceInterfaceDefaults; override
        // it to answer from the host app directly.
        return DeviceInterfaceDefaults.$default$isWifiConnected(this, deviceSerial);
    }

    /**
     * 判断设备蓝牙是否在线
     */
    default boolean isBleOnline(String deviceSerial) {
        // Forwards to DeviceInterfaceDefaults in the same way as isWifiConnected.
        return DeviceInterfaceDefaults.$default$isBleOnline(this, deviceSerial);
    }

    /**
     * 判断设备蓝牙是否连接
     */
    default boolean isBleConnected(String deviceSerial) {
        return DeviceInterfaceDefaults.$default$isBleConnected(this, deviceSerial);
    }

    /**
     * 重新加载分组
     */
    void reloadGroup(ReadableMap params);

    /**
     * 分享设备
     */
    void shareDevice(String deviceSerial, String shareOrderInfo);

    /**
     * 编辑资源名称
     *
     * @param cameraSerial 设备序列号
     * @param cameraName   资源名称
     * @param callback     是否修改成功
     */
    @Deprecated
    void editResourceName(String cameraSerial, String resourceId, @NonNull String cameraName, @NonNull Callback<Boolean> callback);

    /**
     * 编辑资源名称
     *
     * @param cameraSerial 设备序列号
     * @param localIndex   资源id
     * @param cameraName   资源名称
     * @param callback     是否修改成功
     */
    void editResourceName(String cameraSerial, String resourceId, String localIndex, @NonNull String cameraName, @NonNull Callback<Boolean> callback);

    // The result arrives as a string through the Callback, like the other server queries in this
    // interface.
    void getSubDevicesList(String deviceSerial, @NonNull Callback<String> callback);

    /**
     * 根据产品分类获取设备列表
     *
     * @param productCategory 产品分类
     * @return 设备列表
     */
    default JSONArray getDeviceListByDeviceType(String productCategory) {
        // The default delegates to DeviceInterfaceDefaults with the product category.
        return DeviceInterfaceDefaults.$default$getDeviceListByDeviceType(this, productCategory);
    }

    /**
     * 查询资源的预览信息(预览音频相关)
     *
     * @param cameraSerial 设备序列号
     * @param resourceId   资源id
     * @param callback     回调
     */
    default void getResourceForPreviewEIb(String cameraSerial, String resourceId, @Nullable String localIndex, @NonNull SuccessCallback<PreivewResourceInfo> callback) {

    }

    // Result type of getResourceForPreviewEIb: one device serial and its list of virtual
    // resources.
    interface PreivewResourceInfo {
        String getDeviceSerial();

        List<VirtualResourceInfo> list();
    }

    // Identifies one virtual resource by local index, identifier and channel number.
    interface VirtualResourceInfo {
        String getLocalIndex();

        String getIdentifier();

        int getChannelNo();
    }

    /**
     * 拓展导购/扫码/安防等条件信息
     */
    default boolean extendCondition(String deviceSerial, String key, String value, String extra) {
        // The default forwards all four strings unchanged to DeviceInterfaceDefaults.
        return DeviceInterfaceDefaults.$default$extendCondition(this, deviceSerial, key, value, extra);
    }

    // Hands out the settings actions for a given React application context.
    DeviceSettingsInterface getSettingInterface(ReactApplicationContext reactContext);

    // Keeps profile and values as raw strings and parses them only in toJson, so invalid JSON is
    // stored without any error.
    class LocalProfile {
        public String profile;

        public String values;

        /**
         * A null or empty values string is stored as "{}", so toJson parses it to an empty object;
         * profile is stored as given.
         */
        public LocalProfile(String profile, @Nullable String values) {
            this.profile = profile;
            if (values == null || values.equals("")) {
                this.values = "{}";
            } else {
                this.values = values;
            }
        }

        /**
         * Parses both strings and nests them: for example, profile "{\"a\":1}" with values null
         * gives {"profile":{"a":1},"values":{}}.
         */
        public JSONObject toJson() {
            try {
                JSONObject obj = new JSONObject();
                JSONObject valueJSONObj = new JSONObject(this.values);
                JSONObject profileJSONObj = new JSONObject(this.profile);
                obj.put("profile", profileJSONObj);
                obj.put("values", valueJSONObj);
                return obj;
            } catch (JSONException e) {
                return new JSONObject();
            }
        }
    }
}
