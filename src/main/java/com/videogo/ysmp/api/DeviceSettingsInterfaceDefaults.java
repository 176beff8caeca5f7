/*
 * Fallback bodies for DeviceSettingsInterface. All but one do nothing beyond calling
 * notImplemented, which shows a debug toast with a fixed message, so each unhandled action shows
 * up as a toast. The interface instance and every argument are ignored. Methods that take a
 * Callback never invoke it, so a caller waiting on that callback gets nothing back. The BLE
 * upgrade entry is the exception and returns with no toast at all.
 */
package com.videogo.ysmp.api;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.util.DebugToast;

public final class DeviceSettingsInterfaceDefaults {
    /**
     * rnKey is ignored, so no native device info reaches the RN side.
     */
    public static void $default$syncNativeDeviceInfoWithRN(DeviceSettingsInterface deviceSettingsInterface, String rnKey) {
        notImplemented();
    }

    /**
     * The callback is never invoked here, so a caller waiting on it for detector data gets no
     * reply.
     */
    public static void $default$reloadDetectorInfo(DeviceSettingsInterface deviceSettingsInterface, String rnKey, String deviceSerial, Callback callback) {
        notImplemented();
    }

    public static void $default$pushHACDefencePlanSetting(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    /**
     * Like every callback-taking entry in this class, it returns without calling back, so a caller
     * must not block on a result.
     */
    public static void $default$pushDefencePlanSetting(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, Callback callback) {
        notImplemented();
    }

    public static void $default$pushDeviceOfflineHelp(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, int channnelNo) {
        notImplemented();
    }

    /**
     * All seven parameters, including the encrypted payload and the timing values, are ignored,
     * and the callback is never called, so no parsed result is produced.
     */
    public static void $default$deviceAccessParseCollectionEncryptSource(DeviceSettingsInterface deviceSettingsInterface, String vsn, String did, String rdata, int requestDeviceVersion, int needTimeStamp, int timeSpan, Callback callback) {
        notImplemented();
    }

    public static void $default$pushAlarmToneSetting(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    /**
     * callbackKey is a Callback despite its name, and it is never invoked.
     */
    public static void $default$loadCoverMode(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, int channelNo, Callback callbackKey) {
        notImplemented();
    }

    public static void $default$openDeviceCoverSetting(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, ReadableMap coverType) {
        notImplemented();
    }

    public static void $default$changeCameraNameByDeviceSerial(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, int channelNo, String channelName) {
        notImplemented();
    }

    public static void $default$openFriendShareWithCamera(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, int channelNo, ReadableMap params) {
        notImplemented();
    }

    public static void $default$openWechatShare(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, int channelNo) {
        notImplemented();
    }

    public static void $default$openQRCodeShare(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, int channelNo) {
        notImplemented();
    }

    public static void $default$openAddShareVC(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    /**
     * No sharing is ended; the toast is the only effect.
     */
    public static void $default$invokeNativeQuitSharing(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, int channelNo) {
        notImplemented();
    }

    public static void $default$openBuyProlongService(DeviceSettingsInterface deviceSettingsInterface, String deviceNameTip) {
        notImplemented();
    }

    public static void $default$openTransferDevice(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    /**
     * No device is deleted; the call only produces the toast.
     */
    public static void $default$invokeNativeDeleteDevice(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    public static void $default$changePassword(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    public static void $default$detectArea(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, String deviceName) {
        notImplemented();
    }

    /**
     * No area is computed from AreaInfo, and the callback stays uncalled.
     */
    public static void $default$getDetectAreaByAreaInfoDic(DeviceSettingsInterface deviceSettingsInterface, String AreaInfo, Callback callback) {
        notImplemented();
    }

    public static void $default$editDetectorName(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, String deviceId) {
        notImplemented();
    }

    public static void $default$editDeviceName(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    /**
     * No red-point flag is loaded and the callback is never called, so the flag stays unknown to
     * the caller.
     */
    public static void $default$loadProlongServiceRedPointFlag(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, Callback callback) {
        notImplemented();
    }

    public static void $default$openMoreSetting(DeviceSettingsInterface deviceSettingsInterface, String rnKey, int channelNo) {
        notImplemented();
    }

    public static void $default$PIRSetting(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, int channelNo) {
        notImplemented();
    }

    /**
     * Marked deprecated, yet it still goes through notImplemented, so a call stays visible as a
     * toast.
     */
    @Deprecated
    public static void $default$dclogAction(DeviceSettingsInterface deviceSettingsInterface, int action) {
        notImplemented();
    }

    /**
     * The encryption state is neither changed nor reported, and the callback is not invoked.
     */
    public static void $default$switchVideoEncryption(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, Callback callback) {
        notImplemented();
    }

    public static void $default$showDiskStorage(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    public static void $default$showWifiSetting(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    public static void $default$invokeNativeUpgradeDevice(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, String deviceId) {
        notImplemented();
    }

    public static void $default$showCloudService(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, int CloudType) {
        notImplemented();
    }

    public static void $default$showFeatureCard(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    /**
     * Takes only the interface instance and opens no dialog.
     */
    public static void $default$openSystemPermissionSettingDialog(DeviceSettingsInterface deviceSettingsInterface) {
        notImplemented();
    }

    public static void $default$startServiceTelRN(DeviceSettingsInterface deviceSettingsInterface, int channelNo) {
        notImplemented();
    }

    public static void $default$removeProlongServiceRedPointFlag(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial) {
        notImplemented();
    }

    /**
     * The only method here that skips notImplemented: an upgrade request returns silently, with no
     * toast and no effect.
     */
    public static void $default$invokeBleDeviceUpgrade(DeviceSettingsInterface deviceSettingsInterface, String deviceSerial, String url, String hardCode) {
    }

    /**
     * The info map is never read.
     */
    public static void $default$deviceToDesktopWithItemInfo(DeviceSettingsInterface deviceSettingsInterface, ReadableMap info) {
        notImplemented();
    }

    /**
     * Public so other code can reuse the same fixed-message debug toast; whether the toast
     * actually appears is decided inside DebugToast.
     */
    public static void notImplemented() {
        DebugToast.show("该方法未实现");
    }
}
