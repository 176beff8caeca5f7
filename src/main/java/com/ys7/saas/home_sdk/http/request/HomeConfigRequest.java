/*
 * Request with no fields of its own; it carries only what BaseRequest defines.
 */
package com.ys7.saas.home_sdk.http.request;

import com.ys7.saas.common.http.request.BaseRequest;

public class HomeConfigRequest extends BaseRequest {
}
