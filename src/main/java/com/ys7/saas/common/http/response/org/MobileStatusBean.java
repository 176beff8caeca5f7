package com.ys7.saas.common.http.response.org;

/**
 * applyStatus is a boxed Integer and may be null, so check it before unboxing.
 */
public class MobileStatusBean {

    public long id;

    public String mobile;
    /**
     * 申请单状态（1待同意 2已拒绝 3已取消 4已同意）
     */
    public Integer applyStatus;


}
