package com.ys7.user_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * Body of the password update: the old and the new password, both already hashed by the caller.
 */
public class ModifyPasswordRequest extends BaseRequest {
    private String oldPassword;
    private String newPassword;

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
