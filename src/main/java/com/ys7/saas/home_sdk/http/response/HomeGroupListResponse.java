/*
 * Binds a base response to a payload holding a list of HomeGroupInfo.
 */
package com.ys7.saas.home_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.bean.HomeGroupInfo;

import java.util.ArrayList;

public class HomeGroupListResponse extends BaseResponse<ArrayList<HomeGroupInfo>> {
}
