/*
 * Request bean extending BaseRequest with a head portrait URL and a nick name, both plain strings
 * that stay null until their setters are called.
 */
package com.ys7.user_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class ModifyUserInfoRequest extends BaseRequest {

    private String headPortraitUrl;

    private String nickName;
    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
