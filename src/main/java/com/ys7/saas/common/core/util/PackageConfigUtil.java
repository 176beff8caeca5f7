/*
 * Supplies fixed web addresses as string literals: the permission list, login agreement, service
 * agreement, privacy policy and business license image. Each getter returns the same literal on
 * every call, with no configuration or network lookup.
 */
package com.ys7.saas.common.core.util;

public class PackageConfigUtil {
    public static String getAppPermissionListUrl() {
        return "https://service.vendor.example/policy?id=884&f=app&policy=1";
    }

    public static String getLoginProtocol() {
        return "https://service.vendor.example/policy?id=886&f=app&policy=1";
    }

    public static String getServiceProtocol() {
        return "https://service.vendor.example/policy?id=878&f=app&policy=1";
    }

    public static String getPrivatePolicy() {
        return "https://service.vendor.example/policy?id=880&f=app&policy=1";
    }

    public static String getHistoryPrivateUrl() {
        return "";
    }

    public static String getBusinessLicense(){
        return "https://mfs.vendor-cdn.example/mall/c113d651d7d798da7d1b5bf306b4d016.jpg?2091562283r";
    }
}
