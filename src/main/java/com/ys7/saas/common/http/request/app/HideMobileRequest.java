/*
 * Pairs a record ID with an isHideMobile int. No accessor restricts the int to particular values,
 * and both fields read 0 until set.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class HideMobileRequest extends BaseRequest {
    private long id;
    private int isHideMobile;

    public long getId() {
        return id;
    }

    public int getIsHideMobile() {
        return isHideMobile;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIsHideMobile(int isHideMobile) {
        this.isHideMobile = isHideMobile;
    }
}
