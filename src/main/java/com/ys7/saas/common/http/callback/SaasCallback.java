/*
 * Reports an operation's outcome: onSuccess with its value, onError with a SaasError.
 */
package com.ys7.saas.common.http.callback;

public interface SaasCallback<T> {
    int OPERATING_FAILED = 0;
    int OPERATING_SUCCESS = 1;

    void onError(SaasError saasError);

    void onSuccess(T t);
}
