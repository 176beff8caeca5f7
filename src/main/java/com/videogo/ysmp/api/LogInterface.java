/*
 * Internal tracking hook that takes an int id and any number of message strings.
 */
package com.videogo.ysmp.api;

@SuppressWarnings({"DefaultAnnotationParam", "unused"})
public interface LogInterface {
    //调用桥接
    int TYPE_BRIDGE_CALL = 0;

    /**
     * MP 内部埋点接口(DC日志基础上)
     */
    void onLog(int id, String... msg);
}
