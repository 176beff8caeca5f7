/*
 * A read-only view of one device feature. FeatureModel's ActionItem and PropertyItem implement it
 * and take their identifiers from a three-part key.
 */
package com.videogo.ysmp.eib;

public interface FeatureItem {
    String getActionIdentifier();

    String getDataType();

    Object getDataValue();

    String getDomainIdentifier();

    String getKey();

    String getLocalIndex();

    String getPropertyIdentifier();

    String getResourceIdentifier();

    long getTimeStamp();

    boolean isEnum();
}
