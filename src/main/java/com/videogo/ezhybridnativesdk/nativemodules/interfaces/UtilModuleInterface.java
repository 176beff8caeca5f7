package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Activity;
import android.content.Intent;

import com.videogo.ezhybridnativesdk.nativemodules.callback.DownloadImageCallback;
import com.videogo.ezhybridnativesdk.nativemodules.callback.ScanQRCodeCallback;

/**
 * Host services the RN util module hands on: web pages, saving images, scanning QR codes.
 */
public interface UtilModuleInterface {
    void openH5(String url);

    void downloadImage(String url, Activity activity, DownloadImageCallback callback);

    /**
     * Starts the host's scanner and returns the request code its result comes back with.
     */
    int scanQRCode(Activity activity);

    void scanQRCodeResultHandler(Activity activity, int requestCode, int resultCode, Intent intent, ScanQRCodeCallback callback);
}
