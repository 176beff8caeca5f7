package com.videogo.ezhybridnativesdk.nativemodules;

/**
 * A step of the bundle update flow that cannot go on.
 */
public class BundleException extends Exception {
    public BundleException(String message) {
        super(message);
    }
}
