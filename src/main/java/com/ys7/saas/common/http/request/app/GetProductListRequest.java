/*
 * Holds a single service type, an int that reads 0 unless setServiceType is called.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class GetProductListRequest extends BaseRequest {
    private int serviceType;


    public int getServiceType() {
        return serviceType;
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }
}
