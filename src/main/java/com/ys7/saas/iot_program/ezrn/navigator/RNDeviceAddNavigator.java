/*
 * Builds explicit intents that open EZReactBizActivity on the ModuleAssociate business for adding
 * devices under a gateway, then starts them from the given context. Both methods copy their
 * arguments one to one into string and boolean extras. They differ in the entry extra, "index"
 * versus "searchDevice", and in whether the QR, search and config payloads are passed.
 */
package com.ys7.saas.iot_program.ezrn.navigator;

import android.content.Context;
import android.content.Intent;

import com.ys7.saas.iot_program.ezrn.EZReactBizActivity;

class RNDeviceAddNavigator {
    /**
     * 跳转到子设备连接页
     *
     * @param context
     * @param superDeviceSerial 网关子设备序列号
     * @param deviceSerial      子设备序列号
     * @param verifyCode        子设备验证码
     * @param deviceType        子设备类型
     * @param subType           子设备分类
     */
    public static void openSubDeviceAddPage(Context context, String superDeviceSerial, String deviceSerial
            , String verifyCode, String deviceType, String subType, boolean fromBatchAddDevice, String entryType,
                                            String qrInfoStr, String searchInfos, String configInfos) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAssociate");
        intent.putExtra("entry", "index");
        intent.putExtra("superDeviceSerial", superDeviceSerial);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("subType", subType);
        // The verification code travels under the all-lowercase key "verifycode", unlike the
        // camel-case parameter name, so the reading side must use that spelling.
        intent.putExtra("verifycode", verifyCode);
        intent.putExtra("fromBatchAddDevice", fromBatchAddDevice);
        intent.putExtra("entryType", entryType);
        // The three payload strings are passed through unparsed, and a null argument is stored as
        // a null extra rather than left out.
        intent.putExtra("qrInfoStr", qrInfoStr);
        intent.putExtra("searchInfos", searchInfos);
        intent.putExtra("configInfos", configInfos);
        context.startActivity(intent);
    }

    /**
     * 跳转到探测设备连接页
     *
     * @param context
     * @param superDeviceSerial 网关子设备序列号
     * @param deviceSerial      子设备序列号
     * @param verifyCode        子设备验证码
     * @param deviceType        子设备类型
     * @param subType           子设备分类
     */
    public static void openDetectorAddPage(Context context, String superDeviceSerial, String deviceSerial
            , String verifyCode, String deviceType, String subType, boolean fromBatchAddDevice, String entryType) {
        Intent intent = new Intent(context, EZReactBizActivity.class);
        intent.putExtra("biz", "ModuleAssociate");
        // The extras match openSubDeviceAddPage except for the entry value and the absent
        // qrInfoStr, searchInfos and configInfos keys.
        intent.putExtra("entry", "searchDevice");
        intent.putExtra("superDeviceSerial", superDeviceSerial);
        intent.putExtra("deviceSerial", deviceSerial);
        intent.putExtra("deviceType", deviceType);
        intent.putExtra("subType", subType);
        intent.putExtra("verifycode", verifyCode);
        intent.putExtra("fromBatchAddDevice", fromBatchAddDevice);
        intent.putExtra("entryType", entryType);
        context.startActivity(intent);
    }
}
