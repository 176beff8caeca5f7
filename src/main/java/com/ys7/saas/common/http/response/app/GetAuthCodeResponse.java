package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * 获取授权码
 */
public class GetAuthCodeResponse extends BaseResponse<String> {

}
