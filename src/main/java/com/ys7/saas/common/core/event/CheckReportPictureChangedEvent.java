/*
 * Describes a picture change: action defaults to 1, which equals ACTION_DELETE, and picUrl and
 * picUrlFinal stay null until assigned.
 */
package com.ys7.saas.common.core.event;

public class CheckReportPictureChangedEvent {
    public  int action = 1;
    public String picUrl;
    public String picUrlFinal;

    public static final int ACTION_DELETE = 1;
    public static final int ACTION_ADD = 2;
    public static final int ACTION_DOODLE = 3;
    public static final int ACTION_COMMIT_SUCCESS = 4;
}
