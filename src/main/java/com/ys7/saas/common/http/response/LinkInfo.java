/*
 * Plain holder for a title, a description and a url, with an empty constructor.
 */
package com.ys7.saas.common.http.response;

/**
 * 设备分享链接的信息 <br>
 */

public class LinkInfo {

    public String title;
    public String description;
    public String url;

    public LinkInfo() {
    }
}
