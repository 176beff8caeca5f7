/*
 * Opens the live player for a device after the video service grants live play.
 */
package com.ys7.saas.common.core.router.video;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.AppVideoNavigator;
import com.ys7.saas.common.http.response.app.DeviceBean;

public class VideoNavigateUtil {

    public static void toYsLivePlayerActivity(DeviceBean deviceBean, boolean toRemoteConfig){
        // Looks up the video provider by the "/sassAppVideo/service" path on each call.
        AppVideoNavigator.VideoService service = ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/sassAppVideo/service");
        // Without a grant the method returns quietly and neither changes the bean nor navigates.
        if(!service.grantLivePlay()){
            return;
        }
        // Sets serviceStatus to 1 on the caller's own bean before it is attached, so the caller
        // sees the change too.
        deviceBean.serviceStatus = 1;
        ARouter.getInstance()
                .build("/liveplay/YsLivePlayerActivity")
                .withParcelable("DEVICE_BEAN", deviceBean)
                .withBoolean("EXTRA_USE_DEVICE_SETS", false)
                .navigation();
    }
}
