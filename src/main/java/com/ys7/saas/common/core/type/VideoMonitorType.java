/*
 * Two int constants that tell an organization video list apart from a group video list.
 */
package com.ys7.saas.common.core.type;

/**
 * 视频组织和分组列表区分
 */
public class VideoMonitorType {

    public static final int VIDEO_MONITOR_ORG=1;    //组织视频列表

    public static final int VIDEO_MONITOR_GROUP=2;  //分组视频列表
}
