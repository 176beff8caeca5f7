/*
 * Holds one gray switch entry from a response: a numeric type, a status kept as text, and a
 * description. The numeric getters read the text status as a number and fall back to 0 for
 * anything that is not plain digits. setSwitchStatusInt stores a number back as its decimal text.
 */
package com.ys7.saas.common.http.response.ys;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * 灰度开关信息response
 */
@Keep
public class GrayConfigInfo {

    /**
     * 灰度开关编码
     */
    private int grayType;

    /**
     * 灰度开关状态，非数字时按0处理
     */
    private String switchStatus;

    /**
     * 灰度开关描述
     */
    private String desc;

    public String getDesc() {
        return desc;
    }

    public int getGrayType() {
        return grayType;
    }

    public String getSwitchStatus() {
        return switchStatus;
    }

    /**
     * Null, empty, signed or non-digit text such as "-1" or "on" gives 0; an all-digit string
     * beyond int range, such as "3000000000", makes parseInt throw NumberFormatException.
     */
    public int getSwitchStatusInt() {
        int status = 0;

        if (!TextUtils.isEmpty(switchStatus)
                && TextUtils.isDigitsOnly(switchStatus)) {
            status = Integer.parseInt(switchStatus);
        }
        return status;
    }

    /**
     * Same rule with long range, so "3000000000" returns 3000000000 here.
     */
    public long getSwitchStatusLong() {
        long status = 0;

        if (!TextUtils.isEmpty(switchStatus)
                && TextUtils.isDigitsOnly(switchStatus)) {
            status = Long.parseLong(switchStatus);
        }
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGrayType(int grayType) {
        this.grayType = grayType;
    }

    public void setSwitchStatus(String switchStatus) {
        this.switchStatus = switchStatus;
    }

    public void setSwitchStatusInt(int switchStatusInt) {
        this.switchStatus = String.valueOf(switchStatusInt);
    }

    public GrayConfigInfo(int grayType, String switchStatus, String desc) {
        this.grayType = grayType;
        this.switchStatus = switchStatus;
        this.desc = desc;
    }

    public GrayConfigInfo() {

    }
}
