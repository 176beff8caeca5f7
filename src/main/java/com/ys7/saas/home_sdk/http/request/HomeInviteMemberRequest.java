/*
 * Invitation request holding a home id, the invited member's account and a list of ShareInfo
 * entries, each naming one device group id. The list is stored by reference and stays null until
 * setDvcShare is called.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

import java.util.ArrayList;

public class HomeInviteMemberRequest extends BaseRequest {
    private long homeId;
    private String memberAccount;
    private ArrayList<ShareInfo> dvcShare;

    public ArrayList<ShareInfo> getDvcShare() {
        return dvcShare;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public void setDvcShare(ArrayList<ShareInfo> dvcShare) {
        this.dvcShare = dvcShare;
    }

    public void setHomeId(long homeId) {
        this.homeId = homeId;
    }

    public void setMemberAccount(String memberAccount) {
        this.memberAccount = memberAccount;
    }

    /**
     * Static nested holder of one device group id; its field is package-private, so same-package
     * code can set it without the setter.
     */
    public static class ShareInfo {
        long dvcGroupId;

        public long getDvcGroupId() {
            return dvcGroupId;
        }

        public void setDvcGroupId(long dvcGroupId) {
            this.dvcGroupId = dvcGroupId;
        }
    }
}
