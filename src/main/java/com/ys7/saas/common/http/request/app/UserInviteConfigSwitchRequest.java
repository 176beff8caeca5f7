/*
 * Request pairing a company id with an int isInviteConfirm flag, held in public fields and also
 * behind accessors on top of BaseRequest.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class UserInviteConfigSwitchRequest extends BaseRequest{

    public long companyId;

    /**
     * Any int is stored; this class gives no meaning to particular values.
     */
    public int isInviteConfirm;

    public long getCompanyId() {
        return companyId;
    }

    public int getIsInviteConfirm() {
        return isInviteConfirm;
    }

    public void setCompanyId(long companyId) {
        this.companyId = companyId;
    }

    public void setIsInviteConfirm(int isInviteConfirm) {
        this.isInviteConfirm = isInviteConfirm;
    }
}
