/*
 * Adds one public sendCode string to the inherited BaseRequest fields.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class SaasUnregistRequest extends BaseRequest {
    public String sendCode;
}
