/*
 * Declares no fields of its own and only subtypes BaseRequest.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class SaasUnregistCodeRequest extends BaseRequest {
}
