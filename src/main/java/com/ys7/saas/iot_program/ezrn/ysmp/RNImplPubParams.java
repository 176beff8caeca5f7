/*
 * Adapts SaasPubParams to the RN host's public-params interface. Every getter except
 * getHostnameVerifier returns the matching SaasPubParams value. Each value is read anew on every
 * call, not copied when the object is built. So whatever the wrapped object returns at call time
 * is what the host sees.
 */
package com.ys7.saas.iot_program.ezrn.ysmp;

import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.ys7.saas.iot_program.SaasPubParams;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

/**
 * The public params the RN host hands to JS and to its bundle requests, read from SaasPubParams.
 */
public class RNImplPubParams implements PubParamsInterface {
    /**
     * Protected so that subclasses such as the mini-program params share this same source.
     */
    protected final SaasPubParams saasPubParams;

    public RNImplPubParams(SaasPubParams saasPubParams) {
        // The wrapped params are held, not copied; each getter delegates to them on every call.
        this.saasPubParams = saasPubParams;
    }

    @Override
    public String getFilePath() {
        return saasPubParams.getFilePath();
    }

    @Override
    public String getUserId() {
        return saasPubParams.getUserId();
    }

    @Override
    public String getUserEmail() {
        return saasPubParams.getUserEmail();
    }

    @Override
    public String getUserPhone() {
        return saasPubParams.getUserPhone();
    }

    @Override
    public String getProductLine() {
        return saasPubParams.getProductLine();
    }

    @Override
    public String getClientType() {
        return saasPubParams.getClientType();
    }

    @Override
    public String getClientVersion() {
        return saasPubParams.getClientVersion();
    }

    @Override
    public String getSessionId() {
        return saasPubParams.getSessionId();
    }

    @Override
    public String getAppId() {
        return saasPubParams.getAppId();
    }

    @Override
    public String getLanguage() {
        return saasPubParams.getLanguage();
    }

    @Override
    public String getHardCode() {
        return saasPubParams.getHardCode();
    }

    @Override
    public String getRegion() {
        return saasPubParams.getRegion();
    }

    @Override
    public String getNetType() {
        return saasPubParams.getNetType();
    }

    /**
     * None: the default verifier applies.
     */
    @Override
    public HostnameVerifier getHostnameVerifier() {
        return null;
    }

    @Override
    public SSLSocketFactory getSSLSocketFactory() {
        // Only the socket factory comes from the wrapped params; the hostname verifier stays null.
        return saasPubParams.getSSLSocketFactory();
    }

    @Override
    public boolean isCacheIp() {
        return saasPubParams.isCacheIp();
    }

    @Override
    public String getHost() {
        return saasPubParams.getHost();
    }
}
