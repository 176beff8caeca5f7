/*
 * Holds one app ID, preset to UrlConstants.APP_ID_VIDEO, so a request built without calling
 * setAppId still carries that value.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.constant.UrlConstants;
import com.ys7.saas.common.http.request.BaseRequest;

public class GetPermissionRequest extends BaseRequest{

    private int appId = UrlConstants.APP_ID_VIDEO;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }
}
