package com.ys7.saas.common.http.response;

/**
 * An unset notice reads 0, which means no terms page is needed.
 */
public class TermBean {

    /**
     * notice : 1   1是需要客户引导到协议页   0则不需要。
     * termsUrl : string
     */

    public int notice;
    public String termsUrl;//用于企业用户先跳转到协议页
}
