/*
 * Groups a route path with two contracts linking native code and a React Native program. The
 * caller hands an RNNavigator into initIoTProgram so the RN side can ask for native navigation.
 * IoTProgramModuleService is an ARouter provider that sets up, preloads and sends events to the RN
 * module.
 */
package com.ys7.saas.common.core.router.iot_program;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.facebook.react.bridge.ReadableMap;

public interface IoTProgramNavigator {
    String GROUP = "/iot_program";
    /**
     * Resolves to "/iot_program/rn".
     */
    String SERVICE = GROUP + "/rn";

    /**
     * 导航到RN页面
     */
    interface RNNavigator {
        /**
         * Takes the route as one string and reports through the boolean whether navigation
         * happened.
         */
        boolean navigateTo(String data);

        void navigateToMainPage();
    }


    interface IoTProgramModuleService extends IProvider {

        void initIoTProgram(Application application, RNNavigator routeNavigator);

        void preload(Application application);

        void sendEventToRn(String name);

        /**
         * 通知rn获取ble配网最新的状态
         */
        void sendBluetoothEventToRn(String vehicleCode, String error);

        /**
         * 导航到单设备页面.触发后进入RN设备详情页面
         */
        void navigateToDetail(IoTDeviceModel iotDeviceModel);

        /**
         * The sub-device flag is passed as an int here, while the other overload takes only the
         * serial.
         */
        void navigateToDetailBySerial(String serial, int isSubDevice);

        void navigateToDetailBySerial(String serial);

        /**
         * 跳转到RN页面。
         * @param routeName RN的路由地址
         * @param imageUri  图片地址
         * @param initialProperties 参数
         */
        void navigateToRn(String routeName, String imageUri, ReadableMap initialProperties);

    }
}
