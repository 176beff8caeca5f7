package com.ys7.saas.common.http.response.app;

/**
 * 到期提醒
 */
public class ServiceRemind {
    /** 提醒类型 1极未填写保养时间、2设备关联车辆、3即将到期提醒、4设备授权即将到期；其中1、2、4不存在remindContent字段*/
    public int serviceType;
    /** ID */
    public int id;
    /** 提醒内容 */
    public String remindContent;
}
