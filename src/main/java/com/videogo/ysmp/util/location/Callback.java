package com.videogo.ysmp.util.location;

/**
 * Result of a location request.
 */
public interface Callback {
    void onSuccess(LocationResult.ResultBean result);

    void onFail(String error);
}
