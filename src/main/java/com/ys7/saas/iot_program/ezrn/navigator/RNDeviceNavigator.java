/*
 * Opens the ModuleFeatureCard page in EZReactBizActivity for one device channel, filling the
 * extras from a DeviceModel.
 */
package com.ys7.saas.iot_program.ezrn.navigator;

import android.content.Context;
import android.content.Intent;

import com.ys7.saas.iot_program.ezrn.EZReactBizActivity;
import com.ys7.saas.iot_program.models.DeviceModel;

public class RNDeviceNavigator {

    public static void startRnDeviceFun(Context context, DeviceModel deviceModel, int channelNo) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        // isExperience is a nullable Boolean: true gives devOrigin 3, while false or null both
        // give 1, and the null check keeps a null from being unboxed.
        int devOrigin = (deviceModel.isExperience != null && deviceModel.isExperience) ? 3 : 1;
        intent.putExtra("biz", "ModuleFeatureCard");
        intent.putExtra("entry", "index");
        intent.putExtra("subSerial", deviceModel.deviceSerial);
        intent.putExtra("devType", deviceModel.deviceType);
        intent.putExtra("devVersion", deviceModel.version);
        intent.putExtra("devImage", deviceModel.devicePicPrefix);
        // isNeedUpgrade is always sent as 0 here.
        intent.putExtra("isNeedUpgrade", 0);
        intent.putExtra("devOrigin", devOrigin);
        intent.putExtra("channelNo", channelNo);
        context.startActivity(intent);
    }
}
