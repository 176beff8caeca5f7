/*
 * One time window with a start time, an end time and a week string, all kept as strings.
 */
package com.ys7.saas.common.http.response;

public class TimerDefenceQo {
    /**
     * endTime : 20:00
     * startTime : 18:00
     * week : 1,2,3,4,5
     */

    public String endTime;
    public String startTime;
    public String week;

    @Override
    public String toString() {
        // Prints without a class name, for example {endTime='20:00', startTime='18:00',
        // week='1,2,3,4,5'}.
        return "{" +
                "endTime='" + endTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", week='" + week + '\'' +
                '}';
    }
}
