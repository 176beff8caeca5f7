/*
 * Holds one valueInfo string, readable directly or through its getter and setter.
 */
package com.ys7.saas.common.http.response;

public class NightVisionInfo {

    public String valueInfo;

    public String getValueInfo() {
        return valueInfo;
    }

    public void setValueInfo(String valueInfo) {
        this.valueInfo = valueInfo;
    }
}
