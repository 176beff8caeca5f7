/*
 * Values the host supplies for the JS layer: user, client, session, locale and network details,
 * and the TLS socket factory and hostname verifier used for HTTPS calls.
 */
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * 用于在ReactNative JS层获取基础参数时，SDK与宿主的协议
 */
public interface PubParamsInterface {
    String getFilePath();

    String getUserId();

    String getUserEmail();

    String getUserPhone();

    String getProductLine();

    String getClientType();

    String getClientVersion();

    String getSessionId();

    String getAppId();

    String getLanguage();

    String getHardCode();

    String getRegion();

    String getNetType();

    /**
     * HttpUtils applies this only when it is non-null, so returning null keeps the connection's
     * default.
     */
    HostnameVerifier getHostnameVerifier();

    SSLSocketFactory getSSLSocketFactory();

    boolean isCacheIp();

    String getHost();
}
