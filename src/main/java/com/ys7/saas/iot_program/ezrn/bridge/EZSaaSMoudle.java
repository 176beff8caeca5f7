/*
 * Exposes native Android actions to React Native JavaScript: opening the base-station Wi-Fi
 * configuration screen, reading a cached device image, deleting and renaming devices through
 * network calls, opening web pages for repair and cleaning history, and broadcasting a
 * base-station connection result. Modules are cached per ReactApplicationContext through
 * getInstance and dropped again when that context's Catalyst instance is destroyed. The
 * network-backed methods run their request on the IO scheduler and switch back to the main thread
 * for dialogs, toasts and the local DeviceRepository update. They answer JavaScript with a JSON
 * string carrying result 1 or 0. The Wi-Fi configuration flow keeps its callback in a field, so
 * that configNetCallback, called later, can hand the chosen credentials back.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.event.OnlineCheckEvent;
import com.ys7.saas.common.core.ui.widget.WaitingDialog;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.request.DeviceSimpleRequest;
import com.ys7.saas.home_sdk.http.data.HomeDataCenter;
import com.ys7.saas.iot_program.R;
import com.ys7.saas.iot_program.SaasRNModule;
import com.ys7.saas.iot_program.data.network.DeviceNetRepository;
import com.ys7.saas.iot_program.data.repository.DeviceRepository;
import com.ys7.saas.iot_program.models.DeviceModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class EZSaaSMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    private static final String TAG = EZSaaSMoudle.class.getSimpleName();
    /**
     * Holds the module that the latest getInstance call looked up or created; it is shared by
     * every context and cleared on destroy only if it still points to the destroyed module.
     */
    private static EZSaaSMoudle INSTANCE;
    /**
     * One module per React context, so separate React hosts do not share the stored Wi-Fi
     * callback.
     */
    private static final Map<ReactApplicationContext, EZSaaSMoudle> INSTANCES = new HashMap<>();
    /**
     * Set by configNetBaseStationWithDeviceSerial and read by configNetCallback; a new
     * configuration request replaces any callback that is still pending.
     */
    private Callback configNetCallback;

    public EZSaaSMoudle(@NonNull @NotNull ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Returns the module registered for the given context, and creates and registers one on first
     * use; the static INSTANCE is overwritten by the map lookup on every call.
     */
    public static EZSaaSMoudle getInstance(ReactApplicationContext reactContext) {
        INSTANCE = INSTANCES.get(reactContext);
        if (INSTANCE == null) {
            synchronized (EZSaaSMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZSaaSMoudle(reactContext);
                    INSTANCES.put(reactContext, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    @NonNull
    @NotNull
    @Override
    public String getName() {
        // The simple class name is the name JavaScript uses to reach this module, so renaming the
        // class also changes the JavaScript-side name.
        return TAG;
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Removing the entry stops the static map from keeping the destroyed context and its
        // module reachable. INSTANCE is cleared only when it refers to this module, so a module
        // belonging to another live context stays in place.
        synchronized (EZSaaSMoudle.class) {
            INSTANCES.remove(getReactApplicationContext());
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @ReactMethod
    public void configNetBaseStationWithDeviceSerial(String deviceSerial, String token, Callback callback) {
        Activity activity = getCurrentActivity();
        // Without a foreground React activity nothing is launched, and the callback is neither
        // stored nor invoked.
        if (activity == null) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build("/linking/AutoWifiNetConfigActivity");
        // completion resolves the route path to its registered activity class and fills in the
        // destination that the next line reads.
        LogisticsCenter.completion(postcard);
        Class<?> target = postcard.getDestination();
        Intent intent = new Intent(activity, target);
        intent.putExtra("DEVICE_SERIAL", deviceSerial);
        intent.putExtra("SELECT_WIFI_TYPE", true);
        // The configuration screen gets the serial and the Wi-Fi-type flag as extras and is
        // started for a result with request code 1.
        activity.startActivityForResult(intent, 1);
        configNetCallback = callback;
    }

    /**
     * Sends the Wi-Fi credentials back to JavaScript as one JSON string. For example, ssid Home
     * and password pw1 give an object holding those two keys. Does nothing when no configuration
     * request has stored a callback.
     */
    public void configNetCallback(String ssid, String password) {
        if (configNetCallback == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            object.put("ssid", ssid);
            object.put("password", password);
            configNetCallback.invoke(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @ReactMethod
    public void getDeviceImage(String deviceSerial, int channelNo, Callback callback) {
        WritableMap writableMap = Arguments.createMap();
        // The value HomeDataCenter returns for this serial and channel is passed to JavaScript
        // under the key data, and the callback is invoked synchronously.
        writableMap.putString("data", HomeDataCenter.getDeviceImage(deviceSerial, channelNo));
        callback.invoke(writableMap);
    }

    @ReactMethod
    public void checkUserExist(String account, Callback callback) {

    }

    @ReactMethod
    public void inviteHomeMember(double id, String account, ReadableArray shareList, Callback callback) {

    }

    @ReactMethod
    public void cancelInviteById(double id, Callback callback) {

    }

    @ReactMethod
    public void queryMaintainListWithDeviceSerial(String deviceSerial, Callback callback) {

    }

    @ReactMethod
    public void repaireDevice(ReadableMap readableMap) {
        // Returns silently when the map is missing or has no deviceSerial key, so no page opens.
        if (readableMap == null) {
            return;
        }
        if (!readableMap.hasKey("deviceSerial")) {
            return;
        }
        String deviceSerial = readableMap.getString("deviceSerial");
        // Only deviceName goes through Uri.encode, so a name such as Gate A becomes Gate%20A in
        // the query; the serial is appended as given.
        String path = "/saasBs1H5/deviceRepair?deviceSerial=" + deviceSerial + "&deviceName=" + Uri.encode(readableMap.getString("deviceName"));
        // The relative H5 path is joined to the host from HttpCache and handed to the navigator
        // registered with SaasRNModule.
        SaasRNModule.getNavigatorInterface().navigateTo(HttpCache.getInstance().getHost() + path);
    }

    @ReactMethod
    public void moveHomeDevice(double groupId, ReadableArray devices, Callback callback) {

    }

    @ReactMethod
    public void modifyHomeMember(String payload, Callback callback) {

    }

    @ReactMethod
    public void getHomeMemberList(double familyId, Callback callback) {

    }

    @ReactMethod
    public void getHomeMemberInfo(double familyId, double memberId, Callback callback) {

    }

    @ReactMethod
    public void getHomeLimitConfig(Callback callback) {

    }

    @ReactMethod
    public void createHomeFamily(String familyname, ReadableArray userAccounts, Callback callback) {

    }

    @ReactMethod
    public void modifyHomeFamily(double familyId, String familyname, Callback callback) {

    }

    @ReactMethod
    public void deleteHomeFamily(double familyId, Callback callback) {

    }

    @ReactMethod
    public void quitHomeFamily(double familyId, Callback callback) {

    }

    @ReactMethod
    public void getHomeFamilyList(Callback callback) {

    }

    @ReactMethod
    public void openNetLTEPage(ReadableMap readableMap) {
        if (readableMap == null) {
            return;
        }
        if (!readableMap.hasKey("deviceSerial")) {
            return;
        }
        String deviceSerial = readableMap.getString("deviceSerial");
        // The activity comes from LifecycleList rather than from the React context's current
        // activity, and the waiting dialog is shown over it.
        Activity activity = LifecycleList.getCurrentActivity();
        WaitingDialog.showWaitingDialog(activity, "", false);
        new DeviceSimpleRequest().deviceSerial = deviceSerial;
    }

    @ReactMethod
    public void deleteHomeGroup(double id, Callback callback) {

    }

    @ReactMethod
    public void modifyHomeGroup(double id, String name, Callback callback) {

    }

    @ReactMethod
    public void deleteMember(ReadableArray users, Callback callback) {
    }

    @ReactMethod
    public void getHomeDeviceListByFamilyId(double familyId, Callback callback) {

    }

    @ReactMethod
    public void createHomeGroup(double familyId, String groupName, Callback callback) {

    }

    @ReactMethod
    public void getNewApConfigToken(Callback callback) {
    }

    @ReactMethod
    public void invokeSaaSNativeDeleteDevice(String deviceSerial, Callback callback) {
        Activity activity = LifecycleList.getCurrentActivity();
        // Returns without invoking the callback when no activity is in the foreground, so
        // JavaScript gets no result in that case.
        if (activity == null) {
            return;
        }

        WaitingDialog.showWaitingDialog(activity, "", false);
        // The delete request runs on the IO scheduler, and its results are observed on the main
        // thread, so the dialog, toast and callback code below runs on the main thread.
        DeviceNetRepository.deleteDeviceObservable(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull Boolean deleted) {
                        // The dialog is dismissed before branching, so both outcomes close it.
                        WaitingDialog.dismissWaitingDialog(activity);
                        if (deleted) {
                            ToastUtils.toast(R.string.ys_iamges_detail_delete_file_seccess);
                            // The local DeviceRepository entry is removed only after the server
                            // reports success, which keeps the cached list in step with the
                            // server.
                            DeviceRepository.deleteDevice(deviceSerial);
                            // Results reach JavaScript as a JSON string, not a map: result 1 on
                            // success and 0 otherwise.
                            callback.invoke("{\"result\":1}");
                        } else {
                            callback.invoke("{\"result\":0}");
                            ToastUtils.toast(R.string.ys_del_quickly_locate_failed);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // A failed request is reported like a refused delete, with result 0, and
                        // it still closes the dialog.
                        e.printStackTrace();
                        ToastUtils.toast(R.string.ys_del_quickly_locate_failed);
                        callback.invoke("{\"result\":0}");
                        WaitingDialog.dismissWaitingDialog(activity);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @ReactMethod
    public void openSingleDeviceCleanHistory(String deviceSerial, String deviceName, Callback callback) {
        // deviceName is percent-encoded before it joins the query, and the page opens on the host
        // from HttpCache.
        String path = "/saasBs1H5/deviceGroup/deviceOverview/singleDeviceHistory?deviceSerial=" + deviceSerial + "&deviceName=" + Uri.encode(deviceName);
        SaasRNModule.getNavigatorInterface().navigateTo(HttpCache.getInstance().getHost() + path);
        // The callback fires right after navigation is requested, with no arguments and without
        // waiting for the page.
        callback.invoke();
    }

    @ReactMethod
    public void updateSaaSNativeDeviceName(String deviceSerial,String deviceName, Callback callback) {
        Activity activity = LifecycleList.getCurrentActivity();
        // As in the delete flow, a missing foreground activity ends the call without any answer to
        // JavaScript.
        if (activity == null) {
            return;
        }

        WaitingDialog.showWaitingDialog(activity, "", false);
        DeviceNetRepository.modifyDeviceName(deviceSerial,deviceName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull Boolean renamed) {
                        WaitingDialog.dismissWaitingDialog(activity);
                        if (renamed) {
                            ToastUtils.toast(R.string.ys_del_quickly_locate_modify_success);
                            // The cached model is renamed and written back only if
                            // DeviceRepository already holds this serial; a missing entry is
                            // skipped, but JavaScript still gets result 1.
                            DeviceModel deviceModel = DeviceRepository.getDeviceInfo(deviceSerial);
                            if (null != deviceModel) {
                                deviceModel.name = deviceName;
                                DeviceRepository.addOrUpdate(deviceModel);
                            }
                            callback.invoke("{\"result\":1}");

                        } else {
                            callback.invoke("{\"result\":0}");
                            ToastUtils.toast(R.string.ys_del_quickly_locate_modify_failed);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // Network errors give result 0 and the failure toast, then close the
                        // dialog.
                        e.printStackTrace();
                        callback.invoke("{\"result\":0}");
                        ToastUtils.toast(R.string.ys_del_quickly_locate_modify_failed);
                        WaitingDialog.dismissWaitingDialog(activity);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @ReactMethod
    public void syncBaseStationConnectResult(boolean isConnected, String deviceSerial, Callback callback) {
        // Subscribers of OnlineCheckEvent on the default EventBus receive only the connection
        // flag, and the callback is invoked right after posting, with no arguments.
        EventBus.getDefault().post(new OnlineCheckEvent(isConnected));
        callback.invoke();
    }
}
