/*
 * Empty BaseResponse subtype; callers read only what the base provides.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkSetLightStatusResponse extends BaseResponse {
}
