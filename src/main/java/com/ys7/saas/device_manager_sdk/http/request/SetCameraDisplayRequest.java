/*
 * Request for showing or hiding IPC channels in the client. It names the device and the channels,
 * and it uses a pair of add and delete flags.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>设置指定IPC在萤石客户端是否可见，不会影响萤石客户端手动删除设备。</p>
 */
public class SetCameraDisplayRequest extends BaseRequest {
    /**
     * Several channel numbers share this one string; its format is not checked here.
     */
    private String channelNos;
    //设备序列号
    private String deviceSerial;
    //是否添加操作，0：删除操作 1：添加操作（两者传一项）
    private int isAdd;
    //是否删除操作，1：删除操作 0：添加操作（两者传一项）
    private int isDelete;

    public String getChannelNos() {
        return channelNos;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setChannelNos(String channelNos) {
        this.channelNos = channelNos;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * isAdd and isDelete are separate ints, and setting one leaves the other unchanged. For a
     * delete, send isAdd 0 with isDelete 1.
     */
    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }
}
