/*
 * Carries the user's agree flag, isAgree, as a public field and also behind accessors.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class TermsRequest extends BaseRequest {

    /**是否同意：1是，0否*/
    public int isAgree;

    public int getIsAgree() {
        return isAgree;
    }

    /**
     * Stores any int unchanged.
     */
    public void setIsAgree(int isAgree) {
        this.isAgree = isAgree;
    }
}
