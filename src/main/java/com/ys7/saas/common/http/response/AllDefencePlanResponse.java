/*
 * Response pairing a VoiceMeta status with a list of timed plans.
 */
package com.ys7.saas.common.http.response;

import java.io.Serializable;
import java.util.List;

public class AllDefencePlanResponse implements Serializable {

    public VoiceMeta meta;
    public List<TimingPlanInfo> timingPlanInfos;

    @Override
    public String toString() {
        // meta prints in Object's default form because VoiceMeta defines no toString; the list
        // prints each TimingPlanInfo through its own toString.
        return "AllDefencePlanResponse{" +
                "meta=" + meta +
                ", timingPlanInfos=" + timingPlanInfos +
                '}';
    }
}
