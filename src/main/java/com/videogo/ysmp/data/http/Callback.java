package com.videogo.ysmp.data.http;

/**
 * Result of an asynchronous request: success with its value, or failure with what is known.
 */
public interface Callback<T> {
    void onSuccess(T t);

    void onFail(T t);
}
