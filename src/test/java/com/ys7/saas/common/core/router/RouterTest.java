/*
 * Checks ARouter service lookup after the router is set up on a fresh app. Registered paths
 * resolve to providers, an unregistered path resolves to null, and the login provider opens the
 * login screen.
 */
package com.ys7.saas.common.core.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ys7.saas.common.CommonTestSupport;
import com.ys7.saas.common.core.router.iot_program.IoTProgramNavigator;
import com.ys7.saas.common.core.router.mclient.MClientNavigator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The providers the running code looks up are found by their paths; a path nobody registers
 * gives null.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RouterTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = CommonTestSupport.freshApp();
        CommonTestSupport.initRouter(app);
    }

    @Test
    public void everyProviderOfTheTreeIsFoundByItsPath() {
        assertNotNull(ARouterServiceProvider.provide(AccountNavigator.UserService.class, "/UserService/GetUser"));
        assertNotNull(ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login"));
        assertNotNull(ARouterServiceProvider.provide(HybridNavigator.HybridService.class, "/hybrid/service"));
        assertNotNull(ARouterServiceProvider.provide(MClientNavigator.MClientService.class, "/mclient/service"));
        assertNotNull(ARouterServiceProvider.provide(IoTProgramNavigator.IoTProgramModuleService.class, "/iot_program/rn"));
        assertNotNull(ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service"));
        // The video service path has no provider, so provide answers null rather than throwing.
        assertNull(ARouterServiceProvider.provide(AppVideoNavigator.VideoService.class, "/sassAppVideo/service"));
    }

    @Test
    public void loginServiceOpensTheLoginScreen() {
        ARouterServiceProvider.provide(AccountNavigator.LoginService.class, "/LoginService/Login").toLogin();
        // Robolectric records started activities instead of launching them; the intent toLogin
        // sent is read back here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ys7.sass.account.ui.LoginActivity", started.getComponent().getClassName());
    }
}
