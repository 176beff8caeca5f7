/*
 * Request holding one int switch, isFree, behind a getter and setter.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class SetUserPushStatusRequest extends BaseRequest {

	/**用户消息推送开关标识。1：开启，0：关闭*/
	private int isFree;

	public int getIsFree() {
		return isFree;
	}

	/**
	 * Any int is stored as given; nothing limits it to 1 or 0.
	 */
	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}


	
}
