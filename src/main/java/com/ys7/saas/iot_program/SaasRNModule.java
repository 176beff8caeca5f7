/*
 * Bridges the host app to device detail screens and React Native pages. init must run first: it
 * stores the Application and navigator in static fields that later calls read, and sets up WebView
 * and the two initializers. navigateToDetailBySerial builds a long serial, fetches device data on
 * an IO thread, and hands the result on the main thread to openYsProgram. openYsProgram picks a
 * resource, refreshes mini-program config caches, then routes either to openRS2 or to
 * navigateToDetail, which builds the Bundle given to Ysmp.navigateTo. toRn starts
 * EZReactBizActivity directly.
 */
package com.ys7.saas.iot_program;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.data.http.model.ConfigRequestParamModel;
import com.videogo.ysmp.data.model.EntryConfigInfo;
import com.videogo.ysmp.util.DebugToast;
import com.videogo.ysmp.util.ToastUtil;
import com.ys7.saas.common.core.application.LifecycleList;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.common.core.ui.widget.WaitingDialog;
import com.ys7.saas.common.core.util.AppUtil;
import com.ys7.saas.common.core.util.EzDeviceUtils;
import com.ys7.saas.iot_program.data.DeviceListResp;
import com.ys7.saas.iot_program.data.network.DeviceNetRepository;
import com.ys7.saas.iot_program.data.network.dto.MiniProgramConfigDto;
import com.ys7.saas.iot_program.data.network.dto.ProductDto;
import com.ys7.saas.iot_program.ezrn.EZReactBizActivity;
import com.ys7.saas.iot_program.ezrn.EzRnInitializer;
import com.ys7.saas.iot_program.ezrn.ysmp.YsmpInitializer;
import com.ys7.saas.iot_program.models.DeviceModel;
import com.ys7.saas.iot_program.models.ResourceModel;
import com.ys7.saas.iot_program.models.RnDeviceModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SaasRNModule {
    /**
     * Set by init; toRn and the failure toasts in openYsProgram read it, so they need init to have
     * run.
     */
    public static Application application;
    /**
     * Created lazily by getSaasPubParams; the check is unsynchronized.
     */
    private static SaasPubParams saasPubParams;
    private static IoTProgramNavigator.RNNavigator navigatorInterface;
    /**
     * Bound to the main looper so the waiting dialog is shown on the UI thread whatever thread
     * calls in.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set to true only after every initializer in init has returned, so an exception partway
     * leaves it false.
     */
    public static boolean isInitialized = false;

    public static final String TAG = "SaasRNModule";

    public static IoTProgramNavigator.RNNavigator getNavigatorInterface() {
        return navigatorInterface;
    }

    public static SaasPubParams getSaasPubParams() {
        if (saasPubParams == null) {
            saasPubParams = new SaasPubParams();
        }
        return saasPubParams;
    }

    /**
     * The Application and navigator are stored before the initializers run, so the initializers
     * can use the static getters.
     */
    public static void init(Application application, IoTProgramNavigator.RNNavigator navigator) {
        SaasRNModule.application = application;
        navigatorInterface = navigator;
        initPieWebView(application);
        EzRnInitializer.INSTANCE.innerInit(application);
        YsmpInitializer.INSTANCE.innerInit(application, navigator);
        isInitialized = true;
    }

    /**
     * From Android 9 a WebView data directory cannot be shared between processes. Any process
     * other than the main one (whose name equals the package name) therefore gets a suffix named
     * after itself. The suffix has to be set before any WebView is created in that process.
     */
    private static void initPieWebView(Application application) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = AppUtil.getCurrentProcessName(application);
            String packageName = application.getPackageName();
            if (!packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * 跳转到萤石企业程序
     *
     * @param deviceSerial
     * @param deviceSubSerial
     */
    public static void navigateToDetailBySerial(String deviceSerial, String deviceSubSerial, int channelNo) {
        // With no foreground activity there is nowhere to show the dialog, so the request is never
        // sent.
        final Activity activity = LifecycleList.getCurrentActivity();
        if (activity == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                WaitingDialog.showWaitingDialog(activity, activity.getString(R.string.ys_loading), false);
            }
        });

        String longSerialTmp = deviceSerial;
        // A sub-serial is appended only when it is non-empty and not "0". For example, "ABC" with
        // "2" gives "ABC-2", while "ABC" with "0" or null stays "ABC".
        if (!TextUtils.isEmpty(deviceSubSerial) && !"0".equals(deviceSubSerial)) {
            longSerialTmp = deviceSerial + "-" + deviceSubSerial;
        }
        final String finalLongDeviceSerial = longSerialTmp;
        // subscribeOn sends the request to an IO thread, and observeOn delivers the callbacks on
        // the main thread, where the toasts and dialog calls run.
        DeviceNetRepository.deviceListRespObservable(finalLongDeviceSerial).observeOn(AndroidSchedulers.mainThread())
                .map(new Function<DeviceListResp, DeviceListResp>() {
                    @Override
                    public DeviceListResp apply(@NotNull DeviceListResp deviceListResp) throws Exception {
                        return deviceListResp;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<DeviceListResp>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull DeviceListResp deviceListResp) {
                        // onComplete follows a normal onNext and dismisses the dialog after
                        // openYsProgram has started navigating.
                        openYsProgram(finalLongDeviceSerial, deviceListResp, channelNo);
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        e.printStackTrace();
                        ToastUtil.showToast(activity.getString(R.string.ez_saas_iot_program_operate_failed));
                        WaitingDialog.dismissWaitingDialog(activity);
                    }

                    @Override
                    public void onComplete() {
                        WaitingDialog.dismissWaitingDialog(activity);
                    }
                });
    }

    /**
     * Uses the first device and the last resource whose category is "global"; the loop does not
     * break. If no resource is "global", the first resource is used. For example, [local A, global
     * B, global C] picks C, and [local A, local B] picks A. The empty checks come after the loop,
     * so an empty resource list only reaches the failure toast.
     */
    private static void openYsProgram(String longDeviceSerial, DeviceListResp deviceListResp, int channelNo) {
        ResourceModel resourceModel = null;
        if (deviceListResp.resources != null) {
            for (ResourceModel candidate : deviceListResp.resources) {
                if ("global".equals(candidate.resourceCategory)) {
                    resourceModel = candidate;
                }
            }
        }
        if (deviceListResp.deviceInfos.isEmpty() || deviceListResp.resources == null || deviceListResp.resources.isEmpty()) {
            ToastUtil.showToast(application.getString(R.string.ez_saas_iot_program_operate_failed));
            return;
        }
        ResourceModel resource = resourceModel == null ? deviceListResp.resources.get(0) : resourceModel;
        DeviceModel deviceModel = deviceListResp.deviceInfos.get(0);
        String resourceLocalIndex = resource.localIndex;
        String resourceIdentifier = resource.resourceIdentifier;
        // The config cache is refreshed before the null-identifier check, so it still updates when
        // navigation is then refused.
        updateEibMd5Cache(deviceListResp);
        if (resourceIdentifier == null) {
            ToastUtil.showToast(application.getString(R.string.ez_saas_iot_program_operate_failed));
            return;
        }
        // Devices that EzDeviceUtils.isRs2 accepts go through openRS2 with the long serial. All
        // others go to navigateToDetail with the device's own serial.
        if (EzDeviceUtils.isRs2(deviceModel.deviceType)) {
            EzRnInitializer.INSTANCE.openRS2(LifecycleList.getCurrentActivity(), longDeviceSerial);
            return;
        } else if (deviceListResp.deviceInfos.get(0) != null) {
            String rnSpecs = deviceListResp.deviceInfos.get(0).rnPackage;
            if (!navigateToDetail(deviceModel.deviceSerial, resourceLocalIndex, resourceIdentifier, channelNo)) {
                ToastUtil.showToast(application.getString(R.string.ez_saas_iot_program_operate_failed));
            }
        }
    }

    public static void preload(Application application) {
        Ysmp.preload(application);
    }

    public static void testModuleSmart() {
        Bundle bundle = new Bundle();
        bundle.putString("deviceSerial", "G72959804-Q09066786");
        bundle.putString("biz", "ModuleSmart");
        bundle.putString("entry", "MainScene");
        bundle.putString("onInfoTo", "{}");
        bundle.putBoolean("fromSetting", true);
        toRn("ModuleSmart", "MainScene", bundle);
    }

    /**
     * Both overloads store the payload under the same "param" extra, one as a String and one as a
     * Bundle. NEW_TASK is required because the activity is started from the Application context,
     * not from an activity.
     */
    public static void toRn(String biz, String entry, String param) {
        Intent intent = new Intent(application, EZReactBizActivity.class);
        intent.putExtra("biz", biz);
        intent.putExtra("entry", entry);
        intent.putExtra("param", param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    public static void toRn(String biz, String entry, Bundle param) {
        Intent intent = new Intent(application, EZReactBizActivity.class);
        intent.putExtra("biz", biz);
        intent.putExtra("entry", entry);
        intent.putExtra("param", param);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * Same as the four-argument overload, except the caller supplies biz and entry directly
     * instead of reading them from EntryConfigInfo.
     */
    public static boolean navigateToDetail(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo, String biz, String detailEntry) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("biz", biz);
            bundle.putString("entry", detailEntry);
            bundle.putString("deviceSerial", deviceSerial);
            bundle.putString("localIndex", localIndex);
            bundle.putInt("channelNo", channelNo);
            bundle.putString("resourceIdentifier", resourceIdentifier == null ? "global" : resourceIdentifier);
            if (resourceIdentifier == null) {
                DebugToast.show("资源resourceIdentifier为null, 有问题，找服务人员排查，继续测试可能会有不可预知的问题");
            }
            bundle.putInt("businessType", 1);
            return Ysmp.navigateTo(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when the device has no detail entry or when anything throws. When useEibDetail
     * is set, biz becomes "MiniBusiness". A null resourceIdentifier is sent as "global" and
     * triggers a debug toast. The result is whatever Ysmp.navigateTo reports.
     */
    public static boolean navigateToDetail(String deviceSerial, String localIndex, String resourceIdentifier, int channelNo) {
        try {
            Bundle bundle = new Bundle();
            EntryConfigInfo entryConfigInfo = YsmpConfig.getInstance().getDeviceInterface().getEntryConfigInfo(deviceSerial);
            if (TextUtils.isEmpty(entryConfigInfo.detailEntry)) {
                return false;
            }
            bundle.putString("biz", entryConfigInfo.useEibDetail ? "MiniBusiness" : entryConfigInfo.biz);
            bundle.putString("entry", entryConfigInfo.detailEntry);
            bundle.putString("deviceSerial", deviceSerial);
            bundle.putString("localIndex", localIndex);
            bundle.putInt("channelNo", channelNo);
            bundle.putString("resourceIdentifier", resourceIdentifier == null ? "global" : resourceIdentifier);
            if (resourceIdentifier == null) {
                DebugToast.show("资源resourceIdentifier为null, 有问题，找服务人员排查，继续测试可能会有不可预知的问题");
            }
            bundle.putInt("businessType", 1);
            return Ysmp.navigateTo(bundle);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds one ConfigRequestParamModel per config version of every product, skipping products
     * that have no versions. Two products with 2 and 3 versions give 5 requests. Exceptions are
     * swallowed so navigation can still go ahead.
     */
    private static void updateEibMd5Cache(DeviceListResp deviceListResp) {
        try {
            if (deviceListResp.productInfos == null) {
                return;
            }
            List<ConfigRequestParamModel> configRequestParamModels = new ArrayList<>();
            for (ProductDto productDto : deviceListResp.productInfos.values()) {
                if (productDto.configVersions == null) {
                    continue;
                }
                for (MiniProgramConfigDto configVersionsDto : productDto.configVersions) {
                    configRequestParamModels.add(new ConfigRequestParamModel(productDto.productId, productDto.version, configVersionsDto.md5, configVersionsDto.type));
                }
            }
            Ysmp.resolveMiniProgramConfigs(configRequestParamModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void navigateToDetailBySerial(RnDeviceModel rnDeviceModel) {
        if (rnDeviceModel == null) {
            return;
        }
        String deviceSerial = rnDeviceModel.deviceSerial;
        String deviceSubSerial = rnDeviceModel.subSerial;

        // For model "CSEPSW501" with a serial not already prefixed, the serial becomes
        // "CSEPSW501:<serial>" and the sub-serial is dropped, so no "-" suffix is added. A serial
        // already starting with the model passes through unchanged.
        if ("CSEPSW501".equals(rnDeviceModel.model) && !rnDeviceModel.deviceSerial.startsWith(
                "CSEPSW501")) {
            deviceSerial = rnDeviceModel.model + ":" + rnDeviceModel.deviceSerial;
            deviceSubSerial = "";
        }
        navigateToDetailBySerial(deviceSerial, deviceSubSerial, 0);
    }

    public static void navigateToDetailBySerial(String deviceSerial, int channelNo) {
        navigateToDetailBySerial(deviceSerial, null, channelNo);
    }
}
