/*
 * Typed server response whose payload is a list of banners.
 */
package com.ys7.saas.common.http.response.workbench;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

public class BannerListResponse extends BaseResponse<List<BannerBean>> {
}
