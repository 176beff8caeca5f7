package com.videogo.ezhybridnativesdk.nativemodules.callback;

/**
 * Result of saving an image for an RN page.
 */
public interface DownloadImageCallback {
    void onSuccess(String path);

    void onFail(String message);
}
