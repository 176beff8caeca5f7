package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import android.app.Activity;
import android.content.Intent;

import com.videogo.ezhybridnativesdk.nativemodules.callback.DownloadImageCallback;
import com.videogo.ezhybridnativesdk.nativemodules.callback.ScanQRCodeCallback;

/**
 * Used until the host sets its own: nothing is opened, saved or scanned, and callers are told so.
 */
public class UtilModuleInterfaceDef implements UtilModuleInterface {
    @Override
    public void openH5(String url) {
    }

    @Override
    public void downloadImage(String url, Activity activity, DownloadImageCallback callback) {
        callback.onFail("not supported");
    }

    @Override
    public int scanQRCode(Activity activity) {
        return 0;
    }

    @Override
    public void scanQRCodeResultHandler(Activity activity, int requestCode, int resultCode, Intent intent, ScanQRCodeCallback callback) {
    }
}
