/*
 * Binds a base response to a payload holding a list of HomeMemberInfo.
 */
package com.ys7.saas.home_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.bean.HomeMemberInfo;

import java.util.ArrayList;

public class HomeMemberListResponse extends BaseResponse<ArrayList<HomeMemberInfo>> {
}
