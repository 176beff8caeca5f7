package com.videogo.ysmp.data.http;

/**
 * A result that can only succeed.
 */
public interface SuccessCallback<T> {
    void onSuccess(T t);
}
