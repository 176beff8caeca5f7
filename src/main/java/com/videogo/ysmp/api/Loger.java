/*
 * Host app log output, with one tag-and-message method per severity.
 */
package com.videogo.ysmp.api;

/**
 * 原生APP日志输出接口
 */
public interface Loger {
    void info(String tag, String msg);

    void debug(String tag, String msg);

    void warn(String tag, String msg);

    void error(String tag, String msg);
}
