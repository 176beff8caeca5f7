/*
 * Adds one public client_id string to BaseRequest; callers set the field directly.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class ScopeRequest extends BaseRequest {
    public String client_id;
}
