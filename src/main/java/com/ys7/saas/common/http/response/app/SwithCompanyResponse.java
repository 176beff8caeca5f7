package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * 切换公司
 */
public class SwithCompanyResponse extends BaseResponse<SwithCompanyBean> {
}
