/*
 * Runs the QR and barcode scanning screen, which has two decode sources. A ZXingScannerView hands
 * camera results to handleResult. A CameraManager with a SurfaceView and ScanCodeActivityHandler
 * forms a second path, with its own saved results and restart messages. Decoded text enters
 * processDecodedText, which picks a route from the launch flags (from, appId, captureType, the
 * hybrid extras) and from the text's shape: login or company invite, web page, device code, or a
 * JSON result returned to a hybrid caller. Album images are decoded off the main thread by
 * QrCodeAsyncTask and rejoin at handleDecodeResult. onResume waits for the camera permission and
 * the surface callback before opening the camera, and onPause tears down the handler, camera and
 * scanner so the next onResume rebuilds them.
 */
package com.ys7.saas.qrcode.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.king.zxing.util.CodeUtils;
import com.ys7.saas.common.core.application.YsCoreSDK;
import com.ys7.saas.common.core.event.QrLoginEvent;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.workbench.WorkbenchNavigator;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.TopDialog;
import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.common.core.ui.widget.util.ViewUtil;
import com.ys7.saas.common.core.util.BitmapUtil;
import com.ys7.saas.common.core.util.CompanyData;
import com.ys7.saas.common.core.util.ErrorDealer;
import com.ys7.saas.common.core.util.ImageUtil;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.saas.common.core.util.PhotoUtil;
import com.ys7.saas.common.core.util.SoundUtils;
import com.ys7.saas.common.core.util.ToastUtils;
import com.ys7.saas.common.http.callback.YsCallback;
import com.ys7.saas.common.http.constant.HttpCache;
import com.ys7.saas.common.http.request.app.HybridBean;
import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.common.http.response.DeviceEntity;
import com.ys7.saas.common.http.response.app.DeviceQrcodeInfo;
import com.ys7.saas.common.http.response.app.HybridRespose;
import com.ys7.saas.common.http.response.workbench.AppDataBean;
import com.ys7.saas.device_manager_sdk.http.api.impl.DeviceApi;
import com.ys7.saas.device_manager_sdk.http.request.AddTypeQueryRequest;
import com.ys7.saas.device_manager_sdk.http.response.EquipmentIsolation;
import com.ys7.saas.qrcode.R;
import com.ys7.saas.qrcode.R2;
import com.ys7.saas.qrcode.scan.ScanCodeActivityHandler;
import com.ys7.saas.qrcode.scan.camera.CameraManager;
import com.ys7.saas.qrcode.scan.main.AmbientLightManager;
import com.ys7.saas.qrcode.scan.main.BeepManager;
import com.ys7.saas.qrcode.scan.main.DecodeFormatManager;
import com.ys7.saas.qrcode.scan.main.DecodeHintManager;
import com.ys7.saas.qrcode.scan.main.InactivityTimer;
import com.ys7.saas.qrcode.scan.main.ViewfinderView;
import com.ys7.saas.qrcode.utils.DeviceQrcodeDecoder;
import com.ys7.saas.qrcode.utils.OblatixScanUtils;
import com.ys7.saas.qrcode.view.ChooseDeviceAppDialog;
import com.ys7.saas.tools.SPUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Locale;
import java.util.Map;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 二维码扫描
 */
@Route(path = "/qrcode/ScanCodeActivity")
public class ScanCodeActivity extends YsBaseActivity implements SurfaceHolder.Callback, ZXingScannerView.ResultHandler {

    /**
     * Launch source. 1 sends decoded text to handleOblatixOrDevice and always lets the
     * serial-input button open device search. 2 hides the serial-input button.
     */
    @Autowired(name = "EXTRA_FROM")
    int from;
    /**
     * Passed on unchanged to device search and to DeviceQrcodeDecoder.decodeAndRoute.
     */
    @Autowired(name = "IS_RESCAN_HIK_DEVICE")
    boolean isRescanHikDevice;
    /**
     * 1 switches to barcode mode: decoded text is only toasted, album images go through
     * CodeUtils.parseCode, and a failed decode names barcodes rather than QR codes.
     */
    @Autowired(name = "CAPTURE_TYPE")
    int captureType;
    @Autowired(name = "DEVICE_TYPE")
    String deviceType;
    /**
     * When this serial is non-empty, initData forwards it with the verify code and device type to
     * device search instead of scanning.
     */
    @Autowired(name = "DEVICE_SERIAL")
    String mSerialNoStr;
    @Autowired(name = "DEVICE_VERIFY_CODE")
    String mSerialVeryCodeStr;

    @BindView(R2.id.llFlashLight)
    LinearLayout llFlashLight;
    @BindView(R2.id.llInputDeviceSerial)
    LinearLayout llInputDeviceSerial;
    @BindView(R2.id.ysTvFlashLight)
    YsTextView ysTvFlashLight;
    @BindView(R2.id.viewfinder_view)
    ViewfinderView viewfinderView;
    /**
     * Both flags are read once in initData from intent extras. In handleDecodedText,
     * isHybridAddDevice is tested before isHybridScan, so it wins when both are set.
     */
    private boolean isHybridAddDevice, isHybridScan;// Hybrid请求扫码，扫描完成返回扫描结果给Hybrid
    private SensorManager sensorManager;
    private SensorEventListener sensorListener;
    /**
     * Light-sensor reading below which the torch is switched on automatically, both by the sensor
     * listener and by handleAmbientLight.
     */
    private static final float LIGHT_THRESHOLD = 10.0f;
    /**
     * Remembers that the torch was switched on automatically, so it is switched on only once until
     * resetViewfinder or resetFlashlightState clears the flag.
     */
    private boolean flashlightOn;
    private boolean flashDisabled = false;
    /**
     * Set in onPause after the scanner view is stopped, so onResume knows it must call
     * startScanning again.
     */
    private boolean scannerPaused = false;

    private CameraManager cameraManager;
    private ZXingScannerView scannerView;
    private ScanCodeActivityHandler scanHandler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private AmbientLightManager ambientLightManager;

    /**
     * True between surfaceCreated and surfaceDestroyed. setupCamera uses it to choose between
     * opening the camera at once and waiting for the callback.
     */
    private boolean hasSurface;
    private String hybridPathFilter;//扫码的url关键字，默认是“/0tgzh”
    private Collection<BarcodeFormat> decodeFormats;
    private Map<DecodeHintType, ?> decodeHints;
    private String characterSet;
    /**
     * A decode result held until a scan handler exists. sendSavedResult delivers it once and then
     * clears it.
     */
    private com.google.zxing.Result lastResult;
    /**
     * Set from the last scanned device code. queryDeviceAndHandle and showAppChooser read it
     * later.
     */
    private DeviceEntity deviceEntity;

    private static final int PERMISSION_REQUEST_CAMERA = 1;// 相机权限请求Request Code
    private static final int REQUEST_CODE_DEVICE_ADD = 2;// 添加设备请求Code
    private static final int HYBRID_REQUEST_CODE = 0x7B;// Hybrid请求码
    private PermissionHelper permissionHelper;
    private boolean permissionRequested = false;
    private String appId;
    private Uri imageUri;
    /**
     * Request code for the album picker, matched again in onActivityResult.
     */
    private int photoRequestCode = 1;
    /**
     * Data-URI prefixes of the ZXing scan intent. A match in isKnownScheme makes setupCamera read
     * decode formats and hints from the URI.
     */
    private static final String[] SCHEME_PREFIXES = {"http://zxing.appspot.com/scan", "zxing://scan/"};
    private static final long RESTART_DELAY_MS = 1000L;//重启预览延时
    private static final String LOG_TAG = "ScanCodeActivity";

    private void showCameraOpenError() {
        showToast(R.string.ys_open_camera_fail);
    }


    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Override
    protected void initData() {
        // Injection must come first, because every check below reads from, mSerialNoStr or another
        // routed field.
        ARouter.getInstance().inject(this);
        // A serial supplied by the caller bypasses scanning and goes straight to device search,
        // along with its verify code, device type and rescan flag.
        if (!TextUtils.isEmpty(mSerialNoStr)) {
            ARouter.getInstance().build("/linking/DeviceSearchActivity").withString("DEVICE_SERIAL", mSerialNoStr).withString("DEVICE_VERIFY_CODE", mSerialVeryCodeStr).withString("DEVICE_TYPE", deviceType).withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice).navigation();
            finish();
        }
        isHybridAddDevice = getIntent().getBooleanExtra("EXTRA_HYBRID_ADD_DEVICE", false);
        isHybridScan = getIntent().getBooleanExtra("EXTRA_HYBRID_SCAN", false);

        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA},
                PERMISSION_REQUEST_CAMERA);

        // Hybrid scans and from == 2 hide the manual serial-entry button. Every other launch shows
        // it.
        if (isHybridScan || from == 2) {
            llInputDeviceSerial.setVisibility(View.GONE);
        } else {
            llInputDeviceSerial.setVisibility(View.VISIBLE);
        }
        // An appId in the launch URI's query wins. Otherwise the value stored under hybirdAppId is
        // used, and onDestroy resets that stored value to an empty string.
        if (getIntent().getData() != null) {
            appId = getIntent().getData().getQueryParameter("appId");
        }
        if (TextUtils.isEmpty(appId)) {
            appId = SPUtil.get("hybirdAppId", "");
            LG.d("ScanCodeActivity hybirdAppId==============" + appId);
        }

        startScanning();
    }

    //开始扫描
    private void startScanning() {
        // The result handler is registered before the camera starts, so the first decoded frame
        // already reaches handleResult.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    @Override
    protected void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);// 保持屏幕常亮
        // Binding must happen before resetFlashlightState, which writes to the bound
        // ysTvFlashLight.
        ButterKnife.bind(this);
        scannerView = findViewById(R.id.scanner);
        scannerView.setBorderColor(Color.WHITE);
        scannerView.setAspectTolerance(0.5f);

        // init creates the inactivity timer, beep manager and ambient-light manager. setupCamera
        // and onPause use them, so they must exist before the first onResume.
        init();
        resetFlashlightState();
        initListeners();
        registerLightSensor();
        initHandlers();
    }

    private void resetFlashlightState() {
        flashlightOn = false;
        ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
    }

    private void initListeners() {

    }

    private void initHandlers() {

    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_qrcode_capture_activity;
    }

    private void init() {
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the scanner view that onPause stopped.
        if (scannerPaused) {
            scannerPaused = false;
            startScanning();
        }
        // If the permission is already held, the camera is set up on every resume. Otherwise it is
        // requested at most once per activity instance, guarded by permissionRequested, so coming
        // back from settings does not prompt again.
        if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            setupCamera();
        } else {
            if (!permissionRequested) {
                permissionRequested = true;
                // This top banner explains the camera use while the system prompt is open. The
                // granted handler and every dialog button below dismiss it.
                permissionDialog = TopDialog.show(this, getResources().getString(R.string.permission_camera_title),
                        getResources().getString(R.string.permission_camera_desc));

                permissionHelper.request(new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (permissionDialog != null && permissionDialog.isShowing()) {
                            permissionDialog.dismiss();
                        }
                        // The camera is not set up in place. The screen relaunches itself with the
                        // same extras and no transition, so the new instance starts with the
                        // permission already granted and runs its normal setup.
                        Intent intent = new Intent(ScanCodeActivity.this, ScanCodeActivity.this.getClass());
                        intent.putExtras(getIntent());
                        startActivity(intent);
                        ScanCodeActivity.this.overridePendingTransition(0, 0);
                        finish();
                    }

                    @Override
                    public void onPermissionDenied() {
                        // Explains the denial and offers to open this app's system settings page.
                        // The dialog is not cancelable, so only its two buttons close it.
                        new EzDialog.Builder(ScanCodeActivity.this)
                                .setTitle(getString(R.string.ys_qrcode_permission_application))
                                .setMessage(getResources().getString(R.string.notice_permission_camera))
                                .setPositiveButton(R.string.ys_qrcode_go_set, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (permissionDialog != null && permissionDialog.isShowing()) {
                                            permissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        // The application-details settings action, with a package
                                        // URI built from this app's package name, opens this app's
                                        // own settings page.
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.fromParts("package", ScanCodeActivity.this.getPackageName(),
                                                null);
                                        intent.setData(uri);
                                        startActivity(intent);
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
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }

                    @Override
                    public void onPermissionDeniedBySystem() {
                        // Shown when the system refuses without prompting. It behaves the same as
                        // the denied case.
                        new EzDialog.Builder(ScanCodeActivity.this)
                                .setTitle(getString(R.string.ys_qrcode_permission_application))
                                .setMessage(getResources().getString(R.string.notice_permission_camera))
                                .setPositiveButton(R.string.ys_qrcode_go_set, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (permissionDialog != null && permissionDialog.isShowing()) {
                                            permissionDialog.dismiss();
                                        }
                                        dialog.dismiss();
                                        Intent intent = new Intent();
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                        Uri uri = Uri.fromParts("package", ScanCodeActivity.this.getPackageName(),
                                                null);
                                        intent.setData(uri);
                                        startActivity(intent);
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
                                })
                                .setCancelable(false)
                                .create()
                                .show();
                    }

                    @Override
                    public void onIndividualPermissionGranted(String[] grantedPermission) {

                    }
                });
            }

        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void setupCamera() {
        // A new CameraManager is built on every call, and scanHandler is cleared, so initCamera2
        // creates a handler bound to this manager.
        cameraManager = new CameraManager(getApplication());
        viewfinderView.setCameraManager(cameraManager);
        scanHandler = null;
        // 锁定为当前的屏幕方向
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("preferences_orientation", true)) {
            // Reached when the orientation preference is true or unset. The screen is locked to
            // its current orientation; otherwise it is held in sensor landscape.
            setRequestedOrientation(getScreenOrientation());
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        resetViewfinder();

        // These managers start here and are stopped in onPause, pairing each resume with a pause.
        beepManager.prepare();
        ambientLightManager.start(cameraManager);
        inactivityTimer.onResume();

        Intent intent = getIntent();
        // Formats and character set are reset on every call and refilled only from the current
        // intent. decodeHints keeps its earlier value unless a branch below sets it.
        decodeFormats = null;
        characterSet = null;

        if (intent != null) {
            String action = intent.getAction();
            String dataString = intent.getDataString();

            // The standard ZXing scan action can also carry a framing size and a camera id. For
            // example, SCAN_WIDTH 600 with SCAN_HEIGHT 400 sets a 600x400 frame, a zero or
            // negative side is ignored, and a negative camera id is ignored.
            if ("com.google.zxing.client.android.SCAN".equals(action)) {
                // 请求扫码
                decodeFormats = DecodeFormatManager.fromIntent(intent);
                decodeHints = DecodeHintManager.fromIntent(intent);
                if (intent.hasExtra("SCAN_WIDTH") && intent.hasExtra("SCAN_HEIGHT")) {
                    int width = intent.getIntExtra("SCAN_WIDTH", 0);
                    int height = intent.getIntExtra("SCAN_HEIGHT", 0);
                    if (width > 0 && height > 0) {
                        cameraManager.setFramingSize(width, height);
                    }
                }
                if (intent.hasExtra("SCAN_CAMERA_ID")) {
                    int cameraId = intent.getIntExtra("SCAN_CAMERA_ID", -1);
                    if (cameraId >= 0) {
                        cameraManager.setCameraId(cameraId);
                    }
                }
            } else if (dataString != null && dataString.contains("http://www.google") && dataString.contains("/m/products/scan")) {
                // 扫描商品条码
                decodeFormats = DecodeFormatManager.PRODUCT_FORMATS;
            } else if (isKnownScheme(dataString)) {
                // 扫描二维码或条码
                Uri inputUri = Uri.parse(dataString);
                // A URI with a known ZXing prefix carries its formats and hints as query
                // parameters.
                decodeFormats = DecodeFormatManager.fromUri(inputUri);
                decodeHints = DecodeHintManager.fromUri(inputUri);
            }

            // Read whenever an intent is present, whichever branch above matched.
            characterSet = intent.getStringExtra("CHARACTER_SET");
        }
        SurfaceView surfaceView = findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The surface already exists, so initialize the camera right away.
            initCamera2(surfaceHolder);
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
        }
    }

    private void initCamera2(SurfaceHolder surfaceHolder) {
        // A null holder aborts with an exception. A second call while the camera is already open,
        // for example from a late surfaceCreated, returns without doing anything.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            Log.d(LOG_TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openCamera(surfaceHolder);
            // An existing handler is reused. onPause nulls it, so after a pause a new one is built
            // with the current formats, hints and CameraManager.
            if (scanHandler == null) {
                scanHandler = new ScanCodeActivityHandler(this, decodeFormats, decodeHints, characterSet, cameraManager);
            }
            // Flushes any result saved before the handler existed.
            sendSavedResult(null, null);
        } catch (IOException e) {
            // Both an I/O failure and a runtime failure during open end in the same toast, and the
            // screen stays open.
            Log.d(LOG_TAG, "Error opening camera", e);
            showCameraOpenError();
        } catch (RuntimeException e) {
            Log.d(LOG_TAG, "Unexpected error initializing camera", e);
            showCameraOpenError();
        }
    }

    /**
     * 有扫描处理器时发送已保存的解码结果，否则先保存结果
     */
    private void sendSavedResult(Bitmap bitmap, com.google.zxing.Result result) {
        // Without a handler, any call overwrites the saved result, even a call with null. With a
        // handler, a stored result is sent once as ys_decode_succeeded and then cleared. For
        // example, initCamera2's (null, null) call delivers whatever was stored earlier and leaves
        // lastResult null.
        if (scanHandler == null) {
            lastResult = result;
        } else {
            if (result != null) {
                lastResult = result;
            }
            com.google.zxing.Result savedResult = lastResult;
            if (savedResult != null) {
                Message message = Message.obtain(scanHandler, R.id.ys_decode_succeeded, savedResult);
                scanHandler.sendMessage(message);
            }
            lastResult = null;
        }
    }

    /**
     * 注册光传感器
     */
    private void registerLightSensor() {
        // Listens for light readings for the automatic torch. The listener only ever switches the
        // torch on; nothing here turns it off.
        sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                Log.d(LOG_TAG, "SensorEvent event:accuracy" + event.accuracy
                        + ",values" + event.values[0] + ",values.size" + event.values.length
                        + "," + event.values);
                if (flashDisabled) {
                    return;
                }
                if (event != null && event.values != null
                        && event.values[0] < LIGHT_THRESHOLD && !flashlightOn && cameraManager != null) {
                    // Setting the flag before the torch call stops further sensor events from
                    // repeating it until resetViewfinder clears the flag.
                    flashlightOn = true;
                    ysTvFlashLight.setText(
                            getString(R.string.ys_icon_qrcode_flashlight_on));
                    cameraManager.setTorch(true);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                Log.d(LOG_TAG, " onAccuracyChanged:accuracy" + accuracy);
            }
        };

        // Any exception while getting the service or registering is printed and ignored, which
        // leaves the automatic torch inactive while scanning continues.
        try {
            sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
            sensorManager.registerListener(sensorListener, sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                    SensorManager.SENSOR_DELAY_NORMAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消注册光传感器监听
     */
    private void unregisterLightSensor() {
        // The fields are nulled after unregistering, so a second call does nothing.
        if (null != sensorManager && null != sensorListener) {
            try {
                sensorManager.unregisterListener(sensorListener);
                sensorManager = null;
                sensorListener = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only the first creation after a destroy opens the camera, which stops duplicate
        // callbacks from opening it twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera2(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next setupCamera installs the callback instead of opening the camera at
        // once on a dead surface.
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public void refreshViewfinder() {
        viewfinderView.refresh();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Null between onPause and the next camera open.
     */
    public Handler getScanHandler() {
        return scanHandler;
    }

    /**
     * Shared end point for scanner results and album decodes. The album path shows a waiting
     * dialog, so it is dismissed first.
     */
    public void handleDecodeResult(String result) {
        dismissWaitingDialog();
        // Null means no code was found. A toast names barcodes or QR codes according to
        // captureType, and the preview is not restarted from here.
        if (result == null) {
            if (captureType == 1) {
                showToast(R.string.ys_qrcode_no_identifying_barcodes);
            } else {
                showToast(R.string.ys_qrcode_no_identifying_qr_codes);
            }

        } else {
            processDecodedText(result, null);
        }
    }

    /**
     * A dark reading switches the torch on once, like the sensor listener. A bright reading never
     * switches it off.
     */
    public void handleAmbientLight(boolean isDarkEnv) {
        if (isDarkEnv) {
            if (!flashDisabled && !flashlightOn) {
                flashlightOn = true;
                ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
                cameraManager.setTorch(true);
            }
        }
    }

    public void processDecodedText(String text, Bitmap bitmap) {
        // Empty text only schedules a preview restart one second later.
        if (TextUtils.isEmpty(text)) {
            restartPreviewDelayed(RESTART_DELAY_MS);
            return;
        }
        // Barcode mode ends with a toast of the decoded text; no routing happens.
        if (captureType == 1) {
            showToast(text);
            return;
        }

        // Example: from == 1, or appId equal to "-1", sends the text to handleOblatixOrDevice
        // unless the screen was opened to add a device for a hybrid page. Everything else goes
        // through handleDecodedText.
        if ((from == 1 || TextUtils.equals(appId, "-1")) && !isHybridAddDevice) {
            handleOblatixOrDevice(text);
            return;
        }

        handleDecodedText(text);
    }

    /**
     * 处理服务二维码或设备二维码
     *
     * @param text 解码后的扫码结果
     */
    private void handleOblatixOrDevice(String text) {
        // Three cases in order. camsaas links open in the web activity and close the scanner.
        // Non-http text and the vendor or service URLs are parsed as device codes. Any other http
        // link is rejected with a toast.
        if (text.startsWith("camsaas")) {
            playNoticeSound();
            ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", text).navigation();
            finish();
        } else if (!text.startsWith("http") || text.contains("camvendor") || text.contains("service.cloudcam.example/mobile")) {
            // 解析设备二维码
            deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(text);
            if (deviceEntity != null) {
                // addType 1 lets DeviceQrcodeDecoder route the code. The delayed restart below is
                // scheduled whichever way the lookup goes.
                queryDeviceAndHandle(text, 1);
            } else {
                showToast(R.string.ys_unable_identify_qr_code_tip);
            }
            restartPreviewDelayed(RESTART_DELAY_MS);
        } else {
            showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
            restartPreviewDelayed(RESTART_DELAY_MS);
        }
    }

    /**
     * 处理解码后的结果
     *
     * @param text 解码后的扫码结果
     */
    private void handleDecodedText(String text) {

        // The branches are tried in order and the first match wins. Hybrid requests never reach
        // the login, invite, web or device handling.
        if (isHybridAddDevice) { //Hybrid请求添加设备
            handleHybridDecode(text);
            return;
        }

        if (isHybridScan) {
            Intent intent = new Intent();
            intent.putExtra("hybrid_response", text);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        LG.d("ScanCodeActivity", "handleDecode = " + text);
        if (TextUtils.isEmpty(hybridPathFilter)) {
            hybridPathFilter = "/0tgzh";
        }
        LG.d("ScanCodeActivity", "handleDecode = " + HttpCache.getInstance().getHost() + "/h5/web/wx/invite");
        // Example: a URL containing /0tgzh goes to login even if its host is a cloudcam.example
        // web host, because this test runs before the web-page test.
        if (text.contains(hybridPathFilter) || text.contains("/h5/custom-download.html")) {//登录
            handleLoginOrInvite(text);
        } else if (text.startsWith(HttpCache.getInstance().getHost() + "/h5/web/wx/invite")) {//邀请
            handleCompanyInvite(text);
        } else if ((YsCoreSDK.getInstance().isDebug() && text.startsWith("http") && !text.contains("camvendor.example") && !text.contains("service.cloudcam.example/mobile"))
                || (text.startsWith("camsaas"))
                || (text.startsWith("http") && (isHostWithin(text, "partner.example") || (isHostWithin(text, "cloudcam.example") && !text.contains("service.cloudcam.example/mobile"))))) {
            // Opens as a web page: in debug builds any http link except the vendor and service
            // URLs; any camsaas link; and http links whose host is partner.example or
            // cloudcam.example, or a subdomain of either, again excluding the service path.
            openWebPage(text);
        } else {//添加设备
            // Whatever is left is treated as a device code, including non-http text.
            handleDeviceCode(text);
        }
    }

    private static boolean isHostWithin(String url, String domain) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        // Locale.ROOT keeps lower-casing independent of the device language.
        host = host.toLowerCase(Locale.ROOT);
        // A URI without an authority, such as "camsaas:..." text, yields a null host and so
        // returns false above.
        return host.equals(domain) || host.endsWith("." + domain);
    }

    /**
     * Plays the notice sound, opens the URL in the web activity and closes the scanner.
     */
    private void openWebPage(String text) {
        playNoticeSound();
        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", text).navigation();
        finish();
        restartPreviewDelayed(RESTART_DELAY_MS);
    }

    //扫码结果为公司邀请
    private void handleCompanyInvite(String decodeResult) {
        // The four numeric parameters must parse. For example,
        // companyId=12&orgId=3&memberType=1&inviteUserId=7 navigates, while a missing orgId makes
        // Long.valueOf(null) throw NumberFormatException, which ends in the parse-failed toast.
        Map<String, String> paramsMap = DeviceQrcodeDecoder.parseQueryParams(decodeResult);
        if (paramsMap.size() > 0) {
            playNoticeSound();
            try {
                ARouter.getInstance().build("/workbench/ApplyCompanyActivity").withLong("companyId", Long.valueOf(paramsMap.get("companyId")).longValue())
                        .withString("logoUrl", paramsMap.get("logoUrl"))
                        .withLong("orgId", Long.valueOf(paramsMap.get("orgId")).longValue())
                        .withString("orgName", paramsMap.get("orgName"))
                        .withInt("memberType", Integer.valueOf(paramsMap.get("memberType")).intValue())
                        .withLong("inviteUserId", Long.valueOf(paramsMap.get("inviteUserId")).longValue())
                        .withString("corpId", paramsMap.get("corpId"))
                        .navigation();
                finish();
            } catch (Exception e) {
                e.printStackTrace();
                showToast(R.string.ys_qrcode_code_parsing_failed);
            }
        } else {
            showToast(R.string.ys_unable_identify_qr_code_tip);
            restartPreviewDelayed(RESTART_DELAY_MS);
        }
    }

    private void handleLoginOrInvite(String decodeResult) {
        LG.d(LOG_TAG, "handleDecode = true");
        // A uuid parameter marks a login code and an inviteCode marks a join-company link. uuid is
        // checked first, so it wins when both are present.
        Map<String, String> paramsMap = DeviceQrcodeDecoder.parseQueryParams(decodeResult);
        if (paramsMap.size() > 0) {
            playNoticeSound();
            // Both successful branches close the scanner. A non-empty map with neither key falls
            // through to the restart below without any toast.
            if (paramsMap.containsKey("uuid")) {//登录
                ARouter.getInstance().build("/workbench/QrLoginActivity").withString("uuid", paramsMap.get("uuid"))
                        .withString("from", paramsMap.get("from"))
                        .navigation();
                finish();
                return;
            } else if (paramsMap.containsKey("inviteCode")) {//邀请加入公司
                try {
                    ARouter.getInstance().build("/workbench/JoinCompanyActivity").withString("inviteCode", paramsMap.get("inviteCode"))
                            .withString("companyName", paramsMap.get("companyName"))
                            .withString("logoUrl", paramsMap.get("logoUrl"))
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
        restartPreviewDelayed(RESTART_DELAY_MS);
    }

    private void handleDeviceCode(final String decodeResult) {
        // Only non-http text and the vendor or service URLs count as device codes here. Any other
        // http link gets the unrecognized-code toast.
        if (!decodeResult.startsWith("http") || decodeResult.contains("camvendor.example") || decodeResult.contains("service.cloudcam.example/mobile")) {
            deviceEntity = DeviceQrcodeDecoder.parseDeviceEntity(decodeResult);
            if (deviceEntity ==
                    null) {
                // When the decoder cannot parse the text, the whole text becomes the serial
                // number, so a bare serial such as a printed label still works.
                if (!TextUtils.isEmpty(decodeResult)) {
                    deviceEntity = new DeviceEntity();
                    deviceEntity.setmSerialNoStr(decodeResult);
                }
            }
            if (deviceEntity != null) {
                // Users with userType 2 cannot add devices and get the add-device tip instead.
                // Everyone else reaches queryDeviceAndHandle with addType 2.
                if (CompanyData.get().userType != 2) {
                    playNoticeSound();
                    queryDeviceAndHandle(decodeResult, 2);
                } else {
                    ToastUtils.toast(R.string.ys_workbench_add_device_qr_code_tip);
                    restartPreviewDelayed(RESTART_DELAY_MS);
                }
            } else {
                ToastUtils.toast(R.string.ys_unable_identify_qr_code_tip);
                restartPreviewDelayed(RESTART_DELAY_MS);
            }
        } else {
            ToastUtils.toast(R.string.ys_unable_identify_qr_code_tip);
            restartPreviewDelayed(RESTART_DELAY_MS);
        }
    }

    /**
     * 处理Hybrid添加设备扫码解码结果
     *
     * @param decodeResult 解码结果
     */
    private void handleHybridDecode(String decodeResult) {
        // Any http or https URL goes back unchanged, wrapped in a HybridRespose with code "1000"
        // and the text as qrString, serialized with Gson.
        if (decodeResult.startsWith("http") && decodeResult.matches("https?://.*")) {
            playNoticeSound();
            Gson gson = new Gson();
            DeviceQrcodeInfo qrcodeInfo = new DeviceQrcodeInfo();
            qrcodeInfo.qrString = decodeResult;

            HybridRespose respose = new HybridRespose();
            respose.code = "1000";
            respose.data = qrcodeInfo;

            Intent intent = new Intent();
            intent.putExtra("hybrid_response", gson.toJson(respose));
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        // Other text is converted by DeviceQrcodeDecoder. An empty JSON string means it is not a
        // usable device code, and scanning restarts.
        String jsonRespose = DeviceQrcodeDecoder.buildQrcodeInfoJson(decodeResult);
        if (!TextUtils.isEmpty(jsonRespose)) {
            playNoticeSound();
            Intent intent = new Intent();
            intent.putExtra("hybrid_response", DeviceQrcodeDecoder.buildQrcodeInfoJson(decodeResult));
            setResult(RESULT_OK, intent);

            // Besides the activity result, the same JSON is saved under key_to_hybrid_json,
            // together with RESULT_OK and the hybrid request code.
            HybridBean mHybridBean = new HybridBean();
            mHybridBean.code = RESULT_OK;
            mHybridBean.requestCode = HYBRID_REQUEST_CODE;
            mHybridBean.json = jsonRespose;
            SPUtil.put("key_to_hybrid_json", new Gson().toJson(mHybridBean));
            finish();
        } else {
            showToast(R.string.ys_unable_identify_two_dimensional_code_tip);
            restartPreviewDelayed(RESTART_DELAY_MS);
        }
    }


    private static boolean isKnownScheme(String dataString) {
        if (dataString == null) {
            return false;
        }
        for (String scheme : SCHEME_PREFIXES) {
            if (dataString.startsWith(scheme)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 处理扫码结果，2秒后恢复预览
     */
    @Override
    public void handleResult(com.google.zxing.Result rawResult) {
        // Empty text is ignored, but the resume below still runs.
        String text = rawResult.getText();
        if (!TextUtils.isEmpty(text)) {
            handleDecodeResult(text);
        }
        // The scanner view's preview resumes 2000 ms after every result, with this activity passed
        // again as the result handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scannerView.resumeCameraPreview(ScanCodeActivity.this);
            }
        }, 2000);
    }

    /**
     * Posts ys_restart_preview to the scan handler when one exists; there is none between onPause
     * and the next camera open. It always resets the viewfinder, which also marks the flashlight
     * label as off.
     */
    public void restartPreviewDelayed(long delayMs) {
        if (scanHandler != null) {
            scanHandler.sendEmptyMessageDelayed(R.id.ys_restart_preview, delayMs);
        }
        resetViewfinder();
    }

    private void resetViewfinder() {
        flashlightOn = false;
        ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
        viewfinderView.setVisibility(View.VISIBLE);
    }

    /**
     * 获得屏幕方向
     */
    private int getScreenOrientation() {
        // Example: a landscape configuration with rotation 90 gives SCREEN_ORIENTATION_LANDSCAPE,
        // and with rotation 270 it gives reverse landscape. A portrait configuration with rotation
        // 0 gives portrait, and with rotation 180 it gives reverse portrait.
        int rotation = getWindowManager().getDefaultDisplay().getRotation();// 屏幕方向
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
    }

    /**
     * Any QrLoginEvent closes the scanner. It is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(QrLoginEvent info) {
        finish();
    }

    @OnClick({R2.id.llFlashLight, R2.id.llPhotoAlbum, R2.id.llInputDeviceSerial})
    public void onViewClicked(View view) {
        int id = view.getId();
        // After toggling, the label follows the scanner view's actual flash state rather than the
        // flashlightOn flag.
        if (id == R.id.llFlashLight) {
            scannerView.toggleFlash();
            BarcodeScannerView scanner = scannerView;
            if (scanner != null) {
                boolean flash = scanner.getFlash();
                if (flash) {
                    ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_on));
                } else {
                    ysTvFlashLight.setText(getString(R.string.ys_icon_qrcode_flashlight_off));
                }
            }
        } else if (id == R.id.llPhotoAlbum) {
            // The picked image comes back in onActivityResult under photoRequestCode.
            PhotoUtil.gotoPhoneFile(this, photoRequestCode);

        } else if (id == R.id.llInputDeviceSerial) {
            // 输入设备序列号
            if (isHybridAddDevice) {// Hybrid扫码添加设备，直接关闭本页
                finishWithEmptyResult();

            } else {
                // from == 1 or a known appId always opens device search. Otherwise userType 2 is
                // blocked with the add-device tip.
                if (from == 1 || !TextUtils.isEmpty(appId)) {
                    LG.d("from==================" + from + "======appId==============" + appId);
                    ARouter.getInstance().build("/linking/DeviceSearchActivity")
                            .withBoolean("FROM_INPUT", true)
                            .withString("APP_ID", appId)
                            .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                            .navigation();

                } else {

                    if (CompanyData.get().userType != 2) {
                        ARouter.getInstance().build("/linking/DeviceSearchActivity")
                                .withBoolean("FROM_INPUT", true)
                                .withString("APP_ID", appId)
                                .withBoolean("IS_RESCAN_HIK_DEVICE", isRescanHikDevice)
                                .navigation();

                    } else {
                        showToast(R.string.ys_workbench_add_device_qr_code_tip);
                    }
                }
            }
        }
    }

    /**
     * 处理设备二维码：addType为1时交给解码器处理，否则不做处理
     */
    public void queryDeviceAndHandle(final String qrCode, final int addType) {
        // The waiting dialog is shown first, and each branch below dismisses it before navigating,
        // toasting or restarting.
        showWaitingDialog(null);
        if (TextUtils.equals("1", "2")) {
            AddTypeQueryRequest request = new AddTypeQueryRequest();
            request.setDeviceSerial(deviceEntity.getmSerialNoStr());
            DeviceApi.equipmentIsolationQuery(request, new YsCallback<BaseResponse<EquipmentIsolation>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ScanCodeActivity.this.dismissWaitingDialog();
                    ErrorDealer.toastError(e);
                    ScanCodeActivity.this.restartPreviewDelayed(RESTART_DELAY_MS);
                }

                @Override
                public void onNext(BaseResponse<EquipmentIsolation> response) {
                    ScanCodeActivity.this.dismissWaitingDialog();
                    if (response.succeed()) {
                        if (response.data.addType == 0) {
                            ToastUtils.toast(R.string.ys_qrcode_no_add_device);
                        } else if (addType == 1) {
                            if (!DeviceQrcodeDecoder.decodeAndRoute(qrCode, ScanCodeActivity.this.appId,
                                    ScanCodeActivity.this.isRescanHikDevice)) {
                                ToastUtils.toast(R.string.ys_unable_identify_two_dimensional_code_tip);
                                ScanCodeActivity.this.restartPreviewDelayed(RESTART_DELAY_MS);
                            } else {
                                ScanCodeActivity.this.finish();
                            }
                        } else {
                            ScanCodeActivity.this.resumeScanning();
                        }
                    } else {
                        ScanCodeActivity.this.showToast(R.string.ys_string_operate_fail);
                    }
                    ScanCodeActivity.this.restartPreviewDelayed(RESTART_DELAY_MS);
                }
            });
        } else if (addType == 1) {
            // decodeAndRoute returns true when it routed the code, and the scanner then closes.
            // false shows the unrecognized-code toast and restarts the preview.
            dismissWaitingDialog();
            if (!DeviceQrcodeDecoder.decodeAndRoute(qrCode, appId, isRescanHikDevice)) {
                ToastUtils.toast(R.string.ys_unable_identify_two_dimensional_code_tip);
                restartPreviewDelayed(RESTART_DELAY_MS);
            } else {
                finish();
            }
        } else {
            // Other add types, such as 2 from handleDeviceCode, only dismiss the dialog and
            // restart scanning.
            resumeScanning();
        }
    }

    private void resumeScanning() {
        dismissWaitingDialog();
        restartPreviewDelayed(RESTART_DELAY_MS);
    }

    /**
     * 输入设备序列号
     */
    private void finishWithEmptyResult() {
        // Returns code "1001" with an empty DeviceQrcodeInfo as RESULT_OK. This is distinct from
        // code "1000", which handleHybridDecode uses for a scanned URL.
        Gson gson = new Gson();
        DeviceQrcodeInfo qrcodeInfo = new DeviceQrcodeInfo();
        HybridRespose respose = new HybridRespose();
        respose.code = "1001";
        respose.data = qrcodeInfo;
        Intent intent = new Intent();
        intent.putExtra("hybrid_response", gson.toJson(respose));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void playNoticeSound() {
        SoundUtils.playSound(R.raw.notice);
    }

    public void showAppChooser(AppDataBean appData) {
        // The dialog is created once and kept. Only the confirm listener is replaced on each call.
        if (chooseAppDialog == null) {
            chooseAppDialog = new ChooseDeviceAppDialog(this, appData);
        }
        chooseAppDialog.setOnComfirmListener(new ChooseDeviceAppDialog.OnComfirmListener() {
            @Override
            public void OnComfirm() {
                // Confirming passes the app data and the last parsed deviceEntity to the workbench
                // service, then closes the scanner.
                ARouterServiceProvider.provide(WorkbenchNavigator.WorkbenchService.class, "/workbench/service")
                        .toVideoEntity(appData, deviceEntity, ScanCodeActivity.this);
                finish();
            }
        });
        chooseAppDialog.show();
    }

    /**
     * 权限获取
     */
    private TopDialog permissionDialog;
    private TopDialog secondaryDialog;
    /**
     * Null until the first showAppChooser call.
     */
    ChooseDeviceAppDialog chooseAppDialog;

    @Override
    protected void onDestroy() {
        // The inactivity timer and the light-sensor listener are stopped before the base teardown.
        inactivityTimer.shutdown();
        unregisterLightSensor();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        appId = null;
        // Clearing the stored hybirdAppId stops the next scanner launch from falling back to this
        // session's app id in initData.
        SPUtil.put("hybirdAppId", "");
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (secondaryDialog != null) {
            secondaryDialog.dismiss();
            secondaryDialog = null;
        }
        if (scannerView != null) {
            scannerView.stopCamera();
        }
    }

    @Override
    protected void onPause() {
        // Quitting and nulling the handler makes initCamera2 build a fresh one on resume. Until
        // then, restartPreviewDelayed only resets the viewfinder.
        if (scanHandler != null) {
            scanHandler.quit();
            scanHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();

        if (cameraManager != null) {
            cameraManager.closeCamera();
        }
        if (scannerView != null) {
            scannerView.stopCamera();
            scannerPaused = true;
        }

        // With no surface yet, the pending callback is removed, so a late surfaceCreated cannot
        // open the camera after the pause. setupCamera adds the callback again.
        if (!hasSurface) {
            final SurfaceView surfaceView = findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only camera-permission results are forwarded to PermissionHelper, which invokes the
        // callbacks registered in onResume.
        if (permissionHelper != null && requestCode == PERMISSION_REQUEST_CAMERA) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful album pick is handled. The waiting dialog shown here is dismissed by
        // handleDecodeResult when decoding ends, or directly below when the URI is missing.
        if (resultCode == RESULT_OK && requestCode == photoRequestCode) {

            showWaitingDialog(null);
            imageUri = data.getData();
            if (imageUri == null) {//照片获取路径为空

                dismissWaitingDialog();
                ToastUtils.toast(getString(R.string.ys_qrcode_path_acquisition_failed));
            } else {
                decodeImageUri(imageUri);
            }
        }
    }

    /**
     * 扫描二维码图片的方法
     *
     * @param uri 图片地址
     */
    private void decodeImageUri(Uri uri) {
        //开启异步任务进行解析
        new QrCodeAsyncTask(this, uri).execute(uri);
    }

    /**
     * 异步任务解析二维码
     */
    static class QrCodeAsyncTask extends AsyncTask<Uri, Integer, String> {
        /**
         * A weak reference, so a pending decode does not keep a finished activity alive. Both the
         * background step and the post step give up when it has been cleared.
         */
        private WeakReference<Activity> activityRef;
        private String filePath;
        private Bitmap bitmap;

        public QrCodeAsyncTask(Activity activity, Uri uri) {
            this.activityRef = new WeakReference<>(activity);
            // The file path is resolved in the constructor, on the thread that creates the task,
            // before execute runs.
            filePath = ImageUtil.getFilePathByUri(YsCoreSDK.getInstance().getContext(), uri);

        }

        @Override
        protected String doInBackground(Uri... uris) {
            ScanCodeActivity scanCodeActivity = (ScanCodeActivity) activityRef.get();
            String result = null;
            // Returns null when the activity is gone, and onPostExecute then finds no activity
            // either.
            if (scanCodeActivity == null) {
                return null;
            }
            // captureType 1 decodes barcodes straight from the file. Other types are scanned by
            // OblatixScanUtils from a bounded bitmap.
            if (scanCodeActivity.captureType == 1) {
                result = CodeUtils.parseCode(filePath);
            } else {
                // 300 dp is converted by display density, for example 900 px on a screen of
                // density 3.0.
                int maxDimen = ViewUtil.dp2px(YsCoreSDK.getInstance().getContext(), 300.0F);
                // Any downscaling comes from maxDimen, the bound passed to the bitmap decoder in both
                // directions. Only QR codes are looked for.
                result = OblatixScanUtils.getInstance().scan(BitmapUtil.decodeSampledBitmapFromFile(filePath, maxDimen, maxDimen), OblatixScanUtils.SCAN_MODE_QR);

            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            ScanCodeActivity scanCodeActivity = (ScanCodeActivity) activityRef.get();
            // A null result still reaches handleDecodeResult, which shows the no-code toast.
            if (scanCodeActivity != null) {
                scanCodeActivity.handleDecodeResult(result);

            }
        }
    }
}
