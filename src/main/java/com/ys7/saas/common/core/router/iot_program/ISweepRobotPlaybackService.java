/*
 * Declares a service contract that ARouter can supply as an IProvider: a device check by serial,
 * navigation to a page, deletion of SD-card records, and a float-window dismissal hook.
 */
package com.ys7.saas.common.core.router.iot_program;

import android.util.Pair;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.ys7.saas.common.core.util.Callback2;

import java.util.List;

public interface ISweepRobotPlaybackService extends IProvider {
    /**
     * 是否是扫拖机器人
     */
    boolean isSweepRobotRs2(String deviceSerial);

    /**
     * 导航到看房页面
     */
    void navigateToHouseLookingPage(String vehicleCode);

    /**
     * 删除sd卡视频
     */
    void deleteSdcardRecord(String vehicleCode, List<Pair<Long, Long>> pairList, Callback2 callback2);

    /**
     * 关闭悬浮窗收出操作
     */
    void onFloatWindowDismiss();

}
