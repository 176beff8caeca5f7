/*
 * Request carrying the invite id to accept; inviteId is 0 until set.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class HomeMessageAcceptRequest extends BaseRequest {
    private long inviteId;

    public long getInviteId() {
        return inviteId;
    }

    public void setInviteId(long inviteId) {
        this.inviteId = inviteId;
    }
}
