/*
 * Response bean holding two URL strings, named for GET and PUT.
 */
package com.ys7.saas.device_manager_sdk.http.response;

public class VoicePolicyBean {

    public String signGetUrl;
    public String signPutUrl;
}
