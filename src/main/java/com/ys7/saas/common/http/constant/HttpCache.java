/*
 * Lazily created singleton that keeps the login session as a LoginInfo and the server host in
 * memory, backed by preferences. getData loads the session from JSON on first use and substitutes
 * an empty LoginInfo when nothing usable is stored. Each setter changes that object and writes it
 * back whole through setData. The host loads on the first getHost call, from the saved server
 * config or else UrlConstants.HTTP_HOST, and isChange later switches to a newly saved config.
 */
package com.ys7.saas.common.http.constant;

import android.text.TextUtils;

import com.ys7.saas.common.http.response.LoginInfo;
import com.ys7.saas.common.http.response.LoginResponse;
import com.ys7.saas.tools.JSONUtil;
import com.ys7.saas.tools.SPUtil;

/**
 * 存储通用的Token、SecretKey、EzAppKey、EzAccessToken
 */
public class HttpCache {

    private static HttpCache instance;

    /**
     * Written by getHost from bindHost(), which returns false whenever it has to load the host
     * itself.
     */
    private boolean bindHost;

    private String host; // cache the host

    private LoginInfo mData;

    public static HttpCache getInstance() {
        if (null == instance) {
            instance = new HttpCache();
        }
        return instance;
    }

    /**
     * Replaces the in-memory copy and persists it as JSON. Passing null hands null to SPUtil, so
     * the next getData finds no cache and builds an empty LoginInfo.
     */
    private void setData(LoginInfo data) {
        mData = data;
        SPUtil.putString(HttpSPKeys.KEY_USER_CACHE, mData == null ? null : JSONUtil.toJson(data));
    }

    public boolean bindHost() {
        if (null == host) {
            String host = SPUtil.getString(HttpSPKeys.KEY_SERVER_CONFIG, null);
            if (!TextUtils.isEmpty(host) && host.startsWith("http")) {
                this.host = host;
            } else {
                this.host = UrlConstants.HTTP_HOST;
            }
            return false;
        }
        return bindHost;
    }

    public void clearAll() {
        setData(null);
    }

    public LoginInfo getData() {
        if (mData == null) {
            String cache = SPUtil.getString(HttpSPKeys.KEY_USER_CACHE, null);
            if (!TextUtils.isEmpty(cache)) {
                // A parse failure is swallowed, so a corrupt cache behaves like no cache.
                try {
                    mData = JSONUtil.fromJson(cache, LoginInfo.class);
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        // Guarantees a non-null result. This fresh object is persisted only once a setter calls
        // setData.
        if (mData == null) mData = new LoginInfo();
        return mData;
    }

    public String getEzAccessToken() {
        return getData().openAccessToken;
    }

    public String getEzAppKey() {
        return getData().appKey;
    }

    public String getHost() {
        if (null == host) {
            bindHost = bindHost();
        }
        return host;
    }

    public String getRefreshToken() {
        return getData().refreshToken;
    }

    public String getSecretKey() {
        return getData().secretKey;
    }

    public String getToken() {
        return getData().accessToken;
    }

    /**
     * Both are read straight from preferences under literal keys, not from the session object.
     */
    public String getUserName() {
        return SPUtil.getString("KEY_USER_NAME", null);
    }

    public String getUserPhone() {
        return SPUtil.getString("LoginPresenter.KEY_ACCOUNT", null);
    }

    public String getUserType() {
        return UrlConstants.HEADER_USER_TYPE;
    }

    public long getUserId() {
        return getData().userId;
    }

    /**
     * 若已保存的服务器配置与当前host不同，则切换到该配置并返回true
     */
    public boolean isChange() {
        // Does nothing until the host has been loaded. Like bindHost, only a value starting with
        // "http" is taken.
        if (null != host) {
            String host = SPUtil.getString(HttpSPKeys.KEY_SERVER_CONFIG, null);
            // The config replaces the current host only when it differs. A second call with the
            // same saved value returns false.
            if (!TextUtils.isEmpty(host) && host.startsWith("http") && !TextUtils.equals(this.host, host)) {
                this.host = host;
                return true;
            }
        }
        return false;
    }

    public void setEzAccessToken(String ezAccessToken) {
        // The second getData call returns the same instance, now cached in mData, so the whole
        // session including this change is persisted.
        getData().openAccessToken = ezAccessToken;
        setData(getData());
    }

    public void setEzAppKey(String ezAppKey) {
        getData().appKey = ezAppKey;
        setData(getData());
    }

    /**
     * Not persisted. Setting null makes the next getHost reload the host from preferences.
     */
    public void setHost(String host) {
        this.host = host;
    }

    public void setSecretKey(String secretKey) {
        getData().secretKey = secretKey;
        setData(getData());
    }

    public void setUserTokens(LoginResponse response) {
        // When data is null the existing session is kept. The response itself must be non-null.
        if (response.data != null) {
            setData(response.data);
        }
    }
}
