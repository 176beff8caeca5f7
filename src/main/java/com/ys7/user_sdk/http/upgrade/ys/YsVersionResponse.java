/*
 * Wraps a VersionMeta and a YsClientVersionInfo, with both field names kept.
 */
package com.ys7.user_sdk.http.upgrade.ys;

import androidx.annotation.Keep;

@Keep
public class YsVersionResponse {
    //响应消息
    public VersionMeta meta;
    //返回数据实体
    public YsClientVersionInfo data;
}
