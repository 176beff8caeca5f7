/*
 * Lists the native actions that the React Native side can ask the host app for. These include
 * opening native pages for sharing, upgrades, settings, and cloud and storage services, deleting
 * or transferring devices, and renaming devices, cameras and detectors. Methods with a result take
 * a React Native bridge Callback, not the Callback from the data.http package.
 * DeviceInterface.getSettingInterface supplies the instance.
 */
package com.videogo.ysmp.api;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

@SuppressWarnings({"DefaultAnnotationParam", "unused"})
public interface DeviceSettingsInterface {

        // Deprecated; it takes only an int event id, unlike DcLogger's string-based onEvent.
        @Deprecated
        void dclogAction(int eventId);

        // Here the channel is an int localIndex, whereas DeviceInterface passes localIndex as a
        // String.
        void invokeNativeQuitSharing(String deviceSerial, int localIndex);

        void invokeNativeDeleteDevice(String deviceSerial);

        /**
         * rn 调用原生升级入口
         */
        void invokeNativeUpgradeDevice(String deviceSerial, String appServiceName);

        /**
         * rn 调用原生ble升级入口
         */
        void invokeBleDeviceUpgrade(String deviceSerial, String appServiceName);


        // channelNo is an int here, as in the sharing methods below.
        void openMoreSetting(String deviceSerial, int channelNo);

        /**
         * 原生微信分享页面
         */
        void openWechatShare(String deviceSerial, int channelNo);

        /**
         * 原生好友分享页面
         */
        void openFriendShareWithCamera(String deviceSerial, int channelNo, ReadableMap param);

        /**
         * 原生二维码分享页面
         */
        void openQRCodeShare(String deviceSerial, int channelNo);


        void openAddShareVC(String deviceSerial);

        void changeCameraNameByDeviceSerial(String deviceSerial, int channelNo, String cameraName);

        // This Callback is com.facebook.react.bridge.Callback, which React Native lets an
        // implementation invoke at most once.
        void switchVideoEncryption(String deviceSerial, Callback callback);

        void loadCoverMode(String deviceSerial, int cameraId, Callback callback);


        void PIRSetting(String deviceSerial, int what);


        void pushHACDefencePlanSetting(String deviceSerial);

        void pushDefencePlanSetting(String deviceSerial, Callback callback);

        void pushAlarmToneSetting(String deviceSerial);

        /**
         * @param extra 构建原生使用
         */
        void pushDeviceOfflineHelp(String deviceSerial, int extra);

        void showWifiSetting(String deviceSerial);

        void showCloudService(String deviceSerial, int cameraId);

        void showDiskStorage(String deviceSerial);

        void editDeviceName(String deviceSerial);

        void changePassword(String deviceSerial);

        void detectArea(String deviceSerial, String model);

        void showFeatureCard(String deviceSerial);

        void deviceToDesktopWithItemInfo(ReadableMap itemInfo);

        void openTransferDevice(String deviceSerial);

        // Takes a detector id in addition to the serial and answers through the bridge Callback.
        void reloadDetectorInfo(String deviceSerial, String detectorId, Callback callback);

        void getDetectAreaByAreaInfoDic(String areaInfoStr, Callback callback);

        void editDetectorName(String detectorId, String detectorName);

        void openBuyProlongService(String deviceSerial);

        void startServiceTelRN(int cameraId);

        void loadProlongServiceRedPointFlag(String deviceSerial, Callback callback);

        void removeProlongServiceRedPointFlag(String deviceSerial);

        void openSystemPermissionSettingDialog();

        void deviceAccessParseCollectionEncryptSource(String deviceSerial, String uuid, String htmlString, int status, int authType, int codeType, Callback callback);

        void openDeviceCoverSetting(String deviceserial, ReadableMap readableMap);

        /**
         * 同步原生设备信息给 RN 端
         */
        void syncNativeDeviceInfoWithRN(String deviceInfo);
}
