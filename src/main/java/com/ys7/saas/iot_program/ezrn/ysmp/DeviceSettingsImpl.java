/*
 * Implements the mini-program settings interface by forwarding seven actions to the host's RN
 * bridge modules, each fetched through getInstance with the one stored React context. Every other
 * action calls unsupported, which only shows a toast. Arguments and callbacks handed to those
 * other actions are never read. So an action whose callback a caller waits on gets no reply from
 * this class. Adding support means replacing an unsupported call with a forward to a module that
 * offers the action.
 */
package com.ys7.saas.iot_program.ezrn.ysmp;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.DeviceSettingsInterface;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNCommonMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNDeviceAddMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNDeviceDataMoudle;
import com.ys7.saas.iot_program.ezrn.bridge.EZRNDeviceUIMoudle;

/**
 * Native settings actions of the mini programs. Actions the host's RN modules offer go to those
 * modules of the same React context; the others are not supported by this app and say so.
 */
public class DeviceSettingsImpl implements DeviceSettingsInterface {
    /**
     * Passed to every getInstance call, so each forwarded action reaches the module instance
     * getInstance returns for this context.
     */
    private final ReactApplicationContext reactContext;

    public DeviceSettingsImpl(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /**
     * Shared reply for actions the app does not handle: it shows a toast and does nothing else,
     * leaving the caller's arguments unused.
     */
    private void unsupported() {
        ToastUtils.toast("暂不支持");
    }

    @Override
    public void dclogAction(int eventId) {
        // Analytics events go to the common module with the event id unchanged.
        EZRNCommonMoudle.getInstance(reactContext).dclogAction(eventId);
    }

    @Override
    public void invokeNativeDeleteDevice(String deviceSerial) {
        // Deletion is handed to the data module; this class does not update any state of its own.
        EZRNDeviceDataMoudle.getInstance(reactContext).invokeNativeDeleteDevice(deviceSerial);
    }

    @Override
    public void openMoreSetting(String deviceSerial, int channelNo) {
        // More settings, alarm tone and feature card all go to the UI module with the same serial.
        EZRNDeviceUIMoudle.getInstance(reactContext).openMoreSetting(deviceSerial, channelNo);
    }

    @Override
    public void pushAlarmToneSetting(String deviceSerial) {
        EZRNDeviceUIMoudle.getInstance(reactContext).pushAlarmToneSetting(deviceSerial);
    }

    @Override
    public void showFeatureCard(String deviceSerial) {
        EZRNDeviceUIMoudle.getInstance(reactContext).showFeatureCard(deviceSerial);
    }

    @Override
    public void showWifiSetting(String deviceSerial) {
        // Wi-Fi settings and offline help are handled by the device-add module rather than the UI
        // module.
        EZRNDeviceAddMoudle.getInstance(reactContext).showWifiSetting(deviceSerial);
    }

    @Override
    public void pushDeviceOfflineHelp(String deviceSerial, int extra) {
        // The add module takes the extra as a string, so the int is converted, e.g. 3 becomes "3".
        EZRNDeviceAddMoudle.getInstance(reactContext).pushDeviceOfflineHelp(deviceSerial, String.valueOf(extra));
    }

    /**
     * From here to the end, each action only shows the unsupported toast and ignores its
     * parameters.
     */
    @Override
    public void invokeNativeQuitSharing(String deviceSerial, int localIndex) {
        unsupported();
    }

    @Override
    public void invokeNativeUpgradeDevice(String deviceSerial, String appServiceName) {
        unsupported();
    }

    @Override
    public void invokeBleDeviceUpgrade(String deviceSerial, String appServiceName) {
        unsupported();
    }

    @Override
    public void openWechatShare(String deviceSerial, int channelNo) {
        unsupported();
    }

    @Override
    public void openFriendShareWithCamera(String deviceSerial, int channelNo, ReadableMap param) {
        unsupported();
    }

    @Override
    public void openQRCodeShare(String deviceSerial, int channelNo) {
        unsupported();
    }

    @Override
    public void openAddShareVC(String deviceSerial) {
        unsupported();
    }

    @Override
    public void changeCameraNameByDeviceSerial(String deviceSerial, int channelNo, String cameraName) {
        unsupported();
    }

    @Override
    public void switchVideoEncryption(String deviceSerial, Callback callback) {
        // The callback is dropped without being called, as in every unsupported method below that
        // takes one, so the caller receives no result.
        unsupported();
    }

    @Override
    public void loadCoverMode(String deviceSerial, int cameraId, Callback callback) {
        unsupported();
    }

    @Override
    public void PIRSetting(String deviceSerial, int what) {
        unsupported();
    }

    @Override
    public void pushHACDefencePlanSetting(String deviceSerial) {
        unsupported();
    }

    @Override
    public void pushDefencePlanSetting(String deviceSerial, Callback callback) {
        unsupported();
    }

    @Override
    public void showCloudService(String deviceSerial, int cameraId) {
        unsupported();
    }

    @Override
    public void showDiskStorage(String deviceSerial) {
        unsupported();
    }

    @Override
    public void editDeviceName(String deviceSerial) {
        unsupported();
    }

    @Override
    public void changePassword(String deviceSerial) {
        unsupported();
    }

    @Override
    public void detectArea(String deviceSerial, String model) {
        unsupported();
    }

    @Override
    public void deviceToDesktopWithItemInfo(ReadableMap itemInfo) {
        // The item info map is not read; no shortcut is created.
        unsupported();
    }

    @Override
    public void openTransferDevice(String deviceSerial) {
        unsupported();
    }

    @Override
    public void reloadDetectorInfo(String deviceSerial, String detectorId, Callback callback) {
        unsupported();
    }

    @Override
    public void getDetectAreaByAreaInfoDic(String areaInfoStr, Callback callback) {
        unsupported();
    }

    @Override
    public void editDetectorName(String detectorId, String detectorName) {
        unsupported();
    }

    @Override
    public void openBuyProlongService(String deviceSerial) {
        unsupported();
    }

    @Override
    public void startServiceTelRN(int cameraId) {
        unsupported();
    }

    @Override
    public void loadProlongServiceRedPointFlag(String deviceSerial, Callback callback) {
        unsupported();
    }

    @Override
    public void removeProlongServiceRedPointFlag(String deviceSerial) {
        unsupported();
    }

    @Override
    public void openSystemPermissionSettingDialog() {
        unsupported();
    }

    @Override
    public void deviceAccessParseCollectionEncryptSource(String deviceSerial, String uuid, String htmlString, int status, int authType, int codeType, Callback callback) {
        unsupported();
    }

    @Override
    public void openDeviceCoverSetting(String deviceserial, ReadableMap readableMap) {
        unsupported();
    }

    @Override
    public void syncNativeDeviceInfoWithRN(String deviceInfo) {
        // The device info string sent from RN is discarded after the toast.
        unsupported();
    }
}
