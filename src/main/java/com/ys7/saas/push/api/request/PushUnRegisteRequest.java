/*
 * Body of the unregister POST, filled by PushApi.pushUnRegister; subSystemKey is sent with its
 * fixed default unless reassigned.
 */
package com.ys7.saas.push.api.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class PushUnRegisteRequest extends BaseRequest {
    public String iotAppId;
    public String userId;
    public String clientSign;
    public String loginSessionId;
    public String excludeSign;
    public String subSystemKey = "oblatix_yszx";
}
