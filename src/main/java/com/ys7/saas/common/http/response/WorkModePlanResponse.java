/*
 * BaseResponse whose data is a list of work-mode plans. Each plan has an int eventArg, start and
 * end time strings and the list of weekdays it covers. The nested model also defines day codes in
 * string and int form.
 */
package com.ys7.saas.common.http.response;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

public class WorkModePlanResponse extends BaseResponse<List<WorkModePlanResponse.WorkModePlanModel>> {
    @Keep
    public static class WorkModePlanModel implements Serializable {
        /**
         * String day codes match the entries of week, running from STR_SUN as 0 through STR_SAT as
         * 6.
         */
        public static final String STR_SUN = "0";
        public static final String STR_MON = "1";
        public static final String STR_TUE = "2";
        public static final String STR_WED = "3";
        public static final String STR_THU = "4";
        public static final String STR_FRI = "5";
        public static final String STR_SAT = "6";

        /**
         * The same numbering as ints, so INT_SAT 6 equals Integer.parseInt(STR_SAT).
         */
        public static final int INT_SUN = 0;
        public static final int INT_MOM = 1;
        public static final int INT_TUE = 2;
        public static final int INT_WED = 3;
        public static final int INT_THU = 4;
        public static final int INT_FRI = 5;
        public static final int INT_SAT = 6;

        public int eventArg;
        public String startTime;
        public String endTime;
        public List<String> week;// ["0", "6"]

        /**
         * Stores the given week list itself rather than a copy, and does not check that its
         * entries are valid day codes.
         */
        public WorkModePlanModel(String startTime, String endTime, int eventArg, List<String> week) {
            this.startTime = startTime;
            this.endTime = endTime;
            this.eventArg = eventArg;
            this.week = week;
        }
    }
}
