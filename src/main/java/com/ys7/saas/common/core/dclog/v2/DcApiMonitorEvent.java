/*
 * Builds API monitoring events sent under the event id "app_saas_api_monitor". The static factory
 * fills busType, codeStr and error, while count stays 1, gray stays 0 and cost is left null.
 */
package com.ys7.saas.common.core.dclog.v2;

import androidx.annotation.Keep;

/**
 * API监控
 */
@Keep
public class DcApiMonitorEvent extends DcCommonEvent {

    /**上报次数*/
    public int count = 1;
    /**灰度版本号*/
    public int gray = 0;
    /**业务类型*/
    public String busType;
    /**api注册的code*/
    public String codeStr;
    /**耗时*/
    public String cost;
    /**返回值*/
    public String error;


    /**
     * Private, so events are created only through the factory below.
     */
    private DcApiMonitorEvent() {
        super("app_saas_api_monitor");
    }

    public static DcApiMonitorEvent getDcApiMonitorEvent(String busType, String codeStr, String error){
        DcApiMonitorEvent event = new DcApiMonitorEvent();
        event.busType = busType;
        event.codeStr = codeStr;
        event.error = error;
        return event;
    }
}
