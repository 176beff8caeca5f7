/*
 * Wraps a BaseResponse under result, so the status lives inside that nested object.
 */
package com.ys7.saas.common.http.response;

public class EzBaseResponse<T> {

    public BaseResponse<T> result;
}
