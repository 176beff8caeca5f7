/*
 * Detects whether the device has a screen notch and how tall it is, using a vendor-specific probe
 * chosen by a case-insensitive match on Build.MANUFACTURER against four vendor names.
 * hasNotchInScreen picks the detector, and getNotchHeight calls it first and only then picks the
 * matching height source, so an unmatched device or one that reports no notch yields 0. Detection
 * relies on reflection into vendor system classes, a system property, a vendor system feature flag
 * or a framework dimen resource, and reflective failures are swallowed and reported as no notch.
 * The object holds no state.
 */
package com.ys7.saas.iot_program.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.TextUtils

import com.ys7.saas.common.core.ui.widget.util.ViewUtil

import java.lang.reflect.Method

object NotchUtil {
    /**
     * 华为刘海在屏占用信息可由com.huawei.android.util.HwNotchSizeUtil类中的静态方法获取。
     */
    fun hasNotchHw(activity: Activity): Boolean {
        var ret = false
        // The class exists only in the vendor's framework, so a missing class or method, or a
        // non-Boolean result, lands in the catch and leaves false.
        try {
            val HwNotchSizeUtilClz: Class<*> =
                activity.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get: Method = HwNotchSizeUtilClz.getMethod("hasNotchInScreen")
            // The class object is passed as the receiver; for a static method invoke ignores it.
            ret = get.invoke(HwNotchSizeUtilClz) as Boolean
        } catch (e: Exception) {
        }
        return ret
    }

    //获取华为刘海高度
    fun getNotchSizeAtHuawei(context: Context): Int {
        // Defaults to {0, 0} so any failure below yields a height of 0.
        var ret = intArrayOf(0, 0)
        try {
            val cl = context.classLoader
            val HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            val get = HwNotchSizeUtil.getMethod("getNotchSize")
            ret = get.invoke(HwNotchSizeUtil) as IntArray
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Only the second element of the returned array is used as the height.
        return ret[1]
    }

    /**
     * 小米刘海屏在屏占用信息可由android.os.SystemProperties类中的静态方法获取
     */
    private fun hasNotchXiaoMi(activity: Activity): Boolean {
        var ret = false
        try {
            val SystemProperties: Class<*> = Class.forName("android.os.SystemProperties")
            val get: Method = SystemProperties.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            // A notch is reported only when the property reads exactly 1; the default 0 applies
            // when it is unset.
            ret = (get.invoke(SystemProperties, "ro.miui.notch", 0) as Int) == 1
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * 小米刘海高度
     */
    fun getMIUINotchHeight(context: Context): Int {
        val resources = context.resources
        val resourceId = context.resources.getIdentifier("notch_height", "dimen", "android")
        var height = 0
        // getIdentifier returns 0 when the resource does not exist, so the height stays 0 on ROMs
        // without it.
        if (resourceId > 0) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    /**
     * OPPO刘海屏通过系统特性判断
     */
    private fun hasNotchOPPO(activity: Activity): Boolean {
        return activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
    }

    /**
     * OPPO刘海高度
     */
    fun getNotchSizeAtOppo(): Int {
        // Fixed value, not measured from the device.
        return 80
    }

    /**
     * VIVO刘海在屏占用信息可由android.util.FtFeature类中的静态方法获取
     * public static final int FEATURE_NOTCH_PROPERTY = 0x20;
     */
    private fun hasNotchVIVO(activity: Activity): Boolean {
        var ret = false
        try {
            val ftFeature: Class<*> = Class.forName("android.util.FtFeature")
            val get: Method = ftFeature.getMethod("isFeatureSupport", Int::class.javaPrimitiveType)
            ret = get.invoke(ftFeature, 0x00000020) as Boolean
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    /**
     * VIVO刘海高度
     */
    fun getNotchSizeAtVivo(context: Context): Int {
        // Fixed 27 dp converted by ViewUtil.dp2px, not read from the device.
        return ViewUtil.dp2px(context, 27f)
    }

    /**
     * 是否在屏幕内
     */
    fun hasNotchInScreen(activity: Activity): Boolean {
        var hasNotch = false
        val manufacturer = Build.MANUFACTURER
        if (!TextUtils.isEmpty(manufacturer)) {
            // Branches are tried in order and the first substring match wins, so a manufacturer
            // string containing several vendor names goes to the earliest one; unmatched or empty
            // manufacturers give false.
            if (manufacturer.contains("huawei", true)) {
                hasNotch = hasNotchHw(activity)
            } else if (manufacturer.contains("xiaomi", true)) {
                hasNotch = hasNotchXiaoMi(activity)
            } else if (manufacturer.contains("oppo", true)) {
                hasNotch = hasNotchOPPO(activity)
            } else if (manufacturer.contains("vivo", true)) {
                hasNotch = hasNotchVIVO(activity)
            }
        }
        return hasNotch
    }

    fun getNotchHeight(activity: Activity): Int {
        var notchHeight = 0
        // The height is looked up only after hasNotchInScreen confirms a notch, which also
        // guarantees manufacturer is non-empty here; the branch order mirrors hasNotchInScreen so
        // detector and height source belong to the same vendor. Example: a Xiaomi device whose
        // ro.miui.notch is 0 returns 0 without reading the dimen.
        if (hasNotchInScreen(activity)) {
            val manufacturer = Build.MANUFACTURER
            if (manufacturer.contains("huawei",true)) {
                notchHeight = getNotchSizeAtHuawei(activity)
            } else if (manufacturer.contains("xiaomi",true)) {
                notchHeight = getMIUINotchHeight(activity)
            } else if (manufacturer.contains("oppo",true)) {
                notchHeight = getNotchSizeAtOppo()
            } else if (manufacturer.contains("vivo",true)) {
                notchHeight = getNotchSizeAtVivo(activity)
            }
        }
        return notchHeight
    }
}
