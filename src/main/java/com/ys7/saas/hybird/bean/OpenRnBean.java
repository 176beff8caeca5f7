/*
 * Holds a page type and a nested device serial and name, used to pick a React Native page.
 */
package com.ys7.saas.hybird.bean;

import androidx.annotation.Keep;

/**
 * Description：跳转RN
 */
@Keep
public class OpenRnBean {

    public String pageType;

    public RnInfo info;

    @Keep
    public static class RnInfo{
        public String deviceSerial;
        public String deviceName;
    }
}
