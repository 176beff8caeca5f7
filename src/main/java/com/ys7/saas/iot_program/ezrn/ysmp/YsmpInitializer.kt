/*
 * Configures the YsmpConfig singleton in a single builder chain that ends with init(), so every
 * setting is in place before init() runs. The public params are built lazily from
 * SaasRNModule.getSaasPubParams() and cached. That one cached instance supplies both the pub
 * params and the device UUID (its hardCode). Navigation requests from the library go to the
 * supplied RNNavigator. The one exception is the ModuleSmart/MainScene RN entry, which is
 * rewritten into a web-page URL and opened through ARouter. Every other RN entry is handed to
 * SaasRNModule.toRn.
 */
package com.ys7.saas.iot_program.ezrn.ysmp

import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.videogo.ysmp.api.DcLogger
import com.videogo.ysmp.api.NavigatorInterface
import com.videogo.ysmp.api.YsmpConfig
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator
import com.ys7.saas.common.http.constant.HttpCache
import com.ys7.saas.home_sdk.http.data.HomeDataCenter
import com.ys7.saas.iot_program.SaasRNModule
import com.ys7.saas.iot_program.data.network.HttpCompatInterceptor
import com.ys7.saas.iot_program.ezrn.bridge.YsmpInnerExtendModule

object YsmpInitializer {
    /**
     * Cached result of getEzMpPubParams; stays null until the first call.
     */
    private var ezMpPubParams: YsmpPubParams? = null
    /**
     * Builds the params on the first call and returns the same cached instance afterwards, so
     * setPubParams and setDeviceUuid in innerInit read from one object.
     */
    fun getEzMpPubParams(): YsmpPubParams {
        if (ezMpPubParams == null) {
            ezMpPubParams = YsmpPubParams(SaasRNModule.getSaasPubParams())
        }
        return ezMpPubParams!!
    }

    /**
     * eibNavigator receives plain URL navigation and main-page navigation; RN requests are routed
     * inside navigateToRn below.
     */
    fun innerInit(application: Application, eibNavigator: IoTProgramNavigator.RNNavigator) {
        val deviceConfigImpl = DeviceConfigImpl()
        YsmpConfig.getInstance()
            .setApplication(application)
            .setAppType("ez")
            .setConfigInterface(ConfigImpl())
            .setPubParams(getEzMpPubParams())
            .setShowDebugToast(false)
            .setDebug(false)
            .addNetworkInterceptor(HttpCompatInterceptor.saasHttpCompatInterceptor)
            .setBundleCheckUrl("")
            .setAccountInfo("aaa", "bbb", null, null)
            .setNavigator(object : NavigatorInterface {
                override fun navigateTo(url: String): Boolean {
                    Log.e("SaasRNModule", "navigateTo: $url")
                    // The Boolean returned to the library is whatever eibNavigator.navigateTo
                    // reports.
                    return eibNavigator.navigateTo(url)
                }

                override fun navigateToMainPage() {
                    //返回到主页tab主页
                    eibNavigator.navigateToMainPage()
                }

                override fun navigateToRn(
                    biz: String,
                    entry: String,
                    jsonParams: Bundle
                ): Boolean {
                    Log.e(
                        "SaasRNModule",
                        "navigateToRn--- biz:$biz entry:$entry jsonParams:$jsonParams"
                    )

                    // Only this biz/entry pair is diverted to a web page. For example,
                    // deviceSerial "A1" and localIndex "1" produce host +
                    // "/ifttt/addDeviceIfttt?deviceSerial=A1&deviceName=…&HomeName=…&channelNo=1&HomeId=…".
                    if (biz == "ModuleSmart" && entry == "MainScene") {
                        val deviceSerial = jsonParams.getString("deviceSerial")
                        val deviceName = jsonParams.getString("deviceName")
                        val localIndex = jsonParams.getString("localIndex")
                        // Each query value except HomeId is passed through Uri.encode, so spaces
                        // or '&' in names don't split the query. HomeName and HomeId come from
                        // looking up the device by serial in HomeDataCenter.
                        val url =
                            "/ifttt/addDeviceIfttt?deviceSerial=" + Uri.encode(deviceSerial) + "&deviceName=" + Uri.encode(deviceName) + "&HomeName=" +
                                    Uri.encode(HomeDataCenter.getDeviceById(
                                        deviceSerial, 1
                                    ).homeName) + "&channelNo=" + Uri.encode(localIndex) + "&HomeId=" +
                                    HomeDataCenter.getDeviceById(
                                        deviceSerial, 1
                                    ).homeId
                        // The relative path is joined to HttpCache's host and passed as the "URL"
                        // extra to the web activity route.
                        ARouter.getInstance().build("/hybrid/YsWebActivity").withString("URL", HttpCache.getInstance().host + url).navigation()
                        return true
                    }
                    // Every other pair goes to the RN side unchanged, and true is returned without
                    // checking the result.
                    SaasRNModule.toRn(biz, entry, jsonParams)
                    return true
                }
            })
            .setDcLogger(DcLogger.DEFAULT)
            .setCustomWidgetInterface { _ -> null }
            .setDeviceInterface(deviceConfigImpl)
            .setInnerExtendModuleClass(YsmpInnerExtendModule::class.java)
            .setDeviceUuid(getEzMpPubParams().hardCode).init()
    }
}
