/*
 * BaseResponse whose data wraps a single imgUrl string for the uploaded image.
 */
package com.ys7.user_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;

/**
 * @Des   上传图片
 */
public class UploadImageResponse extends BaseResponse<UploadImageResponse.Data> {
    public class Data{
        public String imgUrl;
    }
}
