/*
 * A plan's int enable flag together with its list of TimingPlanBasicVo slots.
 */
package com.ys7.saas.common.http.response;

import java.util.List;

public class TimingPlanInfo {
    /**
     * enable : 1
     * timingPlanBasicInfos : [{"endTime":"23:09","index":1,"startTime":"22:05","week":"0,1,2,6"},{"endTime":"12:42","index":2,"startTime":"12:30","week":"0,1,2,3,4"},{"endTime":"14:00","index":3,"startTime":"12:00","week":"0,1,2,3,4,5,6"},{"endTime":"12:58","index":4,"startTime":"12:56","week":"0,1,2,3,4,5"}]
     */

    public int enable;
    public List<TimingPlanBasicVo> timingPlanBasicInfos;

    @Override
    public String toString() {
        // Nests each slot's own toString inside the list's brackets, as in
        // timingPlanBasicInfos=[TimingPlanBasicVo{...}, ...]; a null list prints as null.
        return "TimingPlanInfo{" +
                "enable=" + enable +
                ", timingPlanBasicInfos=" + timingPlanBasicInfos +
                '}';
    }
}
