/*
 * Receives either a failure message or the parsed geocoding result.
 */
package com.oblatix.ezdesign.utils.location;

public interface Callback {
    void onFail(String message);

    void onSuccess(LocationResult.ResultBean resultBean);
}
