package com.ys7.saas.home_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.saas.home_sdk.http.bean.HomeConfig;

/**
 * Description ：房型数据以及房屋管理员信息
 */
public class HomeConfigResponse extends BaseResponse<HomeConfig> {
}
