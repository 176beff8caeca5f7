/*
 * Sets up the React Native runtime and opens specific RN business screens. innerInit builds the
 * native package list and passes it to EZReactContextManager, together with the bundle path
 * definition and the public parameters. It then registers the four bridge implementations,
 * configures the bundle update check, and replaces the OkHttp client factory so that RN network
 * requests pass through the project's interceptors. openAC100 and openRS2 put their parameters
 * into an Intent whose extras carry the biz and entry keys, then launch EZReactBizActivity in a
 * new task.
 */
package com.ys7.saas.iot_program.ezrn

import android.app.Application
import android.content.Context
import android.content.Intent
import com.AlexanderZaytsev.RNI18n.RNI18nPackage
import com.BV.LinearGradient.LinearGradientPackage
import com.airbnb.android.react.lottie.LottiePackage
import com.beefe.picker.PickerViewPackage
import com.bolan9999.SpringScrollViewPackage
import com.brentvatne.react.ReactVideoPackage
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.network.OkHttpClientFactory
import com.facebook.react.modules.network.OkHttpClientProvider
import com.github.yamill.orientation.OrientationPackage
import com.horcrux.svg.SvgPackage
import com.learnium.RNDeviceInfo.RNDeviceInfo
import com.ninty.system.setting.SystemSettingPackage
import com.ocetnik.timer.BackgroundTimerPackage
import com.reactcommunity.rnlocalize.RNLocalizePackage
import com.reactnative.ivpusic.imagepicker.PickerPackage
import com.reactnativecommunity.art.ARTPackage
import com.reactnativecommunity.cameraroll.CameraRollPackage
import com.reactnativecommunity.geolocation.GeolocationPackage
import com.reactnativecommunity.imageeditor.ImageEditorPackage
import com.reactnativecommunity.netinfo.NetInfoPackage
import com.reactnativecommunity.viewpager.RNCViewPagerPackage
import com.reactnativecommunity.webview.RNCWebViewPackage
import com.rnfs.RNFSPackage
import com.rt2zz.reactnativecontacts.ReactNativeContacts
import com.swmansion.reanimated.ReanimatedPackage
import com.videogo.ezhybridnativesdk.EZReactActivity
import com.videogo.ezhybridnativesdk.EZReactContextManager
import com.videogo.ezhybridnativesdk.nativemodules.BundleManager
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.BundlePathInterfaceDef
import com.videogo.ysmp.core.YsmpBundleInfoActivity
import com.ys7.saas.common.core.application.LifecycleList
import com.ys7.saas.iot_program.SaasRNModule
import com.ys7.saas.iot_program.data.network.HttpCompatInterceptor
import com.ys7.saas.iot_program.ezrn.bridge.ImplLogModule
import com.ys7.saas.iot_program.ezrn.bridge.ImplNotificationModule
import com.ys7.saas.iot_program.ezrn.bridge.ImplUIControllerModule
import com.ys7.saas.iot_program.ezrn.bridge.ImplUtilModule
import com.ys7.saas.iot_program.ezrn.ysmp.RNImplPubParams
import com.ys7.saas.tools.SPUtil
import com.ys7.sdk.devops.log.http.okhttp.HttpLoggingInterceptor
import com.zmxv.RNSound.RNSoundPackage
import fr.greweb.reactnativeviewshot.RNViewShotPackage
import okhttp3.OkHttpClient
import org.reactnative.maskedview.RNCMaskedViewPackage
import java.util.ArrayList

/**
 * Holds no state of its own; all configuration is stored in EZReactContextManager, BundleManager
 * and OkHttpClientProvider.
 */
object EzRnInitializer {
    /**
     * 创建三方 RN Bridge
     */
    private fun createReactPackages(): List<ReactPackage> {
        // The list is rebuilt on each call, so every package instance is new. The two internal
        // packages are added before the third-party ones.
        val packages: MutableList<ReactPackage> = ArrayList()
        //内部
        packages.add(RNI18nPackage())
        packages.add(SaasRnPackage())

        //外部
        packages.add(SvgPackage())
        packages.add(ReactVideoPackage())
        packages.add(PickerPackage())
        packages.add(PickerViewPackage())
        packages.add(LinearGradientPackage())
        packages.add(SystemSettingPackage())
        packages.add(OrientationPackage())
        packages.add(RNFSPackage())
        packages.add(RNSoundPackage())
        packages.add(LottiePackage())
        packages.add(ReanimatedPackage())
        packages.add(ReactNativeContacts())
        packages.add(RNCWebViewPackage())
        packages.add(NetInfoPackage())
        packages.add(RNLocalizePackage())
        packages.add(RNCMaskedViewPackage())
        packages.add(RNViewShotPackage())
        packages.add(BackgroundTimerPackage())
        packages.add(RNDeviceInfo())
        packages.add(SpringScrollViewPackage())
        packages.add(GeolocationPackage())
        packages.add(ARTPackage())
        packages.add(RNCViewPagerPackage())
        packages.add(CameraRollPackage())
        packages.add(ImageEditorPackage())

        return packages
    }

    /**
     * RN热更新接口初始化
     */
    private fun initReactContextManager(application: Application) {
        // The base host comes from shared preferences under KEY_RN_HOT_RELOAD, and the built-in
        // default is used when nothing is stored. The fixed check path is appended as is, so a
        // stored host H becomes H/nodeupdate/v8/rn/check, and a trailing slash in H would be kept
        // in front of it.
        var url: String =
            SPUtil.getString(
                "KEY_RN_HOT_RELOAD",
                "https://api.iot.example"
            )
        url += "/nodeupdate/v8/rn/check"
        // Any exception thrown here propagates to innerInit, which catches and prints it.
        BundleManager.initBundleInfo(application, url, true)
    }

    /**
     * RN内控
     */
    private fun startYsmpBundleInfoActivity() {
        // Whatever activity LifecycleList reports as current is both the Intent source and the
        // starter.
        val activity = LifecycleList.getCurrentActivity()
        val intent = Intent(activity, YsmpBundleInfoActivity::class.java)
        // Only an EZReactActivity forwards its biz extra. Its extras must be non-null there
        // because of the force-unwrap; other activities open the info screen without a biz.
        if (activity is EZReactActivity) {
            val bundle = activity.intent.extras
            intent.putExtra("biz", bundle!!.getString("biz"))
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
    }

    /**
     * Runs in a fixed sequence: package list, core init with public params, the four bridge
     * modules, the update check, then the HTTP client. Only the update check is guarded, so a
     * failure there is printed and the client setup still runs.
     */
    fun innerInit(application: Application) {
        //三方RN包
        val packages = createReactPackages()

        //初始化RN框架
        EZReactContextManager.init(
            application,
            false,
            BundlePathInterfaceDef(),
            packages,
            RNImplPubParams(SaasRNModule.getSaasPubParams())
        )

        //设置日志接口
        EZReactContextManager.setLogModule(ImplLogModule())
        //设置工具类接口
        EZReactContextManager.setUtilModule(ImplUtilModule())
        //设置通知接口
        EZReactContextManager.setNotificationModuleInterface(ImplNotificationModule())
        //设置Controller类接口
        EZReactContextManager.setUIControllerModule(ImplUIControllerModule())

        // RN热更新接口初始化
        try {
            initReactContextManager(application)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Starts from RN's default builder so its settings are kept. The compat interceptor is
        // added before the logging one, so the logger sees requests after the compat interceptor
        // has changed them.
        val builder: OkHttpClient.Builder = OkHttpClientProvider.createClientBuilder()
        builder.addInterceptor(HttpCompatInterceptor.saasHttpCompatInterceptor)
        builder.addInterceptor(HttpLoggingInterceptor.getInstance())
        var okHttpClient: OkHttpClient? = builder.build()
        // The factory returns the single client built above, so every client the provider creates
        // through it is this same instance with both interceptors.
        OkHttpClientProvider.setOkHttpClientFactory(OkHttpClientFactory { okHttpClient!! })
    }

    /**
     * Opens the DeviceHAC100 bundle at entry index with a fixed set of device parameters. biz and
     * entry are set both as direct extras and inside the map, and putExtras merges the map in with
     * the same values.
     */
    fun openAC100(context: Context) {
        val intent = Intent()
        intent.putExtra("biz", "DeviceHAC100")
        intent.putExtra("entry", "index")
        val devParams: WritableMap = Arguments.createMap()
        devParams.putString("entry", "index")
        devParams.putInt("groupId", 86444172)
        devParams.putString("devName", "A3(G72959804)")
        devParams.putInt("widget", 0)
        devParams.putString("biz", "DeviceHAC100")
        devParams.putString("resourceId", "0eeb043710254b28819e7e6424f0b0ca")
        devParams.putString("subSerial", "G72959804")
        devParams.putBoolean("supportAssociate", false)

        // Arguments.toBundle turns the map into an Android Bundle; the map is non-null here, so
        // the result is force-unwrapped.
        val bundle = Arguments.toBundle(devParams)
        intent.putExtras(bundle!!)
        intent.setClass(context, EZReactBizActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Uses the same launch path as openAC100 for the DeviceSweepingRobot2 bundle, but passes only
     * deviceSerial in the map.
     */
    fun openRS2(context: Context, deviceSerial: String) {
        val intent = Intent()
        intent.putExtra("biz", "DeviceSweepingRobot2")
        intent.putExtra("entry", "index")

        val devParams: WritableMap = Arguments.createMap()
        devParams.putString("deviceSerial", deviceSerial)

        val bundle = Arguments.toBundle(devParams)
        intent.putExtras(bundle!!)

        intent.setClass(context, EZReactBizActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
