/*
 * Router service registered at "/mclient/service" that gives other modules an explicit intent for
 * MainTabActivity; init does nothing.
 */
package com.ys7.sass.main.service;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.router.mclient.MClientNavigator;
import com.ys7.sass.main.ui.MainTabActivity;

/**
 * 描述: 路由
 */
@Route(path = "/mclient/service")
public class MClientServiceImpl implements MClientNavigator.MClientService {
    @Override
    public void init(Context context) {
    }

    /**
     * Only builds the intent; the caller sets any flags and starts it.
     */
    @Override
    public Intent getMainTabActivityIntent(Context context) {
        return new Intent(context, MainTabActivity.class);
    }
}
