/*
 * Crash report event sent under "app_saas_profile_monitor" with busType fixed to "crash". The
 * factory only wraps the private constructor, which stores the crash text in desc.
 */
package com.ys7.saas.common.core.dclog.v2;

import androidx.annotation.Keep;

@Keep
public class DcCrashEvent extends DcCommonEvent {
    /**crash信息*/
    public String desc;
    /**灰度版本号*/
    public int gray = 0;
    /**业务类型*/
    public String busType = "crash";

    private DcCrashEvent(String desc) {
        super("app_saas_profile_monitor");
        this.desc = desc;
    }

    public static DcCrashEvent getDcCrashEvent(String desc){
        return new DcCrashEvent(desc);
    }
}
