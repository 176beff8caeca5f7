/*
 * Implements the RN utility bridge. openH5 forwards a non-empty URL to the navigator from
 * SaasRNModule. Image download and both QR methods have empty bodies, and scanQRCode returns 0.
 */
package com.ys7.saas.iot_program.ezrn.bridge

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.videogo.ezhybridnativesdk.nativemodules.callback.DownloadImageCallback
import com.videogo.ezhybridnativesdk.nativemodules.callback.ScanQRCodeCallback
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UtilModuleInterface
import com.ys7.saas.iot_program.SaasRNModule

class ImplUtilModule() : UtilModuleInterface {

    override fun openH5(url: String?) {
        // TextUtils.isEmpty covers both null and empty input, so neither reaches the navigator.
        if (TextUtils.isEmpty(url)) {
            return
        }
        SaasRNModule.getNavigatorInterface().navigateTo(url)
    }

    //下载图片到相册
    override fun downloadImage(url: String, activity: Activity, callback: DownloadImageCallback) {

    }

    //扫描二维码
    override fun scanQRCode(activity: Activity?): Int {
        return 0;
    }

    //扫描二维码回调
    override fun scanQRCodeResultHandler(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        intent: Intent?,
        callback: ScanQRCodeCallback?
    ) {

    }
}
