package com.videogo.ezhybridnativesdk.nativemodules.callback;

/**
 * Result of a QR code scan started for an RN page.
 */
public interface ScanQRCodeCallback {
    void onSuccess(String result);

    void onFail(String message);
}
