package com.ys7.saas.common.http.response.app;

/**
 * 操作日志返回bean
 */
public class OperateLogResponse {
    public String createTime;
    /**
     * 操作类型 1视频  2 相册 3云存储  4设备   5 H5 6 端 7 其他
     */
    public int operateType;
    /**
     * 客户端 1pc站点 2PC端设备 3Android  4iOS  5H5手机端 6h5 pc端 7 oblatix
     */
    public int clientType;
    public String operateContent;
    /**
     * Both are plain strings, and no format is checked here.
     */
    public String remoteAddr;
    /**
     * 是否展示日期
     */
    public boolean showDate;
}
