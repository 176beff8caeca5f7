/*
 * Plain holder for device fields, package-private except offlineTime, with no methods.
 */
package com.videogo.ysmp.eib.model;

public class DeviceInfo {

    String deviceSerial;
    int offlineNotify;
    String deviceCategory;
    String deviceSubCategory;
    String name;
    private String offlineTime;
    long offlineTimestamp;
    int status;
    String devicePicPrefix;
    String deviceType;
    String version;
    String instructionBook;
}
