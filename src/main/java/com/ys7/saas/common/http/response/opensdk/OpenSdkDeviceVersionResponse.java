/*
 * Reply whose data payload is a parcelable DeviceVersion; it adds no members.
 */
package com.ys7.saas.common.http.response.opensdk;

import com.ys7.saas.common.http.response.BaseResponse;

public class OpenSdkDeviceVersionResponse extends BaseResponse<DeviceVersion> {
}
