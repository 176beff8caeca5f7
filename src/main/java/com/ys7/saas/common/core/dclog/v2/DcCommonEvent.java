/*
 * Base class for the v2 events: it passes the event id to BaseEvent and stamps each event with the
 * company id and name read from CompanyData.
 */
package com.ys7.saas.common.core.dclog.v2;

import androidx.annotation.Keep;

import com.ys7.saas.common.core.dclog.BaseEvent;
import com.ys7.saas.common.core.util.CompanyData;

/**
 * 公共事件定义
 */
@Keep
public class DcCommonEvent extends BaseEvent {

    /** 关联字段之公司ID*/
    public String comId;
    /** 关联字段之公司名称*/
    public String comName;

    public DcCommonEvent(String eventId) {
        super(eventId);
        // The company values are copied once, when the event is built, so a later company switch
        // does not change an event that already exists.
        comId = CompanyData.get().corpId;
        comName = CompanyData.get().businessEntity;
    }
}
