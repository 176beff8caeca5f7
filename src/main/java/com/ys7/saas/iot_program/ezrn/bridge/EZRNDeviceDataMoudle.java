/*
 * Exposes device and resource records to React Native under the module name EZRNDeviceDataMoudle.
 * Most JS calls read a DeviceModel or ResourceModel from DeviceRepository, serialise it with Gson
 * and pass the JSON string to a callback, with an empty string meaning not found or failed. A few
 * calls write back instead: they update a stored resource, rename a device, or delete a device
 * over the network and then locally. getInstance caches one module per ReactApplicationContext,
 * and onCatalystInstanceDestroy drops that entry so a reloaded context gets a new module. Two
 * lookups are posted to the main-thread handler, and the rest run on the thread the bridge calls
 * them on.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.ui.widget.WaitingDialog;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.iot_program.R;
import com.ys7.saas.iot_program.data.network.DeviceNetRepository;
import com.ys7.saas.iot_program.data.repository.DeviceRepository;
import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.ResourceModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * the device model which rn used.<br> 设备数据相关类
 */
public class EZRNDeviceDataMoudle extends ReactContextBaseJavaModule implements ActivityEventListener {
    private static final String TAG = "EZRNDeviceDataMoudle";

    /**
     * Module most recently returned by getInstance. Each call reassigns it from the INSTANCES
     * lookup, and destroy clears it only when it still points at the destroyed module.
     */
    private static EZRNDeviceDataMoudle INSTANCE;

    /**
     * Handler on the main looper, used to run some lookups and their callbacks on the UI thread.
     */
    private final Handler mHandler;

    private final ReactApplicationContext mReactContext;

    /**
     * Shared Gson for all serialisation here; toJson(null) yields the text null rather than
     * throwing.
     */
    private final Gson gson = new Gson();


    private String toJson(Object o) {
        return gson.toJson(o);
    }

    /**
     * Keyed by React context so each reloaded bridge gets its own module; inserts and removals
     * take the class lock.
     */
    private static final Map<ReactApplicationContext, EZRNDeviceDataMoudle> INSTANCES = new HashMap<>();

    //rn设备模块组件重置，销毁，重新绑定
    public static EZRNDeviceDataMoudle getInstance(ReactApplicationContext context) {
        // The map lookup decides the result, so a second context never receives the first
        // context's module even though INSTANCE is shared.
        INSTANCE = INSTANCES.get(context);
        if (INSTANCE == null) {
            synchronized (EZRNDeviceDataMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNDeviceDataMoudle(context);
                    INSTANCES.put(context, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    private EZRNDeviceDataMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
        // Registered so the module receives activity events; onCatalystInstanceDestroy unregisters
        // it.
        this.mReactContext.addActivityEventListener(this);
        mHandler = new Handler(Looper.getMainLooper());
    }

    @ReactMethod
    public void getAIResource(final String deviceSerial, final int localIndex, final Callback callback) {
        // The int index becomes a string key, e.g. 2 becomes "2"; both reads happen on the calling
        // thread.
        ResourceModel eibResourceModel = DeviceRepository.getEibResourceBySerial(deviceSerial, localIndex + "");
        DeviceModel deviceModel = DeviceRepository.getDeviceInfo(deviceSerial);

        if (callback != null) {
            String deviceInfo = "";
            try {
                // If no resource is stored for the serial and index, this assignment throws; the
                // catch swallows it and the callback gets an empty string.
                eibResourceModel.device = deviceModel;
                deviceInfo = gson.toJson(eibResourceModel);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // Ensures the callback always receives a string, never null.
            if (deviceInfo == null)
                deviceInfo = "";
            callback.invoke(deviceInfo);
        }


    }

    /**
     * 列表 获取单个设备的信息
     */
    @ReactMethod
    public void getDeviceInfoBySerial(final String deviceSerial, final Callback callback) {
         // Lookup and reply run on the main thread. An unknown serial gets "", as in
         // getNewDeviceInfoBySerial.
         mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceModel deviceModel = DeviceRepository.getDeviceInfo(deviceSerial);
                if (deviceModel != null) {
                    callback.invoke(toJson(deviceModel));
                } else {
                    callback.invoke("");
                }

            }
        });
    }

    /**
     * 集合 获取单个设备的详情
     */
    @ReactMethod
    public void getDeviceInfoWithSyncPlatform(final String deviceSerial, final Callback callback) {
        // Unlike getDeviceInfoBySerial, the lookup and callback run synchronously on the calling
        // thread, and the JSON is also logged.
        DeviceModel deviceModel = DeviceRepository.getDeviceInfo(deviceSerial);
        if (deviceModel != null) {
            String deviceModelString = toJson(deviceModel);
            Log.i(TAG, "getDeviceInfoWithSyncPlatform: " + deviceModelString);
            callback.invoke(deviceModelString);

        } else {
            callback.invoke("");
        }
    }

    @ReactMethod
    public void getNewDeviceInfoBySerial(final String deviceSerial, final Callback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                DeviceModel deviceModel = DeviceRepository.getDeviceInfo(deviceSerial);
                if (deviceModel != null) {
                    callback.invoke(toJson(deviceModel));
                } else {
                    callback.invoke("");
                }

            }
        });
    }

    /**
     * 复杂设备需要字段
     */
    @ReactMethod
    public void getResourceByLocalIndex(String deviceSerial, String localIndex, Callback callback) {
        // Stays empty unless the merge below completes, so any failure returns "".
        String resultJson = "";
        ResourceModel resourceModel = DeviceRepository.getEibResourceBySerial(deviceSerial,localIndex);
        DeviceModel deviceModel = DeviceRepository.getDeviceInfo(deviceSerial);

        if (callback != null) {
            try {
                String json = toJson(resourceModel);
                // A missing resource serialises to the text null, which JSONObject rejects, so the
                // catch leaves the result empty.
                JSONObject jsonObject = new JSONObject(json);
                if (deviceModel != null) {
                    // Nests the device as an object under "device", replacing any device field
                    // Gson wrote from the resource; with no stored device the resource JSON is
                    // returned as is.
                    jsonObject.put("device", new JSONObject(toJson(deviceModel)));
                }
                resultJson = jsonObject.toString();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            callback.invoke(resultJson);
        }
    }

    @ReactMethod
    public void updateAiResource(String aiNewResourceJson) {
        // Empty or null input is ignored.
        if (TextUtils.isEmpty(aiNewResourceJson)) return;
        ResourceModel resourceModel = null;
        try {
            // Malformed JSON is caught and leaves resourceModel null, so nothing is written.
            resourceModel = gson.fromJson(aiNewResourceJson, new TypeToken<ResourceModel>() {
            }.getType());

        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (resourceModel != null) {
            // The parsed model only carries the new values. The stored record found by its
            // deviceSerial and localIndex is the one updated, and an unknown key is ignored.
            ResourceModel storedResource = DeviceRepository.getEibResourceBySerial(resourceModel.deviceSerial,resourceModel.localIndex);
            if (storedResource != null) {
                storedResource.update(resourceModel);
            }
        }
    }


    @ReactMethod
    public void getResourceListBySerial(String deviceSerial, Callback callback) {
        List<ResourceModel> resourceModelList = new ArrayList<>();
        // Only the resource at local index "0" is returned, wrapped in a one-element list; if none
        // is stored the list holds null and serialises as [null].
        ResourceModel resourceModel = DeviceRepository.getEibResourceBySerial(deviceSerial, "0");
        resourceModelList.add(resourceModel);
        callback.invoke(toJson(resourceModelList));
    }

    /**
     * 获取子设备的资源id
     */
    @ReactMethod
    public void getSubDeviceResouceIDByDeviceSerial(String serial, final Callback callback) {
    }


    @NonNull
    @Override
    public String getName() {
        // Name JS uses to look this module up.
        return TAG;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        // Undoes the constructor's listener registration and evicts the cache entry, so the next
        // getInstance for a new context builds a fresh module.
        mReactContext.removeActivityEventListener(this);
        synchronized (EZRNDeviceDataMoudle.class) {
            INSTANCES.remove(mReactContext);
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @ReactMethod
    public void syncDeviceNameWithSerial(final String deviceSerial, final String name) {
        DeviceModel deviceModel = DeviceRepository.getDeviceInfo(deviceSerial);
        if (deviceModel != null) {
            // Renames the cached record and writes it back; an unknown serial is ignored.
            deviceModel.name = name;
            DeviceRepository.addOrUpdate(deviceModel);
        }
    }

    @ReactMethod
    public void invokeNativeDeleteDevice(final String deviceSerial) {
        // Without a foreground activity, nothing is shown or deleted.
        final Activity activity = LifecycleList.getCurrentActivity();
        if (activity == null) {
            return;
        }
        WaitingDialog.showWaitingDialog(activity, "", false);
        // The network delete runs on the io scheduler, and results arrive on the main thread,
        // where the dialog and toasts are handled.
        DeviceNetRepository
                .deleteDeviceObservable(deviceSerial)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NotNull Boolean deleted) {
                        // The dialog is dismissed on both result paths and in onError, so it never
                        // stays up.
                        WaitingDialog.dismissWaitingDialog(activity);
                        if (deleted) {
                            ToastUtils.toast(R.string.ys_iamges_detail_delete_file_seccess);
                            // The local record is removed only after the server reports the
                            // deletion succeeded.
                            DeviceRepository.deleteDevice(deviceSerial);
                            // The activity that showed the dialog is the one finished.
                            activity.finish();
                        } else {
                            ToastUtils.toast(R.string.ys_del_quickly_locate_failed);
                        }

                    }

                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        // An error gets the same failure toast as a false result, and the local
                        // record is kept.
                        throwable.printStackTrace();
                        ToastUtils.toast(R.string.ys_del_quickly_locate_failed);
                        WaitingDialog.dismissWaitingDialog(activity);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
