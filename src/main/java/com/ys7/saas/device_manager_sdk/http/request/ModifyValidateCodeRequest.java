/*
 * Request for changing a device's validate code. It holds the serial, the channel number and the
 * IPC code, each with a plain getter and setter.
 */
package com.ys7.saas.device_manager_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * <p>
 * 修改设备验证码
 * </p>
 * 
 */

public class ModifyValidateCodeRequest extends BaseRequest {
	private String deviceSerial;
	private int channelNo;
	//仅修改萤石设备该字段的值时留空
	private String ipcValidateCode;

	public int getChannelNo() {
		return channelNo;
	}

	public String getDeviceSerial() {
		return deviceSerial;
	}

	public String getIpcValidateCode() {
		return ipcValidateCode;
	}

	/**
	 * channelNo is a primitive int and defaults to 0 when not set.
	 */
	public void setChannelNo(int channelNo) {
		this.channelNo = channelNo;
	}

	public void setDeviceSerial(String deviceSerial) {
		this.deviceSerial = deviceSerial;
	}

	/**
	 * Stored as given; null or empty values are passed through unchanged.
	 */
	public void setIpcValidateCode(String ipcValidateCode) {
		this.ipcValidateCode = ipcValidateCode;
	}
}
