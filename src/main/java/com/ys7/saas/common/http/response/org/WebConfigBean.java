/*
 * Holds config strings: download URLs for Android, iOS, PC and a web page, portal image URLs, and
 * an app key.
 */
package com.ys7.saas.common.http.response.org;

public class WebConfigBean {

    public String andorid_download_url;
    public String portal_android_image_url;
    /**
     * 开放平台appkey
     */
    public String openauth_appkey;
    public String pc_download_url;
    public String portal_ios_image_url;
    public String iOS_download_url;
    public String web_downloadpage_url;
}
