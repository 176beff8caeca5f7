/*
 * Routes the push module's service calls to EzPushManager and PushApi behind the PushNavigator
 * interface. init does nothing, so initEzPushSdk is the call that sets up the SDK. Stopping turns
 * the channel off locally first and then asks PushApi to unregister, passing the optional listener
 * along.
 */
package com.ys7.saas.push.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.router.PushNavigator;
import com.ys7.saas.push.EzPushManager;
import com.ys7.saas.push.api.PushApi;

/**
 * The push module's service: starts EzPush after login, registers the device with the server and
 * takes both back at logout.
 */
@Route(path = PushNavigator.SERVICE)
public class PushModuleServiceImpl implements PushNavigator.PushModuleService {

    @Override
    public void init(Context context) {

    }

    @Override
    public void initEzPushSdk(Context context) {
        EzPushManager.init(context);
    }

    @Override
    public void stopEzPush() {
        // The no-argument form passes a null listener, for callers that do not wait on the
        // unregister result.
        stopEzPush(null);
    }

    @Override
    public void startEzPush() {
        EzPushManager.turnOnPush();
    }

    @Override
    public void stopEzPush(PushNavigator.OnPushUnRegisterListener listener) {
        EzPushManager.turnOffPush();
        PushApi.pushUnRegister(listener);
    }

    @Override
    public void pushRegister() {
        PushApi.pushRegister();
    }
}
