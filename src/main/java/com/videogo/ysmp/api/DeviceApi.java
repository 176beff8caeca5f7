package com.videogo.ysmp.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.videogo.ysmp.data.http.Callback;
import com.videogo.ysmp.data.http.api.FeatureApi;
import com.videogo.ysmp.data.http.model.DataWrapper;

/**
 * This static facade forwards each call unchanged to FeatureApi. It checks no arguments and fills
 * in no defaults, so null or empty values such as resourceId reach FeatureApi exactly as given.
 */
@SuppressWarnings({"DefaultAnnotationParam", "deprecation"})
public class DeviceApi {


    /**
     * 设置设备功能动作（调用命令型、事件型功能）
     *
     * @param deviceSerial 设备序列号
     * @param resourceId   空则默认为""
     * @param actionId     功能ID 如 CommandTopic
     * @param actionBody   请求体,可能根据不同功能ID而变化
     * @param localIndex   通道号
     * @param cb           回调
     */
    public static void setAction(@NonNull String deviceSerial, String resourceType, @Nullable String resourceId,
                                 @NonNull String actionId, String localIndex, Object actionBody,
                                 Callback<DataWrapper> cb) {
        // Several adjacent parameters are Strings, so a swapped argument still compiles. Keep this
        // order matched to the parameter list when editing.
        FeatureApi.setAction(deviceSerial, resourceType, resourceId, actionId, localIndex, actionBody, cb);
    }

    /**
     * 获取设备功能
     *
     * @param deviceSerial 设备序列号
     * @param resourceId   空则默认为""
     * @param featureId    功能ID 如NightVisionModeTopic
     * @param cb           回调
     */

    public static void getFeature(@NonNull String deviceSerial, String resourceType, @Nullable String resourceId,
                                  @NonNull String featureId, String localIndex, Callback<DataWrapper<Object>> cb) {
        // This overload carries both resourceType/resourceId and localIndex. The result arrives
        // only through cb, and nothing is returned.
        FeatureApi.getFeature(deviceSerial, resourceType, resourceId, featureId, localIndex, cb);

    }

    /**
     * 设置设备功能（配置型功能）
     *
     * @param deviceSerial  设备序列号
     * @param resourceId    空则默认为""
     * @param featureId     功能ID 如NightVisionModeTopic
     * @param localIndex    通道号
     * @param featureValues 功能值
     * @param cb            回调
     */

    public static void putFeature(@NonNull String deviceSerial, String resourceType, @Nullable String resourceId,
                                  @NonNull String featureId, String localIndex, Object featureValues,
                                  Callback<DataWrapper> cb) {
        // featureValues is passed as a plain Object. Its shape depends on featureId and is not
        // checked here.
        FeatureApi.putFeature(deviceSerial, resourceType, resourceId, featureId, localIndex, featureValues, cb);
    }

    /**
     * 获取设备功能（属性型功能）
     *
     * @param deviceSerial 设备序列号
     * @param resourceId   空则默认为""
     * @param cb           回调
     */
    @Deprecated
    public static void getFeature(@NonNull String deviceSerial, String resourceType, @Nullable String resourceId, Callback<DataWrapper<Object>> cb) {
        // This is the deprecated form without featureId or localIndex. Prefer the six-argument
        // getFeature.
        FeatureApi.getFeature(deviceSerial, resourceType, resourceId, cb);
    }


    /**
     * 调用设备功能（调用命令型功能）
     *
     * @param deviceSerial 设备序列号
     * @param param        指令
     **/
    @Deprecated
    public static void setAction(@NonNull String deviceSerial, @NonNull String param, @NonNull Callback<DataWrapper> cb) {
        // This is the legacy form: the whole command is passed as one preformatted string instead
        // of separate ids and body.
        FeatureApi.setAction(deviceSerial, param, cb);
    }


    /**
     * 设置设备功能（配置型功能）
     *
     * @param deviceSerial  设备序列号
     * @param featureValues 属性值
     */
    @Deprecated
    public static void putFeatures(@NonNull String deviceSerial, @NonNull String featureValues, @NonNull Callback<DataWrapper> cb) {
        // This is the legacy form: all values are passed as one preformatted string instead of a
        // featureId plus an Object value.
        FeatureApi.putFeatures(deviceSerial, featureValues, cb);
    }

    /**
     * 获取设备功能（属性型功能）
     *
     * @param deviceSerial 设备序列号
     * @param featureId    属性ID
     */
    public static void getFeature(@NonNull String deviceSerial, @NonNull String featureId, @NonNull Callback<DataWrapper<Object>> cb) {
        // Unlike the four-argument overload, this one is not deprecated. It takes only the serial
        // and featureId, with no resource or channel.
        FeatureApi.getFeature(deviceSerial, featureId, cb);
    }

}
