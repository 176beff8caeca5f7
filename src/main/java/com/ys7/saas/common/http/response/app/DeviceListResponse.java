/*
 * Adds two counts, devicExistNum and delCount, next to the list of DeviceBean.
 */
package com.ys7.saas.common.http.response.app;

import com.ys7.saas.common.http.response.BaseResponse;

import java.util.List;

/**
 * Function: 设备分页列表接口响应(带已选择设备剩余数量)
 */
public class DeviceListResponse extends BaseResponse<List<DeviceBean>> {

    /**
     * devicExistNum : 138
     */

    public int devicExistNum;

    /**
     * A plain int with no sample value, so it reads 0 until it is set.
     */
    public int delCount;

}
