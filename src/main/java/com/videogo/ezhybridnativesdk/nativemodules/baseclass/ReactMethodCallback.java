/*
 * Wraps a React Native callback so native results reach JS as one map with code, des and data
 * keys; fail sends the caller's code with an empty data map, while success sends code 1 with the
 * given data.
 */
package com.videogo.ezhybridnativesdk.nativemodules.baseclass;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

public class ReactMethodCallback {
    Callback mRctCallback = null;

    public ReactMethodCallback(Callback rctCallback) {
        mRctCallback = rctCallback;

    }

    public void fail(int _code, String _des) {
        WritableMap result = Arguments.createMap();
        result.putInt("code", _code);
        result.putString("des", _des);
        WritableMap _data = Arguments.createMap();
        result.putMap("data", _data);
        // A null callback turns the result into a silent no-op.
        if(mRctCallback != null)
            mRctCallback.invoke(result);
    }

    protected void success(WritableMap _data) {
        WritableMap result = Arguments.createMap();
        result.putInt("code", 1);
        result.putString("des", "成功");
        result.putMap("data", _data);
        if(mRctCallback != null)
            mRctCallback.invoke(result);
    }

}
