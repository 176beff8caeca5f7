/*
 * Request carrying only the sound file type; the field is public and also has a getter and setter.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * 设备声音设置请求
 */
public class DeviceVoiceRequest extends BaseRequest {
    public int fileType;// 文件类型(0-设备开机声音,1-设备关机声音)

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
