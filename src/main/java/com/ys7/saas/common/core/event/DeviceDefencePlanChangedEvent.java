/*
 * Wraps one DefencePlanBean given to the constructor; the public field holds that same reference,
 * uncopied.
 */
package com.ys7.saas.common.core.event;

import com.ys7.saas.common.http.response.opensdk.DefencePlanBean;

// 变更设备布防计划
public class DeviceDefencePlanChangedEvent {
    public DefencePlanBean defencePlanBean;

    public DeviceDefencePlanChangedEvent(DefencePlanBean defencePlanBean) {
        this.defencePlanBean = defencePlanBean;
    }

}
