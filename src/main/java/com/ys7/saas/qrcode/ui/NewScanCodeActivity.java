/*
 * Runs a full-screen QR camera scanner plus gallery-image decoding, and routes each decoded string
 * onward. The scanner view is built only when camera permission is already held in onCreate;
 * otherwise onResume requests permission and relaunches the activity so a new onCreate can build
 * it, and each lifecycle callback is forwarded to that view. Live results pause continuous
 * scanning, then pass through onCodeScanned and handleScanCode to a vehicle lookup, and
 * resumeScanLater restarts scanning two seconds after each outcome that keeps the screen open.
 * dispatchScanResult holds a second routing path for hybrid callers, workbench and invite links,
 * and device codes; each branch either finishes with navigation or a result intent, or shows a
 * toast and resumes scanning.
 */
package com.ys7.saas.qrcode.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.TopDialog;
import com.ys7.saas.common.core.util.CompanyData;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.common.core.util.NetworkUtil;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.saas.common.core.util.PhotoUtil;
import com.ys7.saas.common.core.util.SoundUtils;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.SaasCallback;
import com.ys7.saas.common.http.callback.SaasError;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.request.app.HybridBean;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.DeviceEntity;
import com.ys7.saas.common.http.response.app.DeviceQrcodeInfo;
import com.ys7.saas.common.http.response.app.HybridRespose;
import com.ys7.saas.common.http.response.app.SearchCarInfoResponse;
import com.ys7.saas.device_manager_sdk.http.api.impl.DeviceApi;
import com.ys7.saas.device_manager_sdk.http.api.impl.DeviceApiSdk;
import com.ys7.saas.device_manager_sdk.http.request.AddTypeQueryRequest;
import com.ys7.saas.device_manager_sdk.http.request.SearchCarInfoRequest;
import com.ys7.saas.device_manager_sdk.http.response.EquipmentIsolation;
import com.ys7.saas.qrcode.R;
import com.ys7.saas.qrcode.R2;
import com.ys7.saas.qrcode.utils.DeviceQrcodeDecoder;
import com.ys7.saas.tools.LogUtils;
import com.ys7.saas.tools.SPUtil;

import java.io.IOException;
import java.util.Map;

@Route(path = "/qrcode/NewScanCodeActivity")
public class NewScanCodeActivity extends YsBaseActivity {
    /**
     * Stored as requestCode in the HybridBean that handleHybridQr saves to SharedPreferences; it
     * is not passed to any startActivityForResult call here.
     */
    private static final int hybridRequestCode = 123;

    /**
     * Request codes for the two PermissionHelper instances; onRequestPermissionsResult uses them
     * to route each permission result to the matching helper.
     */
    private static final int cameraRequestCode = 1;

    private static final int extraRequestCode = 2;

    private static final int storageRequestCode = 3;

    @BindView(R2.id.tv_bind_by_human)
    TextView tv_bind_by_human;

    @BindView(R2.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R2.id.rl_title_new)
    RelativeLayout rl_title_new;

    @BindView(R2.id.iv_back)
    ImageView iv_back;

    private RemoteView scanView;

    private boolean scanPaused;
    private boolean scanLocked = false;
    private boolean cameraDialogShown = false;// 防止相机权限重复调用
    /**
     * Request code for the gallery picker, checked in onActivityResult. It has the same value as
     * cameraRequestCode, but the two arrive through different callbacks (activity results and
     * permission results).
     */
    private int photoRequestCode = 1;

    @BindView(R2.id.iv_flash_light)
    ImageView iv_flash_light;
    @BindView(R2.id.iv_photo)
    ImageView iv_photo;

    private DeviceEntity deviceEntity;

    /**
     * Empty until first used in dispatchScanResult, which fills it with a default path fragment.
     */
    private String companyInvitePath;

    /**
     * Side of the square scan window in dp; initScanView converts it to pixels using the screen
     * density.
     */
    final int scanFrameSizeDp = 240;

    int screenWidth;
    int screenHeight;

    /**
     * Kept from onCreate so initScanView can forward it to the scanner view's own onCreate.
     */
    private Bundle savedInstanceState;

    /**
     * Both flags come from intent extras in initView. When set, dispatchScanResult answers the
     * caller through setResult instead of navigating onward.
     */
    private boolean hybridAddDevice;
    private boolean hybridScan;
    private Intent resultIntent;
    private String hybridAppId;

    private PermissionHelper cameraPermissionHelper;
    private PermissionHelper storagePermissionHelper;
    /**
     * The top banner that explains a pending permission request. Permission callbacks and the
     * settings dialogs dismiss it once the user has answered.
     */
    private TopDialog permissionDialog;

    @Autowired(name = "EXTRA_FROM")
    int from;
    @Autowired(name = "IS_RESCAN_HIK_DEVICE")
    boolean isRescanHikDevice;

    @Autowired(name = "DEVICE_SERIAL")
    String mSerialNoStr;
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String mSerialVeryCodeStr;
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;

    /**
     * 识别类型
     */
    @Autowired(name = "CAPTURE_TYPE")
    int captureType;

    /**
     * Defaults to -1 when the extra is absent, because the generated injector passes the current
     * value as the default.
     */
    @Autowired(name = "ADD_DEVICE_GROUP_ID")
    long addDeviceGroupId = -1;


    @Override
    protected int provideLayoutId() {
        return R.layout.actiivty_new_scan_code;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Injection runs after ButterKnife binding, so the checks below see the intent extras
        // already copied into the annotated fields.
        ARouter.getInstance().inject(this);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .navigationBarEnable(false)
                .init();
        // A serial number in the extras means the device is already known. The scan is skipped and
        // the serial, verify code, type and rescan flag are forwarded to the device search screen.
        // finish() does not return, so the rest of this method still runs on the closing instance.
        if(!TextUtils.isEmpty(mSerialNoStr)) {
            ARouter.getInstance().build("/linking/DeviceSearchActivity")
                    .withString("DEVICE_SERIAL", mSerialNoStr)
                    .withString("DEVICE_VERIFY_CODE", mSerialVeryCodeStr)
                    .withString("DEVICE_TYPE", deviceType)
                    .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                    .navigation();
            finish();
        }
        tv_bind_by_human.setOnClickListener(new NewScanCodeActivity$BindByHumanClickListener(this));
        iv_back.setOnClickListener(new NewScanCodeActivity$BackClickListener(this));

        hybridAddDevice = getIntent().getBooleanExtra("EXTRA_HYBRID_ADD_DEVICE", false);
        hybridScan = getIntent().getBooleanExtra("EXTRA_HYBRID_SCAN", false);
        // The appId query parameter of a deep-link URI takes priority. Otherwise the value saved
        // in SharedPreferences is used, with "" as the fallback. The result is later passed to
        // DeviceQrcodeDecoder.decodeAndRoute.
        if (getIntent().getData() != null) {
            hybridAppId = getIntent().getData().getQueryParameter("appId");
        }
        if (TextUtils.isEmpty(hybridAppId)) {
            hybridAppId = SPUtil.getString("hybirdAppId", "");
            LG.d("ScanCodeActivity hybirdAppId==============" + hybridAppId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only for a picked image. A canceled pick (a resultCode other than RESULT_OK) is
        // ignored without a toast.
        if (resultCode == RESULT_OK && requestCode == photoRequestCode) {
            if (data == null || data.getData() == null) {//照片获取路径为空
                showToast(R.string.ys_qrcode_path_acquisition_failed);
                return;
            }
            // The waiting dialog is dismissed either in onCodeScanned, in the no-result branch, or
            // on IOException. Each path through this block therefore closes it.
            showWaitingDialog(null);
            Bitmap mBitmap = null;
            try {

                mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                // 创建分析器配置对象
                HmsScanAnalyzerOptions mHmsScanAnalyzerOptions = new HmsScanAnalyzerOptions.Creator()
                        .setPhotoMode(true)
                        .create();
                // Photo mode decodes a single still bitmap rather than camera frames. Only the
                // first result's raw text is used, and null, empty or missing results produce the
                // no-QR toast.
                HmsScan[] results = ScanUtil.decodeWithBitmap(this, mBitmap, mHmsScanAnalyzerOptions);
                // 返回二维码分析结果
                if (null != results && results.length > 0 && results[0] != null && !TextUtils.isEmpty(results[0].getOriginalValue())) {
                    onCodeScanned(results[0].getOriginalValue());
                } else {
                    dismissWaitingDialog();
                    showToast(R.string.ys_qrcode_no_identifying_qr_codes);
                }

            } catch (IOException e) {
                e.printStackTrace();
                dismissWaitingDialog();
            }
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0f)
                .navigationBarEnable(false)
                .init();

        // Storage access asks for both read and write at once. The helper's check in
        // openPhotoPicker therefore needs both granted before the picker opens.
        cameraPermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, cameraRequestCode);
        storagePermissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, storageRequestCode);
        // The scanner view is built only if permission is already held here. Otherwise scanView
        // stays null, and onResume handles the request and the relaunch.
        if (cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            initScanView();
        }

    }

    @Override
    protected void onDestroy() {
        // Forwards each lifecycle event to the scanner view. Every forward checks for null,
        // because the view does not exist without camera permission.
        super.onDestroy();

        // 释放资源
        if (scanView != null) {
            scanView.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (scanView != null) {
            scanView.onPause();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helpers are matched by request code: 1 goes to the camera helper and 3 to the
        // storage helper. Any other code is only passed to the superclass.
        if (cameraPermissionHelper != null && requestCode == cameraRequestCode) {
            cameraPermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else if (storagePermissionHelper != null && requestCode == storageRequestCode) {
            storagePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The try keeps a failure while resuming the camera from crashing the activity; the
            // permission check below still runs.
            if (scanView != null) {
                scanView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Permission is held, but no view was built in onCreate, which happens after the user
        // grants it from system settings. The activity restarts itself with the same extras and no
        // transition animation, so the new instance builds the scanner in onCreate.
        if (cameraPermissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            if (scanView == null) {
                Intent intent = new Intent(this, NewScanCodeActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
                return;
            }

        } else {
            // cameraDialogShown makes sure the permission request and banner run only once per
            // instance, even though onResume runs again after the system permission dialog closes.
            if (!cameraDialogShown) {
                cameraDialogShown = true;
                permissionDialog = TopDialog.show(this, getResources().getString(R.string.permission_camera_title),
                        getResources().getString(R.string.ys_qrcode_permission_camera, "示例应用"));
                cameraPermissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        // After a grant, relaunching is the only way this code reaches
                        // initScanView, because that method is called only from onCreate.
                        Intent intent = new Intent(NewScanCodeActivity.this, NewScanCodeActivity.this.getClass());
                        intent.putExtras(getIntent());
                        startActivity(intent);
                        overridePendingTransition(0, 0);
                        finish();
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermissions) {

                    }

                    @Override
                    public void onPermissionDenied() {
                        // Both a plain denial and a system-level denial lead to the same dialog,
                        // which offers a route to the app's settings page.
                        showCameraSettingsDialog();
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        showCameraSettingsDialog();
                    }
                });
            }

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (scanView != null) {
            scanView.onStart();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (scanView != null) {
            scanView.onStop();
        }
    }

    @OnClick({R2.id.iv_flash_light, R2.id.iv_photo})
    public void onViewClicked(View view) {
        int id = view.getId();
        // scanView is null until camera permission is held, so the catch keeps a flashlight tap
        // from crashing the activity. getLightStatus true means the light is on; switchLight then
        // turns it off and the off icon is shown.
        if (id == R.id.iv_flash_light) {
            try {
                // 判断闪光灯状态并根据状态切换
                if (scanView.getLightStatus()) {
                    scanView.switchLight();
                    iv_flash_light.setImageResource(R.drawable.icons_flashlight_off);
                } else {
                    scanView.switchLight();
                    iv_flash_light.setImageResource(R.drawable.icons_flashlight_on);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.iv_photo) {//相册
            openPhotoPicker();
        }
    }

    /**
     * 启动系统相册
     */
    private void openPhotoPicker() {
        // Opens the picker at once if both storage permissions are held. Otherwise the picker
        // opens from the grant callback after a banner and a request.
        if (storagePermissionHelper.checkSelfPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            PhotoUtil.gotoPhoneFile(this, photoRequestCode);
        } else {
            permissionDialog = TopDialog.show(this, getResources().getString(R.string.ys_qrcode_permission_storage_title)
                    , getResources().getString(R.string.ys_qrcode_permission_storage, "示例应用"));
            storagePermissionHelper.request(new PermissionHelper.PermissionCallback() {
                @Override
                public void onPermissionGranted() {
                    if (permissionDialog != null && permissionDialog.isShowing()) {
                        permissionDialog.dismiss();
                    }
                    PhotoUtil.gotoPhoneFile(NewScanCodeActivity.this, photoRequestCode);
                }

                @Override
                public void onIndividualPermissionGranted(String[] grantedPermissions) {
                    // When only some of the permissions were granted, the same callback is passed
                    // to a new request for the rest.
                    storagePermissionHelper.request(this);
                }

                @Override
                public void onPermissionDenied() {
                    showStorageSettingsDialog();
                }

                @Override
                public void onPermissionDeniedBySystem() {
                    showStorageSettingsDialog();
                }
            });
        }

    }

    private void resumeScanLater() {
        // Restarts continuous scanning 2000 ms after the call. That leaves time for a toast and
        // stops the same code from being read again at once. The null check covers the case where
        // no scanner view was built.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (scanView != null) {
                    scanView.resumeContinuouslyScan();
                }
            }
        }, 2000);
    }

    private void initScanView() {
        float pxForDp = getResources().getDisplayMetrics().density;
        // Example: at density 3.0, 240 dp gives 720 px. On a 1080 x 2340 screen the box is left
        // 180, right 900, top 810, bottom 1530, which centres it in both directions.
        int scanFrameSizePx = (int) (scanFrameSizeDp * pxForDp);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // 扫描框居中
        Rect rect = new Rect();
        rect.left = screenWidth / 2 - scanFrameSizePx / 2;
        rect.right = screenWidth / 2 + scanFrameSizePx / 2;
        rect.top = screenHeight / 2 - scanFrameSizePx / 2;
        rect.bottom = screenHeight / 2 + scanFrameSizePx / 2;

        // Restricts decoding to QR codes inside the centred bounding box.
        scanView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.QRCODE_SCAN_TYPE).build();
        scanView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
            }
        });
        scanView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // Pausing first stops a burst of callbacks for the same code while the result
                    // is handled. Every handler that keeps this screen open calls resumeScanLater
                    // to start scanning again.
                    scanView.pauseContinuouslyScan();
                    LogUtils.logWarning("tag", result.toString());
                    onCodeScanned(result[0].getOriginalValue());
                }
            }
        });
        // The view is created with the activity's saved state and then fills the whole container
        // frame.
        scanView.onCreate(savedInstanceState);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        frameLayout.addView(scanView, params);
    }

    /**
     * 给出关于打开摄像头的提示
     */
    private void showCameraSettingsDialog() {
        // setCancelable(false) forces a choice. Both buttons close the top permission banner as
        // well as this dialog.
        new EzDialog.Builder(this)
                .setTitle(getString(R.string.ys_qrcode_permission_application))
                .setMessage(getResources().getString(R.string.ys_qrcode_permission_camera, "示例应用"))
                .setPositiveButton(R.string.ys_qrcode_go_set, getResources().getColor(R.color.brand_color),
                        0, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (permissionDialog != null && permissionDialog.isShowing()) {
                                    permissionDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent localIntent = new Intent();
                                // Opens this app's details page in system settings, where the user
                                // can grant the permission by hand.
                                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(localIntent);
                            }
                        })
                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        dialog.dismiss();

                    }
                }).setCancelable(false).create().show();
    }

    /**
     * 给出关于打开手机存储的提示
     */
    private void showStorageSettingsDialog() {
        // Same flow as the camera dialog, but for storage. It is shown when the gallery picker
        // cannot get storage access.
        new EzDialog.Builder(this)
                .setTitle(getResources().getString(R.string.ys_qrcode_permission_apply))
                .setMessage(getResources().getString(R.string.ys_qrcode_permission_storage, "示例应用"))
                .setPositiveButton(R.string.ys_qrcode__go_set, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        dialog.dismiss();
                        Intent localIntent = new Intent();
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                        startActivity(localIntent);
                    }
                })
                .setNegativeButton(R.string.ys_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        dialog.dismiss();
                    }
                }).setCancelable(false).create().show();
    }

    /**
     * 播放扫码提示音
     */
    private void playScanSound() {
        SoundUtils.playSound(R.raw.notice);
    }

    public void onCodeScanned(String qrString) {
        // Dismissed first because the gallery path showed a waiting dialog before decoding.
        dismissWaitingDialog();
        if (qrString == null) {
            // A null string means nothing was decoded. captureType 1 selects the barcode message;
            // any other value selects the QR message.
            if (captureType == 1) {
                showToast(R.string.ys_qrcode_no_identifying_barcodes);
            } else {
                showToast(R.string.ys_qrcode_no_identifying_qr_codes);
            }
        } else {
            handleScanCode(qrString, null);
        }
    }

    public void handleScanCode(final String scanResult, final Bitmap bitmap) {
        // An empty result only schedules a rescan, with no message.
        if (TextUtils.isEmpty(scanResult)) {
            resumeScanLater();
            return;
        }
        // Each non-empty scan is treated as a vehicle number and looked up on the server; the
        // bitmap argument is not used.
        searchVehicle(scanResult);

    }

    void openBindCarByHuman() {
        WritableNativeMap map = new WritableNativeMap();
        // The React Native screen receives the current API host and access token so it can make
        // its own calls.
        map.putString("host", HttpCache.getInstance().getHost());
        map.putString("accessToken", HttpCache.getInstance().getToken());
        ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
                .navigateToRn("SaaS_IoT_ModuleElectrocar", "BindCarByHuman", map);
    }

    private void openConfirmVehicle(SearchCarInfoResponse response) {
        // A null response opens nothing, but the caller has already scheduled a rescan, so the
        // scanner keeps going.
        if (response != null) {
            WritableNativeMap map = new WritableNativeMap();
            map.putString("host", HttpCache.getInstance().getHost());
            map.putString("accessToken", HttpCache.getInstance().getToken());
            map.putString("vehicleNumber", response.vehicleNumber);
            map.putString("vehicleModel", response.vehicleModel);
            map.putString("vehicleCode", response.vehicleCode);
            map.putString("picPath", response.picPath);
            ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn")
                    .navigateToRn("SaaS_IoT_ModuleElectrocar", "ConfirmVehicle", map);
        }
    }

    private void searchVehicle(String vehicleNumber) {

        // With no network the request is skipped, a network prompt is shown, and scanning resumes
        // after the delay.
        if (!NetworkUtil.isNetConnected(this)) {
            showToast("请打开手机网络");
            resumeScanLater();
            return;
        }
        SearchCarInfoRequest searchCarInfoRequest = new SearchCarInfoRequest();
        searchCarInfoRequest.setVehicleNumber(vehicleNumber);
        DeviceApiSdk.searchCarInfo(searchCarInfoRequest, new SaasCallback<SearchCarInfoResponse>() {
            @Override
            public void onSuccess(SearchCarInfoResponse searchCarInfoResponse) {
                // The rescan is scheduled before navigating. Scanning therefore restarts two
                // seconds later if the user comes back to this screen.
                resumeScanLater();
                openConfirmVehicle(searchCarInfoResponse);
            }

            @Override
            public void onError(SaasError saasError) {
                // Error code "0" is shown as a network error. Otherwise the server's message is
                // shown if there is one, and if not, a vehicle-not-found message.
                if (String.valueOf(0).equals(saasError.getCode())) {
                    ToastUtils.toast("网络异常");
                } else if (saasError.getErrorMessage() != null) {
                    ToastUtils.toast(saasError.getErrorMessage());
                } else {
                    ToastUtils.toast("当前车辆不存在");
                }
                resumeScanLater();
            }
        });

    }

    private void dispatchScanResult(String qrString) {
        // Hybrid add-device mode takes precedence. Hybrid scan mode returns the raw string as the
        // result and closes. Only a plain launch reaches the URL checks below.
        if (hybridAddDevice) {
            handleHybridQr(qrString);
            return;
        }

        if (hybridScan) {
            Intent intent = new Intent();
            intent.putExtra("hybrid_response", qrString);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        if (TextUtils.isEmpty(companyInvitePath)) {
            companyInvitePath = "/0tgzh";
        }
        // The checks run in order and the first match wins. The invite path or a custom download
        // page goes to the workbench handler, and a link under the current host's invite path goes
        // to the company invite handler.
        if (qrString.contains(companyInvitePath) || qrString.contains("/h5/custom-download.html")) {
            handleWorkbenchQr(qrString);
        } else if (qrString.startsWith(HttpCache.getInstance().getHost() + "/h5/web/wx/invite")) {
            handleCompanyInvite(qrString);
        } else if ((YsCoreSDK.getInstance().isDebug() && qrString.startsWith("http") && !qrString.contains("devicevendor.example") && !qrString.contains("service.vendorcloud.example/mobile"))
                || qrString.startsWith("vendorsaas")
                || (qrString.startsWith("http") && (qrString.contains("partnerhost.example") || qrString.contains("vendorcloud.example") && !qrString.contains("service.vendorcloud.example/mobile")))) {
            ToastUtils.toast(R.string.ys_unable_identify_two_dimensional_code_tip);
        } else {//走导览流程
            // Anything not matched above is treated as a device QR code.
            handleDeviceQr(qrString);
        }
    }

    private void handleWorkbenchQr(String qrString) {
        Map<String, String> map = DeviceQrcodeDecoder.parseQueryParams(qrString);
        // Plays the scan sound and then looks for a login uuid first, then an invite code. A
        // non-empty map with neither key falls through to resumeScanLater without a message.
        if (map.size() > 0) {
            playScanSound();
            if (map.containsKey("uuid")) { // 扫码登录
                ARouter.getInstance().build("/workbench/QrLoginActivity")
                        .withString("uuid", map.get("uuid"))
                        .withString("from", map.get("from"))
                        .navigation();
                finish();
                return;
            } else if (map.containsKey("inviteCode")) {
                try {
                    ARouter.getInstance().build("/workbench/JoinCompanyActivity")
                            .withString("inviteCode", map.get("inviteCode"))
                            .withString("companyName", map.get("companyName"))
                            .withString("logoUrl", map.get("logoUrl"))
                            .navigation();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(R.string.ys_qrcode_code_parsing_failed);
                }
                return;
            }
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
        }
        resumeScanLater();
    }

    private void handleDeviceQr(final String qrString) {
        // Any http link that does not contain the device host or the mobile service path is
        // refused, and scanning resumes.
        if (qrString.startsWith("http") && !qrString.contains("devicevendor.example") && !qrString.contains("service.vendorcloud.example/mobile")) {//不是我们的单品二维码
            ToastUtils.toast(R.string.ys_unable_identify_qr_code_tip);
            resumeScanLater();
        } else {//我们的单品二维码才进导览流程
            deviceEntity =
                    DeviceQrcodeDecoder.parseDeviceEntity(qrString);
            // If the decoder cannot parse the code, the whole raw string is used as the serial
            // number. As a result, any non-empty code passes the next check.
            if (deviceEntity == null && !TextUtils.isEmpty(qrString)) {
                deviceEntity = new DeviceEntity();
                deviceEntity.setmSerialNoStr(qrString);
            }
            if (deviceEntity != null) {
                // Users of type 2 get a message and a rescan instead of the add-device flow.
                if (CompanyData.get().userType != 2) {
                    playScanSound();
                    // Source 2 marks the device-QR path. In checkAndAddDevice this leads only to
                    // onAddDeviceSkipped and a rescan.
                    checkAndAddDevice(qrString, 2);
                } else {
                    ToastUtils.toast(R.string.ys_workbench_add_device_qr_code_tip);
                    resumeScanLater();
                }
            } else {
                ToastUtils.toast(R.string.ys_unable_identify_qr_code_tip);
                resumeScanLater();
            }
        }
    }

    private void handleSaasQr(String qrString) {
        // A vendorsaas scheme opens in the in-app web page. An http link from another host is
        // refused, and anything else is decoded as a device entity and checked with source 1.
        if(qrString.startsWith("vendorsaas")) {
            playScanSound();
            ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", qrString).navigation();
            finish();
        }else if(qrString.startsWith("http") && !qrString.contains("devicevendor") && !qrString.contains("service.vendorcloud.example/mobile")) {//不是我们的单品二维码
            showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
        } else {
            deviceEntity =
                    DeviceQrcodeDecoder.parseDeviceEntity(qrString);
            if (deviceEntity != null) {
                checkAndAddDevice(qrString, 1);
            } else {
                showToast(R.string.ys_unable_identify_qr_code_tip);
            }
        }
    }

    private void onAddDeviceSkipped() {

    }

    public void checkAndAddDevice(final String qrString, final int source) {
        showWaitingDialog(null);
        if(TextUtils.equals("1", "2")){
            AddTypeQueryRequest request = new AddTypeQueryRequest();
            request.setDeviceSerial(deviceEntity.getmSerialNoStr());
            DeviceApi.equipmentIsolationQuery(request, new YsCallback<BaseResponse<EquipmentIsolation>>() {

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                    resumeScanLater();
                }

                @Override
                public void onNext(BaseResponse<EquipmentIsolation> response) {
                    dismissWaitingDialog();
                    if (response.succeed()) {
                        if (response.data.addType == 0) {
                            //不能添加设备
                            ToastUtils.toast(R.string.ys_qrcode_no_add_device);
                        } else {
                            if (source == 1) {
                                if (!DeviceQrcodeDecoder.decodeAndRoute(qrString, hybridAppId, isRescanHikDevice)) {
                                    ToastUtils.toast(R.string.ys_unable_identify_two_dimensional_code_tip);
                                    resumeScanLater();
                                } else {//跳转到设备搜索或直接到信息确认页
                                    finish();
                                }
                            } else {
                                onAddDeviceSkipped();
                            }
                        }
                    } else {
                        showToast(R.string.ys_string_operate_fail);
                    }
                    resumeScanLater();
                }
            });
        }else{
            dismissWaitingDialog();
            // For source 1, decodeAndRoute returns true when it navigated to device search or
            // confirmation, and this screen then finishes. A false result shows a toast and
            // resumes scanning.
            if (source == 1) {
                if (!DeviceQrcodeDecoder.decodeAndRoute(qrString, hybridAppId, isRescanHikDevice)) {
                    ToastUtils.toast(R.string.ys_unable_identify_two_dimensional_code_tip);
                    resumeScanLater();
                } else {//跳转到设备搜索或直接到信息确认页
                    finish();
                }
            } else {
                onAddDeviceSkipped();
                resumeScanLater();
            }
        }

    }

    private void handleCompanyInvite(String qrString) {
        // companyId, orgId, memberType and inviteUserId are parsed as numbers. A missing or
        // non-numeric value throws, which is caught and shown as a parse failure.
        Map<String, String> map = DeviceQrcodeDecoder.parseQueryParams(qrString);
        if (map.size() > 0) {
            playScanSound();
            try {
                ARouter.getInstance().build("/workbench/ApplyCompanyActivity")
                        .withLong("companyId", Long.valueOf(map.get("companyId")))
                        .withString("logoUrl", map.get("logoUrl"))
                        .withLong("orgId", Long.valueOf(map.get("orgId")))
                        .withString("orgName", map.get("orgName"))
                        .withInt("memberType", Integer.valueOf(map.get("memberType")))
                        .withLong("inviteUserId", Long.valueOf(map.get("inviteUserId")))
                        .withString("corpId", map.get("corpId"))
                        .navigation();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.ys_qrcode_code_parsing_failed);
            }
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            resumeScanLater();
        }
    }


    private void openWebUrl(String url) {
        playScanSound();
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", url).navigation();
        // Scheduled after finish(). The delayed runnable still runs later, because the Handler is
        // not cleared when the activity finishes.
        finish();
        resumeScanLater();
    }

    private void handleHybridQr(String qrString) {

        // A plain http or https URL is returned as-is inside a response with code "1000". It is
        // serialized with Gson into the hybrid_response extra.
        if (qrString.startsWith("http") && qrString.matches("https?://.*")) {
            playScanSound();
            Gson gson = new Gson();
            DeviceQrcodeInfo deviceQrcodeInfo = new DeviceQrcodeInfo();
            deviceQrcodeInfo.qrString = qrString;

            HybridRespose response = new HybridRespose();
            response.code = "1000";
            response.data = deviceQrcodeInfo;

            Intent data = new Intent();
            data.putExtra("hybrid_response", gson.toJson(response));
            setResult(RESULT_OK, data);
            finish();
            return;
        }

        // For other codes, the decoder builds the JSON, and an empty result means the code was not
        // recognized.
        String json = DeviceQrcodeDecoder.buildQrcodeInfoJson(qrString);
        if (!TextUtils.isEmpty(json)) {
            playScanSound();
            Intent intent = new Intent();
            intent.putExtra("hybrid_response", DeviceQrcodeDecoder.buildQrcodeInfoJson(qrString));
            setResult(RESULT_OK, intent);

            HybridBean bean = new HybridBean();
            // The same JSON is also saved to SharedPreferences with RESULT_OK (-1) and request
            // code 123. Code that reads that key can pick it up there as well as from the result
            // intent.
            bean.code = RESULT_OK;
            bean.requestCode = hybridRequestCode;
            bean.json = json;
            SPUtil.putString("key_to_hybrid_json", new Gson().toJson(bean));

            finish();
        } else {
            showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
            resumeScanLater();
        }
    }

}
