/*
 * Holds route paths under "/mclient", intent extra keys, and a provider contract for building the
 * main tab intent.
 */
package com.ys7.saas.common.core.router.mclient;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface MClientNavigator {
    String MCLIENT = "/mclient";

    interface Home {
        String MAIN_TAB = MCLIENT + "/MainTabActivity";
        String SOFTWARE = MCLIENT + "/SoftwareInfoActivity";
        String MINE = MCLIENT + "/MineActivity";
        String GUIDE = MCLIENT + "/GuideActivity";
    }

    interface Welcome {
        String WELCOME = MCLIENT + "/WelcomeActivity";
    }

    interface Extras {
        String EXTRA_VEHICLE_CODE = "EXTRA_VEHICLE_CODE";
        String EXTRA_TAB = "EXTRA_TAB";
    }

    interface MClientService extends IProvider {
        /**
         * Resolves to "/mclient/service", the path used to look up this provider.
         */
        String SERVICE = MCLIENT + "/service";

        /**
         * Returns an Intent instead of navigating, so the caller decides how and when to start it.
         */
        Intent getMainTabActivityIntent(Context context);
    }

}
