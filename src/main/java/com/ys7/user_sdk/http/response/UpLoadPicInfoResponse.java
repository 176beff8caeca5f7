package com.ys7.user_sdk.http.response;

import com.ys7.saas.common.http.response.AccountBaseResponse;

/**
 * @Des   上传图片响应
 */
public class UpLoadPicInfoResponse extends AccountBaseResponse< String > {
}
