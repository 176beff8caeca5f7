/*
 * Holds the DefencePlanBean passed to the constructor; the public field keeps that same reference.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.opensdk.DefencePlanBean;

public class DeviceDefenceScheduleEvent {
    public DefencePlanBean defencePlanBean;

    public DeviceDefenceScheduleEvent(DefencePlanBean defencePlanBean) {
        this.defencePlanBean = defencePlanBean;
    }
}
