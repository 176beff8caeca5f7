/*
 * Shows a ZXing scanner view, asks for the camera permission if it is missing, and returns the
 * first non-empty scanned text to the caller. initData builds a settings dialog and then runs the
 * permission check. The camera starts at once if the permission is held, or later from the
 * PermissionHelper callback on grant. The cameraStarted flag is shared by every start path, by
 * onPause and by onResume. It stops the camera when the screen leaves the foreground and restarts
 * it on return without starting it twice. System permission answers reach the helper through
 * onRequestPermissionsResult.
 */
package com.ys7.saas.qrcode.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.Result;
import com.ys7.saas.common.core.ui.YsBaseActivity;
import com.videogo.ysmp.widget.EzDialog;
import com.ys7.saas.common.core.ui.widget.TopDialog;
import com.ys7.saas.common.core.util.LG;
import com.ys7.saas.common.core.util.PermissionHelper;
import com.ys7.saas.qrcode.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Scans a code and returns its text to the caller under "hybrid_response" with RESULT_OK. Only
 * non-empty text ends the screen; empty text keeps scanning.
 */
@Route(path = "/qrcode/CustomCaptureActivity")
public class CustomCaptureActivity extends YsBaseActivity implements ZXingScannerView.ResultHandler {
    /**
     * Request code handed to PermissionHelper in initView; the system echoes it back in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 1;

    private PermissionHelper permissionHelper;
    private EzDialog         permissionDialog;
    private ZXingScannerView scannerView;
    /**
     * Notice shown at the top while the system permission prompt is pending; every callback path
     * checks it for null and visibility before dismissing it.
     */
    TopDialog permissionWaitDialog;
    /**
     * True from a startCamera() call until onPause clears it; onResume starts the camera only
     * while this is false, so a start made in the grant callback is not repeated.
     */
    private boolean cameraStarted;

    /**
     * Builds, but does not show, a non-cancelable dialog whose positive button opens this app's
     * system settings page and whose negative button closes the screen; both buttons finish the
     * activity.
     */
    private void createPermissionDialog() {
        permissionDialog = new EzDialog.Builder(this)
                .setTitle(getString(R.string.ys_qrcode_permission_application))
                .setMessage(getResources().getString(R.string.notice_permission_camera))
                .setPositiveButton(R.string.ys_qrcode_go_set, (dialog, which) -> {
                    dialog.dismiss();

                    Intent intent = new Intent();
                    // NEW_TASK lets the settings page run in its own task, while this activity
                    // finishes right after starting it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Example: a package of com.example.app gives the Uri package:com.example.app,
                    // which selects that app's details page in settings.
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton(R.string.ys_cancel, (dialog, which) -> {
                    finish();
                }).setCancelable(false).create();
    }

    /**
     * Relies on initView having set scannerView and permissionHelper already; otherwise both calls
     * here hit null. Either branch ends by setting the result handler before startCamera(), so
     * results reach handleResult.
     */
    private void requestCameraPermission() {
        if (permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
            cameraStarted = true;
        } else {
            // Shown before the request so the reason for using the camera stays on screen while
            // the system prompt is up; kept in the field so the callbacks below can close it.
            permissionWaitDialog = TopDialog.show(this,
                    getResources().getString(R.string.permission_camera_title),
                    getResources().getString(R.string.permission_camera_desc));
            permissionHelper.request(new PermissionHelper.PermissionCallback() {

                @Override
                public void onPermissionDenied() {
                    // Unlike createPermissionDialog, these buttons do not finish the activity. The
                    // go-set button opens settings above this screen, so if the user grants the
                    // permission there, onResume starts the camera on return. Cancel only closes
                    // the dialogs and leaves the scanner stopped.
                    new EzDialog.Builder(CustomCaptureActivity.this)
                            .setTitle(getString(R.string.ys_qrcode_permission_application))
                            .setMessage(getResources().getString(R.string.notice_permission_camera))
                            .setPositiveButton(R.string.ys_qrcode_go_set, (dialog, which) -> {
                                if (null != permissionWaitDialog && permissionWaitDialog.isShowing()) {
                                    permissionWaitDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            })
                            .setNegativeButton(R.string.ys_cancel, (dialog, which) -> {
                                if (null != permissionWaitDialog && permissionWaitDialog.isShowing()) {
                                    permissionWaitDialog.dismiss();
                                }
                                dialog.dismiss();
                            }).setCancelable(false).create().show();
                }

                // Left empty: only the camera permission is requested, and onPermissionGranted
                // below starts the camera.
                @Override
                public void onIndividualPermissionGranted(String[] grantedPermission) {

                }

                @Override
                public void onPermissionDeniedBySystem() {
                    // Shows the same dialog with the same button behaviour as onPermissionDenied.
                    new EzDialog.Builder(CustomCaptureActivity.this)
                            .setTitle(getString(R.string.ys_qrcode_permission_application))
                            .setMessage(getResources().getString(R.string.notice_permission_camera))
                            .setPositiveButton(R.string.ys_qrcode_go_set, (dialog, which) -> {
                                if (null != permissionWaitDialog && permissionWaitDialog.isShowing()) {
                                    permissionWaitDialog.dismiss();
                                }
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            })
                            .setNegativeButton(R.string.ys_cancel, (dialog, which) -> {
                                if (null != permissionWaitDialog && permissionWaitDialog.isShowing()) {
                                    permissionWaitDialog.dismiss();
                                }
                                dialog.dismiss();
                            }).setCancelable(false).create().show();
                }

                @Override
                public void onPermissionGranted() {
                    // The wait notice is closed first so it does not stay over the live preview.
                    if (null != permissionWaitDialog && permissionWaitDialog.isShowing()) {
                        permissionWaitDialog.dismiss();
                    }
                    scannerView.setResultHandler(CustomCaptureActivity.this);
                    scannerView.startCamera();
                    cameraStarted = true;
                }
            });
        }
    }

    /**
     * Starts the first permission check; restarts after a pause or a trip to settings are handled
     * by onResume instead.
     */
    @Override
    protected void initData() {
        createPermissionDialog();
        requestCameraPermission();
    }

    /**
     * Finds the scanner in the layout from provideLayoutId and gives it a white border and a 0.5
     * aspect tolerance, which loosens how closely the camera preview size must match the view's
     * shape. It then creates the helper for the CAMERA permission with REQUEST_CAMERA_PERMISSION.
     */
    @Override
    protected void initView() {
        scannerView = findViewById(R.id.scanner);
        scannerView.setBorderColor(Color.WHITE);
        permissionHelper = new PermissionHelper(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        scannerView.setAspectTolerance(0.5f);
    }

    /**
     * Stops the camera again at teardown; the null check covers a screen destroyed before initView
     * set scannerView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != scannerView) {
            scannerView.stopCamera();
        }
    }

    /**
     * Releases the camera whenever the screen leaves the foreground and clears cameraStarted even
     * when scannerView is null, so the next onResume can start it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (null != scannerView) {
            scannerView.stopCamera();
        }
        cameraStarted = false;
    }

    /**
     * Passes the system's answer on to permissionHelper, which made the request; the null check
     * skips forwarding if the helper was never created.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != permissionHelper) {
            permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Restarts scanning only if the camera is not running, both fields are set and the permission
     * is now held; otherwise the permission flow stays in charge. Example: after onPause sets
     * cameraStarted to false with the permission still granted, this sets the handler, starts the
     * camera and sets the flag back to true.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!cameraStarted && null != scannerView && null != permissionHelper
                && permissionHelper.checkSelfPermission(new String[]{Manifest.permission.CAMERA})) {
            scannerView.setResultHandler(this);
            scannerView.startCamera();
            cameraStarted = true;
        }
    }

    @Override
    protected int provideLayoutId() {
        return R.layout.ys_qrcode_custom_activity;
    }

    @Override
    public void handleResult(Result rawResult) {
        // Logs the decoded text and its barcode format before choosing an outcome.
        LG.d("CustomCaptureActivity rawResult= " + rawResult.getText());
        LG.d("CustomCaptureActivity BarcodeFormat= " + rawResult.getBarcodeFormat().toString());
        // Empty text is not returned. The preview resumes with this handler so the next frame
        // can still be read.
        if (!TextUtils.isEmpty(rawResult.getText())) {
            // The text travels as a String extra on the result Intent, which the caller receives
            // in onActivityResult together with RESULT_OK.
            final Intent intent = new Intent();
            intent.putExtra("hybrid_response", rawResult.getText());
            CustomCaptureActivity.this.setResult(Activity.RESULT_OK, intent);
            CustomCaptureActivity.this.finish();
        } else {
            // Empty result: keep scanning
            scannerView.resumeCameraPreview(this);
        }
    }
}
