/*
 * Holds only the access token string returned by a trust-token call.
 */
package com.ys7.saas.common.http.response.app;

public class TrustTokenBean {


    /**
     * accessToken : <ACCESS_TOKEN>
     */

    public String accessToken;
}
