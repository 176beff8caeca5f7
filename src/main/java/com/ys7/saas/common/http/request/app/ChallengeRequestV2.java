package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

/**
 * JSON body of a device security challenge through the open-SDK proxy.
 */
public class ChallengeRequestV2 extends BaseRequest {
}
