/*
 * Public fields for one terminal entry: name, type, identifier and createTime.
 */
package com.ys7.user_sdk.http.response;

/**
 * 手机终端管理数据
 *
 */
public class DeviceManagerResponse {
    public String terminalName;
    public int terminalType;
    public String terminalIdentifier;
    public String createTime;
}
