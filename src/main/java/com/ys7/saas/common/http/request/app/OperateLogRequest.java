/*
 * Public paging fields plus operateType, which starts at 1 unless overwritten.
 */
package com.ys7.saas.common.http.request.app;

import com.ys7.saas.common.http.request.BaseRequest;

public class OperateLogRequest extends BaseRequest{
    /**
     * 分页页码
     */
    public int pageNo;
    /**
     * 每页个数
     */
    public int pageSize;

    /**
     * 日志类型
     */
    public int operateType = 1;


}
