package com.ys7.saas.home_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.bean.HomeFamilyInfo;

import java.util.ArrayList;

/**
 * Reply of the family list.
 */
public class HomeFamilyListResponse extends BaseResponse<ArrayList<HomeFamilyInfo>> {
}
