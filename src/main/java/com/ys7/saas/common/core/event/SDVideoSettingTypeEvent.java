/*
 * Carries an int disk selection type, stored in mDiskSelectType by the constructor.
 */
package com.ys7.saas.common.core.event;

public class SDVideoSettingTypeEvent {

    public int mDiskSelectType;//选中第几种视频存储方式

    public SDVideoSettingTypeEvent(int diskSelectType) {
        this.mDiskSelectType = diskSelectType;
    }
}
