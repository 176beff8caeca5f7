/*
 * Lets React Native open native screens for a device. JS passes a serial, and the module looks the
 * device up in DeviceRepository. It then starts EZReactBizActivity with extras naming the RN
 * business page, hands off to a navigator, or shows a toast for actions that have no native
 * screen. getInstance caches one module per ReactApplicationContext, and onCatalystInstanceDestroy
 * evicts it, in the same way as the data module.
 */
package com.ys7.saas.iot_program.ezrn.bridge;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.iot_program.SaasRNModule;
import com.ys7.saas.iot_program.data.repository.DeviceRepository;
import com.ys7.saas.iot_program.ezrn.EZReactBizActivity;
import com.ys7.saas.iot_program.ezrn.navigator.RNDeviceNavigator;
import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.YSDeviceCategory;

import java.util.HashMap;

/**
 * the module which provide to RN invoke Native UI operation
 */
public class EZRNDeviceUIMoudle extends ReactContextBaseJavaModule  implements ActivityEventListener {
    private static final String TAG = "EZRNDeviceUIMoudle";

    private final Handler mHandler;

    private static EZRNDeviceUIMoudle INSTANCE;
    /**
     * One module per React context; destroy removes the entry so a reloaded bridge gets a new
     * module.
     */
    private static final java.util.Map<ReactApplicationContext, EZRNDeviceUIMoudle> INSTANCES = new HashMap<>();

    //rn设备模块组件重置，销毁，重新绑定
    public static EZRNDeviceUIMoudle getInstance(ReactApplicationContext context) {
        INSTANCE = INSTANCES.get(context);
        if (INSTANCE == null) {
            synchronized (EZRNDeviceUIMoudle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new EZRNDeviceUIMoudle(context);
                    INSTANCES.put(context, INSTANCE);
                }
            }
        }
        return INSTANCE;
    }

    private EZRNDeviceUIMoudle(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(this);
        // Main-looper handler, used to post the toast in pushAlarmToneSetting.
        mHandler = new Handler(Looper.getMainLooper());
    }


    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        ReactApplicationContext reactContext = getReactApplicationContext();
        // Undoes the constructor's listener registration before evicting the cached module;
        // INSTANCE is cleared only if it still refers to this one.
        reactContext.removeActivityEventListener(this);
        synchronized (EZRNDeviceUIMoudle.class) {
            INSTANCES.remove(reactContext);
            if (INSTANCE == this) {
                INSTANCE = null;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @ReactMethod
    public void openDeviceSetting(final String serial, final String groupID, final String ws) {
        final Activity activity = getCurrentActivity();
        // Both a serial and a foreground activity are required; otherwise the call is ignored.
        if (TextUtils.isEmpty(serial) || activity == null) return;
        // The category is read from the device stored under serial, which is also forwarded as
        // subSerial.
        DeviceModel deviceModel = DeviceRepository.getDeviceInfo(serial);
        YSDeviceCategory category = null;
        if (deviceModel != null) {
            category = YSDeviceCategory.getCategory(deviceModel.deviceCategory);
        }
        if (category == YSDeviceCategory.CarDvr) {

        } else if (category == YSDeviceCategory.Wristband) {
            // The wristband and infrared branches differ only in the biz and entry extras, and
            // NEW_TASK is added to each intent.
            Intent intent = new Intent(activity, EZReactBizActivity.class);
            intent.putExtra("biz", "DeviceSportsWristband");
            intent.putExtra("entry", "Setting");
            intent.putExtra("subSerial", serial);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else if (category == YSDeviceCategory.Infrared) {
            Intent intent = new Intent(activity, EZReactBizActivity.class);
            intent.putExtra("biz", "DeviceBlinkIrTransponder");
            intent.putExtra("entry", "detail");
            intent.putExtra("subSerial", serial);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } else {
            // Reached for an unknown serial, because category stays null, and for categories with
            // no branch above. Only the unknown case shows a toast; the others do nothing.
            DeviceModel dm = DeviceRepository.getDeviceInfo(serial);
            if (dm == null) {
                ToastUtils.toast("设备不存在");
                return;
            }
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }


    @ReactMethod
    public void openMoreSetting(final String deviceSerial, int type) {
        // Shows a fixed not-supported toast.
        ToastUtils.toast("暂不支持");

    }

    @ReactMethod
    public void openDeviceUpgrade(final String deviceSerial) {
        // An empty serial returns without the toast.
        if (TextUtils.isEmpty(deviceSerial)) return;
        ToastUtils.toast("暂不支持");
    }


    @Override
    @NonNull
    public String getName() {
        return TAG;
    }


    @ReactMethod
    public void showReminderSetting(final String deviceSerial) {
        ToastUtils.toast("暂不支持");

    }

    @ReactMethod
    public void pushAlarmToneSetting(final String serial) {
        // Posted to the main looper, unlike the other toasts here, which are called directly on
        // the calling thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtils.toast("暂不支持");
            }
        });
    }

    @ReactMethod
    public void pushNewInstructionsVC(final String oblatix) {
        // oblatix is passed unchanged as the navigation target.
        SaasRNModule.getNavigatorInterface().navigateTo(oblatix);

    }

    @ReactMethod
    public void reloadGroupArrayByGroupIds(final String ids) {
        ToastUtils.toast("暂不支持");

    }

    @ReactMethod
    public void showFeatureCard(String serial) {
        DeviceModel deviceModel = DeviceRepository.getDeviceInfo(serial);
        // An unknown serial gives a null device, which is passed on as is, together with the
        // current activity, which may also be null.
        RNDeviceNavigator.startRnDeviceFun(getCurrentActivity(),deviceModel, 1);
    }


}
