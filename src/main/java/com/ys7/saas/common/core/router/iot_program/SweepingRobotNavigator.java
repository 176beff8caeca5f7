/*
 * Holds the sweeping-robot route group, two paths under it, and an ARouter provider contract for
 * small-window playback, photo fetching and page navigation by device serial.
 */
package com.ys7.saas.common.core.router.iot_program;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.saas.common.core.util.Callback;

public interface SweepingRobotNavigator {
    /**
     * GROUP ends with a slash, so the names below are appended without one, giving
     * "/sweepingRobot/SweepingRobotService".
     */
    String GROUP = "/sweepingRobot/";

    String _SweepingRobotService = GROUP + "SweepingRobotService";
    String _Bs1MessageActivity = GROUP + "Bs1MessageActivity";

    interface SweepingRobotService extends IProvider {
        /**
         * The result of opening playback is reported through callback; the large-window variant
         * selects by channel number, not by serial.
         */
        void openSmallWindowPlay(String deviceSerial, int streamType, Callback callback);
        void smallWindowPlayOnLarge(int channelNo, Callback callback);
        void closeSmallWindowPlay();
        void startFetchPhoto(String serial);
        void stopFetchPhoto();
        /**
         * 导航到看地图
         */
        void navigateToHouseLookingPage(String deviceSerial);

        /**
         * 进入Bs1升级页面
         */
        void navigateToUpgradePage(String deviceSerial);

        /**
         * 进入Bs1设置页面
         */
        void navigateToSettingPage(String deviceSerial);

        /**
         * 悬浮窗关闭时调用
         */
        void onFloatWindowDismiss();
    }
}
