/*
 * Maps watermark settings: a show/hide flag plus a list of key/value content entries.
 */
package com.ys7.saas.device_manager_sdk.http.response;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class WaterMarkResponse implements Serializable {
    // 0:隐藏水印，1:显示水印
    public int enabled;
    /**
     * Both ContentEntity and the outer class are Serializable, so the whole response can be
     * serialized together.
     */
    public List<ContentEntity> content;

    public class ContentEntity implements Serializable {
        // 类型：{"addTime":"添加水印时间","deviceSn":"设备序列号"} 以及自定义项
        public String key;
        public String value;
    }
}
