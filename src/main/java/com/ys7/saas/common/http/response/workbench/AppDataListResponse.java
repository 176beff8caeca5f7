/*
 * Typed server response whose payload is a list of app categories.
 */
package com.ys7.saas.common.http.response.workbench;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.ArrayList;

public class AppDataListResponse extends BaseResponse<ArrayList<AppCategoryDataBean>> {
}
