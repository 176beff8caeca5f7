/*
 * Binds a base response to a payload holding a list of HomeDeviceInfo.
 */
package com.ys7.saas.home_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.bean.HomeDeviceInfo;

import java.util.ArrayList;

public class HomeDeviceListResponse extends BaseResponse<ArrayList<HomeDeviceInfo>> {
}
