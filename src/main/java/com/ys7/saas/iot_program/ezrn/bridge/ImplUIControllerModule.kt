/*
 * Answers RN UI control requests. Orientation requests go to EZReactBizActivity when that is the
 * host. The theme and color-mode queries return fixed values: an empty theme, an empty JSON object
 * and light.
 */
package com.ys7.saas.iot_program.ezrn.bridge

import android.app.Activity
import android.content.pm.ActivityInfo
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.UIControllerModuleInterface
import com.ys7.saas.iot_program.ezrn.EZReactBizActivity

class ImplUIControllerModule() : UIControllerModuleInterface {

    //设置横竖屏
    override fun setShouldAutorotate(address: String?, autorotate: Boolean?, activity: Activity?) {
        // For an EZReactBizActivity, autorotate is passed on as is. For any other activity, only
        // false has an effect and locks it to portrait; true leaves the orientation unchanged.
        // autorotate must be non-null in that branch.
        when(activity){
            is EZReactBizActivity -> {
                activity.setShouldAutorotate(autorotate);
            }
            else -> {
                if (!autorotate!! && activity != null) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
        }
    }

    //外部不使用 获取app主题样式
    override fun getAppTheme(): String {
        return ""
    }

    //获取主题样式值
    override fun getAppThemeValueMap(): String {
        return "{}";
    }

    override fun nativeRouterHandler(activity: Activity?, page: String?, fromBiz: String?) {

    }

    override fun getLastColorMode(): String {
        return "light"
    }

}
