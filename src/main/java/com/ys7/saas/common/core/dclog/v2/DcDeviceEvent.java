/*
 * Builds device-management events, all sent under the single id "app_saas_device_add". The three
 * factories differ only in the busType they set ("add", "ap_link" or "search_info"). Each
 * otherwise copies the serial, model, code and error in the same way. count stays 1, gray stays 0,
 * and no factory sets cost, so it is sent as null.
 */
package com.ys7.saas.common.core.dclog.v2;

import androidx.annotation.Keep;

/**
 * 设备管理
 */
@Keep
public class DcDeviceEvent extends DcCommonEvent {
    /**上报次数*/
    public int count = 1;
    /**灰度版本号*/
    public int gray = 0;
    /**业务类型 add 添加设备, ap_link AP配网, search_info 查询设备信息*/
    public String busType;
    /**api注册的code*/
    public String codeStr;
    /**序列号*/
    public String ds;
    /**型号*/
    public String dm;
    /**耗时*/
    public String cost;
    /**返回值*/
    public String error;

    /**
     * Private, so every instance comes from a factory, and each factory sets busType before
     * returning.
     */
    private DcDeviceEvent() {
        super("app_saas_device_add");
    }


    public static DcDeviceEvent getAddDeviceEvent(String ds, String dm, String codeStr, String error){
        DcDeviceEvent event = new DcDeviceEvent();
        event.busType = "add";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }

    /**
     * Same fields as getAddDeviceEvent; only busType differs, so the backend tells the operations
     * apart by that value alone.
     */
    public static DcDeviceEvent getApLinkEvent(String ds, String dm, String codeStr, String error){
        DcDeviceEvent event = new DcDeviceEvent();
        event.busType = "ap_link";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }

    /**
     * Same fields again, with busType "search_info" marking a device-information query.
     */
    public static DcDeviceEvent getQueryDeviceInfoEvent(String ds, String dm, String codeStr, String error){
        DcDeviceEvent event = new DcDeviceEvent();
        event.busType = "search_info";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }

}
