/*
 * Pairs an apply status with an ID. applyStatus is an int that reads 0 when unset, while the Long
 * id can stay null.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class InviteOperaRequest extends BaseRequest {
    private int applyStatus;
    private Long id;

    public int getApplyStatus() {
        return applyStatus;
    }

    public Long getId() {
        return id;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
