/*
 * Holds a response code, its message and untyped extra information.
 */
package com.ys7.user_sdk.http.upgrade.ys;

import androidx.annotation.Keep;

@Keep
public class VersionMeta {
    public int code;
    public String message;
    public Object moreInfo;
}
