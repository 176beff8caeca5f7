/*
 * Registers under an ARouter route path as the hybrid service; init does nothing, and
 * getHybridFragment builds a new YsHybridFragment on every call, so callers never share an
 * instance.
 */
package com.ys7.saas.hybird.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ys7.saas.common.core.router.HybridNavigator;
import com.ys7.saas.common.core.ui.YsBaseFragment;
import com.ys7.saas.hybird.ui.YsHybridFragment;

@Route(path = "/hybrid/service")
public class HybridServiceImpl implements HybridNavigator.HybridService {
    @Override
    public void init(Context context) {

    }

    @Override
    public YsBaseFragment getHybridFragment() {
        return new YsHybridFragment();
    }
}
