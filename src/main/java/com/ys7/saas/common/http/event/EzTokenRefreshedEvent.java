package com.ys7.saas.common.http.event;

/**
 * ezToken刷新成功事件
 */
public class EzTokenRefreshedEvent {
}
