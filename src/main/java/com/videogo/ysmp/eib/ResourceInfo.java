/*
 * Describes one device resource and its online state; isBleOnline returns false unless an
 * implementation overrides it.
 */
package com.videogo.ysmp.eib;

public interface ResourceInfo {
    String getDeviceSerial();

    String getDeviceType();

    String getEibMd5();

    String getLocalIndex();

    String getResourceIdentifier();

    String getVersion();

    boolean isOnline();

    default boolean isBleOnline() {
        return false;
    }
}
