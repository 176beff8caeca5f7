/*
 * BaseResponse specialised so its data parses as a CheckAccountType.
 */
package com.ys7.user_sdk.http.response;

import com.ys7.saas.common.http.response.BaseResponse;
import com.ys7.user_sdk.http.bean.CheckAccountType;

public class CheckAccountTypeResponse extends BaseResponse< CheckAccountType >{
}
