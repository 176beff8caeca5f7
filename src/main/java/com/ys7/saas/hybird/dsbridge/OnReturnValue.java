/*
 * Callback that receives one value of type T when a result is returned.
 */
package com.ys7.saas.hybird.dsbridge;

/**
 * 返回值时的回调接口
 */
public interface OnReturnValue<T> {
    void onReturnValue(T retValue);
}
