package com.ys7.saas.common.core.event;

// 修改工作模式布防计划
public class WorkModePlansChangeEvent {
}
