/*
 * Request body for renaming a resource. updateResourceInfoName also puts resourceId into the URL
 * path.
 */
package com.ys7.saas.iot_program.data;

import androidx.annotation.Keep;

import com.ys7.saas.common.http.request.BaseRequest;

@Keep
public class UpdateResourceInfoNameRequest extends BaseRequest {
    /**
     * 资源业务id
     */
    public String resourceId;
    /**
     * 重命名
     */
    public String name;

}
