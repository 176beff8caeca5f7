/*
 * Response that gives BaseResponse a single LoginRecord.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

public class LoginRecordResponse extends BaseResponse<LoginRecord> {
}
