/*
 * Wraps a list of TimerDefenceQo windows under timerDefenceQos.
 */
package com.ys7.saas.common.http.response;

import java.util.List;

public class TimerDefenceQoBean {
    /**
     * timerDefenceQos : [{"endTime":"20:00","startTime":"18:00","week":"1,2,3,4,5"},{"endTime":"18:00","startTime":"20:00","week":"1,2,3,4,5"}]
     */

    public List<TimerDefenceQo> timerDefenceQos;
}
