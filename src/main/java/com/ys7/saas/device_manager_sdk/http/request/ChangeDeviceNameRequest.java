/*
 * Carries what is needed to rename one channel of a device: the serial, the channel number, the
 * new name and an optional id, each with a getter and setter.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>编辑设备（IPC）名称</p>
 */

public class ChangeDeviceNameRequest extends BaseRequest {
    private String deviceSerial;
    //通道号，从1开始
    private int channelNo;
    //通道名称，最长32个字节，一个汉字strlen为3
    private String channelName;
    private Long id;

    public String getChannelName() {
        return channelName;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public Long getId() {
        return id;
    }

    /**
     * The name is stored as given; the 32-byte limit in the field note is not checked here.
     */
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * channelNo is a primitive int that defaults to 0, so it must be set, since numbering starts
     * at 1.
     */
    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * id is a boxed Long and stays null unless set.
     */
    public void setId(Long id) {
        this.id = id;
    }
}
