/*
 * Request carrying a list of member ids to delete; the list is held by reference and is null until
 * set.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

import java.util.ArrayList;

public class HomeDeleteMemberRequest extends BaseRequest {
    private ArrayList<Long> memberIds;

    public ArrayList<Long> getMemberIds() {
        return memberIds;
    }

    public void setMemberIds(ArrayList<Long> memberIds) {
        this.memberIds = memberIds;
    }
}
