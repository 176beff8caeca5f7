/*
 * Binds a base response to a payload holding a list of HomeMessage.
 */
package com.ys7.saas.home_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.bean.HomeMessage;

import java.util.ArrayList;

public class HomeMessageListResponse extends BaseResponse<ArrayList<HomeMessage>> {
}
