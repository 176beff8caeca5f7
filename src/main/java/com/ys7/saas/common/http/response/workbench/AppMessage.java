/*
 * One app message record from the server; userId is a boxed Integer, so it can be null, unlike the
 * primitive ids.
 */
package com.ys7.saas.common.http.response.workbench;

public class AppMessage {

    public long appId;
    public long companyId;
    public Integer userId;

    public String msgContent;
    public long msgTime;
    public String msgTitle;
    public String msgType;
    public int isRead;
    public String redirectUrl;
    public String msgPicUrl;
    public int showType;

    public Extension extension;

    /**
     * Inner non-static class with no members, so any extension content has nowhere to land.
     */
    class Extension {}
}
