/*
 * Request carrying a single invite id, held in inviteId but exposed through getId and setId.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class HomeCancelInviteRequest extends BaseRequest {
    private long inviteId;
    public long getId() {
        return this.inviteId;
    }

    public void setId(long inviteId) {
        this.inviteId = inviteId;
    }
}
