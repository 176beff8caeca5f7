/*
 * Bridge module named "User" that returns the email from the user info configured in YsmpConfig as
 * a success result.
 */
package com.videogo.ysmp.core.module;

import androidx.annotation.Keep;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.util.CallHelper;

public class YsmpUserModule extends BaseJavaModule {

    private ReactApplicationContext reactContext;

    public YsmpUserModule(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "User";
    }

    @Keep
    public void getEmail(ReadableMap readableMap, Callback callback) {
        // The email is read from YsmpConfig on every call rather than cached in the module, so
        // changes to the configured user info show up on the next call.
        String email = YsmpConfig.getInstance().getUserInfo().email();
        CallHelper.callSucceed(email, callback);
    }

}
