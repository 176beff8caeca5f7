package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * JSON body of a device activation through the open-SDK proxy.
 */
public class ActivateRequestV2 extends BaseRequest {
}
