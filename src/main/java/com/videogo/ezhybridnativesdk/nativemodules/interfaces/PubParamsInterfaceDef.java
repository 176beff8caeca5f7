/*
 * Default answers for the base parameters the JS layer asks the host for: most string values are
 * empty, the product line is fixed, the file path sits under external storage, both TLS hooks are
 * null and IP caching is off.
 */
package com.videogo.ezhybridnativesdk.nativemodules.interfaces;

import com.ys7.sass.main.privacy.PrivacyMethod;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * 用于在ReactNative JS层获取基础参数时，SDK与宿主的协议的默认实现
 *
 */

public class PubParamsInterfaceDef implements PubParamsInterface {

    @Override
    public String getFilePath() {
        // Resolved again on every call, so a changed external storage root shows up in the next
        // result; the folder itself is not created here.
        return PrivacyMethod.getExternalStorageDirectory().getPath() + "/VideoGo";
    }

    @Override
    public String getUserId() {
        return "";
    }

    @Override
    public String getUserEmail() {
        return "";
    }

    @Override
    public String getUserPhone() {
        return "";
    }

    @Override
    public String getProductLine() {
        return "ys";
    }

    @Override
    public String getClientType() {
        return "";
    }

    @Override
    public String getClientVersion() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getAppId() {
        return "";
    }

    @Override
    public String getLanguage() {
        return "";
    }

    @Override
    public String getHardCode() {
        return "";
    }

    @Override
    public String getRegion() {
        return "";
    }

    @Override
    public String getNetType() {
        return "";
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        // Both TLS hooks return null, so anything using them gets no custom verifier or socket
        // factory from this default.
        return null;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        return null;
    }

    @Override
    public boolean isCacheIp() {
        return false;
    }

    @Override
    public String getHost() {
        return "https://api.example";
    }
}
