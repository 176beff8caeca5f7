/*
 * Builds video-feature events, all sent under "app_saas_video_function". Three factories set
 * busType to "realplay", "playback" or "talk". Each then copies the device serial, model,
 * registered code and error in the same way. count stays 1, gray stays 0, and cost is never set by
 * these factories, so callers who need it must assign it afterwards.
 */
package com.ys7.saas.common.core.dclog.v2;

import androidx.annotation.Keep;

/**
 * 视频相关点位
 */
@Keep
public class DcVideoEvent extends DcCommonEvent{

    /**上报次数*/
    public int count = 1;
    /**灰度版本号*/
    public int gray = 0;
    /**业务类型 realplay 直播,playback 回放,talk 对讲*/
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
     * Private, so each event comes from a factory and always carries one of the three busType
     * values.
     */
    private DcVideoEvent(){
        super("app_saas_video_function");
    }

    public static DcVideoEvent getRealplayEvent(String ds, String dm, String codeStr, String error){
        DcVideoEvent event = new DcVideoEvent();
        event.busType = "realplay";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }

    /**
     * Identical to getRealplayEvent except for busType, so any new field has to be added to all
     * three factories.
     */
    public static DcVideoEvent getPlaybackEvent(String ds, String dm, String codeStr, String error){
        DcVideoEvent event = new DcVideoEvent();
        event.busType = "playback";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }

    public static DcVideoEvent getTalkEvent(String ds, String dm, String codeStr, String error){
        DcVideoEvent event = new DcVideoEvent();
        event.busType = "talk";
        event.codeStr = codeStr;
        event.ds = ds;
        event.dm = dm;
        event.error = error;
        return event;
    }
}
