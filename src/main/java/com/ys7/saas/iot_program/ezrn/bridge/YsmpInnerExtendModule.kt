/*
 * Provides a React module named InnerExtended. pushToRNRevisionSetting reads the nested params map
 * and looks up the device by serial. It builds a map of device data, client info, access token,
 * host and language, then opens the RevisionSetting RN page through the IoT program navigator
 * service. showCommonDialog passes its params and callback directly to YsmpUi.showAlert with the
 * current activity.
 */
package com.ys7.saas.iot_program.ezrn.bridge

import androidx.annotation.Keep
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.videogo.ysmp.widget.YsmpUi
import com.ys7.saas.common.core.dclog.Utils
import com.ys7.saas.common.core.router.ARouterServiceProvider
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator
import com.ys7.saas.common.core.util.LocalInfo
import com.ys7.saas.common.http.constant.HttpCache
import com.ys7.saas.iot_program.SaasRNModule
import com.ys7.saas.iot_program.data.repository.DeviceRepository
import com.ys7.saas.tools.JSONUtil

class YsmpInnerExtendModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    override fun getName(): String {
        return "InnerExtended"
    }

    @Keep
    fun pushToRNRevisionSetting(params: ReadableMap?, callback: Callback?) {
        // Maps the stored language type to a tag: follow_os gives an empty tag, en gives en-US and
        // ar gives ar-SA. Any other value keeps the en-US default.
        var appLang = "en-US"
        when (LocalInfo.getInstance().getLanguageType()) {
            "follow_os" -> {
                appLang = ""
            }
            "en" -> {
                appLang = "en-US"
            }
            "ar" -> {
                appLang = "ar-SA"
            }
        }

        params?.getMap("params")?.toString()

        // Each field is read from the nested params map and is null when params or that map is
        // missing. deviceSerial must be present, because it is force-unwrapped for the device
        // lookup.
        val entry = params?.getMap("params")?.getString("entry")
        val deviceSerial = params?.getMap("params")?.getString("deviceSerial")
        val deviceInfo = params?.getMap("params")?.getMap("deviceInfo")
        val customString = params?.getMap("params")?.getString("customString")
        val deviceModel = DeviceRepository.getDeviceInfo(deviceSerial!!);
        //组装参数
        val writableNativeMap = WritableNativeMap()
        writableNativeMap!!.putString("deviceSerial", deviceSerial)
        // The device model is sent as a JSON string, not as a nested map.
        writableNativeMap!!.putString("deviceInfo", JSONUtil.toJson(deviceModel))
        writableNativeMap!!.putString("customString", customString)
        //clientType： 3
        writableNativeMap!!.putString("clientType", "3")
        writableNativeMap!!.putString(
            "clientVersion",
            Utils.getVersionName(SaasRNModule.application)
        )
        // The current token from HttpCache goes into the map together with a fixed host and the
        // language tag computed above.
        val ezAccessToken = HttpCache.getInstance().getEzAccessToken()
        writableNativeMap!!.putString("accessToken", ezAccessToken)
        writableNativeMap!!.putString("host", "https://test.iot.example/saasproxy")
        writableNativeMap!!.putString("currentLanguageTag", appLang)
        // The navigator service is looked up by its route path and given the page name, entry and
        // this map; the callback argument is never invoked.
        ARouterServiceProvider.provide(
            IoTProgramNavigator.IoTProgramModuleService::class.java,
            "/iot_program/rn"
        ).navigateToRn("RevisionSetting", entry, writableNativeMap)
    }

    @Keep
    fun showCommonDialog(params: ReadableMap?, callback: Callback?) {
        // Params and callback are passed on unchanged, so the dialog content and any reply to the
        // caller are handled by YsmpUi.
        YsmpUi.showAlert(currentActivity, params, callback)
    }
}
