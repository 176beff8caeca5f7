/*
 * Serializable terminal entry: an identifier, a name, an int type and a creation time, plus an
 * isSelect flag that starts false.
 */
package com.ys7.saas.common.http.response;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    public String terminalIdentifier;
    public String terminalName;
    public int terminalType;
    public boolean isSelect = false;
    public long createTime;

}
