/*
 * Plain holder for resource fields, package-private except resourceCategory, with no methods.
 */
package com.videogo.ysmp.eib.model;

public class ResourceInfo {

    String localIndex;
    String resourceId;
    String resourceIdentifier;
    int shareType;
    String superDeviceSerial;
    String name;
    String deviceSerial;
    String resourceName;
    String isShared;
    private String resourceCategory;
}
