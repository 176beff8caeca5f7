/*
 * Binds a base response to a payload that is a list of HomeDeviceInfoItem entries.
 */
package com.ys7.saas.home_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.bean.HomeDeviceInfoItem;

import java.util.ArrayList;

public class HomeDeviceListByFamilyResponse extends BaseResponse<ArrayList<HomeDeviceInfoItem>>{
}
