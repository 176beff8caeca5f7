/*
 * Per-app message summary: app identity, its latest message, a count and app details.
 */
package com.ys7.saas.common.http.response.workbench;

public class AppMsgBean {

    public String appLogo;
    public int appId;
    public String appName;
    public AppMessage appMessage;

    public int count;
    public int isFree;

    public AppDataBean appInfo;

}
