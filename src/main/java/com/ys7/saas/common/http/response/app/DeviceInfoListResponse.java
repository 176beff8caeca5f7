/*
 * Response that gives BaseResponse a List of DeviceInfoBean summaries.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

public class DeviceInfoListResponse extends BaseResponse<List<DeviceInfoBean>> {
}
