/*
 * Mutable holder describing one IoT device, passed whole to navigateToDetail.
 */
package com.ys7.saas.common.core.router.iot_program;

public class IoTDeviceModel {

    /**
     * 设备序列号.
     */
    public String deviceSerial;
    /**
     * 设备名称
     */
    public String deviceName;
    /**
     * 型号
     */
    public String model;

    /**
     * 文案
     */
    public String copywriter;

    /**
     * 是否子设备
     */
    public boolean subDevice;

    /**
     * 子设备序列号；子设备时才有该字段
     */
    public String subSerial;

    /**
     * 该设备是否包含子设备
     */
    public boolean containSubDevice;

    /**
     * 用于标识IoT分组中设备类型
     */
    public String groupDeviceType;
}
