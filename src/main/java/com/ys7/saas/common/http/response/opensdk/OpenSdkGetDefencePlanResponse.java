/*
 * Reply whose data payload is a single DefencePlanBean; it adds no members.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkGetDefencePlanResponse extends BaseResponse<DefencePlanBean> {

}
