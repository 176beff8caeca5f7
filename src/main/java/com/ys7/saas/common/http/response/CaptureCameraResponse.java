/*
 * Single-field holder with no code or status of its own.
 */
package com.ys7.saas.common.http.response;

public class CaptureCameraResponse {
    /** 相机画面的抓拍结果图片地址 */
    public String picUrl;
}
