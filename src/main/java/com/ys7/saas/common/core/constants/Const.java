/*
 * Shared string constants: the package name YsCoreSDK reads as MAIN_APP_PKG, a URI scheme with
 * native and web hosts, and keys and codes for exchanging data with hybrid pages.
 */
package com.ys7.saas.common.core.constants;

public interface Const {
    String MAIN_APP_PKG = "com.ys7.enterprise";
    String HYBRID_SCHEME = "ezvizsaas";
    String HOST_NATIVE = "app";
    String HOST_HYBRID = "web";

    String HYBRID_DIMENSIONAL_CODE = "1001";
    String HYBRID_ADD_DEVICE = "hybrid_add_device";
    String HYBRID_ORGIN = "hybrid_orgin";
    String HYBRID_RESPONSE = "hybrid_response";
    String HYBRID_ADD_DEVICE_SUCCESS = "1000";
}
