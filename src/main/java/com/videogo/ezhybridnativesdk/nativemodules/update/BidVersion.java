package com.videogo.ezhybridnativesdk.nativemodules.update;

/**
 * One bundle as the update check reports it: its id, the version in use and the version shipped
 * in the assets.
 */
public class BidVersion {
    public String bid;
    public String version;
    public String builtInVersion;
}
