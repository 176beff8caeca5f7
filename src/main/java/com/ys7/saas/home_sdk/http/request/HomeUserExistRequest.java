/*
 * Request carrying one account string; the field is package-private, so same-package code can read
 * it without the getter.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class HomeUserExistRequest extends BaseRequest {
    String account;
    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
