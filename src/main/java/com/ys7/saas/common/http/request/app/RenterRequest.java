/*
 * Holds one public userId string. The @Keep annotation stops code shrinking from removing or
 * renaming the class.
 */
package com.ys7.saas.common.http.request.app;

import androidx.annotation.Keep;

import com.ys7.saas.common.http.request.BaseRequest;

/*
租户信息请求实体
 */
@Keep
public class RenterRequest extends BaseRequest{

    public String userId;


}
