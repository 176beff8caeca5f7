/*
 * Integer error codes for attempts to add a device, each labelled by the comment above it. Callers
 * compare against the values, not the names.
 */
package com.ys7.saas.common.core.constants;

public interface ProbDeviceErrorCode {

    //设备厂商验证码错误或者设备安全验证问题
    int ERR_CODE_120002 = 20002;

    //设备已被其他人添加
    int ERR_CODE_120017 = 20017;

    //设备不支持该协议访问
    int ERR_CODE_120020 = 20020;

    //设备离线
    int ERR_CODE_120022 = 20022;

    //设备离线不可添加
    int ERR_CODE_120023 = 20023;

    //设备验证码错误
    int ERR_CODE_120024 = 20024;

    //设备和用户存在关系，无需添加
    int ERR_CODE_120029 = 20029;

}
