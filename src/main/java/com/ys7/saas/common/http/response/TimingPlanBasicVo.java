/*
 * One indexed plan slot: start and end time strings, an int index and a week string.
 */
package com.ys7.saas.common.http.response;

public class TimingPlanBasicVo {
    /**
     * endTime : 23:09
     * index : 1
     * startTime : 22:05
     * week : 0,1,2,6
     */

    public String endTime;
    public int index;
    public String startTime;
    public String week;

    @Override
    public String toString() {
        // Prints endTime first and index after startTime, for example
        // TimingPlanBasicVo{endTime='23:09', startTime='22:05', index=1, week='0,1,2,6'}.
        return "TimingPlanBasicVo{" +
                "endTime='" + endTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", index=" + index +
                ", week='" + week + '\'' +
                '}';
    }
}
