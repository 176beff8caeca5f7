package com.ys7.saas.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.ys7.saas.common.core.event.PushMessageEvent;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.PushNavigator;
import com.ys7.saas.hybird.WebTestSupport;
import com.ys7.saas.push.common.TransmissionHandler;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * Push: the /push/service provider registers with the server after sign-in, messages arrive
 * through the long link and become notifications, and sign-out unregisters.
 */
@RunWith(RobolectricTestRunner.class)
public class PushModuleServiceTest {

    private StandInServer server;
    private Application app;
    private final List<String> posted = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = WebTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Subscribe
    public void onPush(PushMessageEvent event) {
        posted.add(event.message);
    }

    @Test
    public void signInRegistersAndAMessageBecomesANotificationThatOpensTheMainTabs() throws Exception {
        WebTestSupport.signIn("13700000" + (100 + (int) (Math.random() * 800)));
        PushNavigator.PushModuleService push = ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service");
        push.initEzPushSdk(app);
        push.pushRegister();
        WebTestSupport.waitFor(() -> SPUtil.getBoolean("push_is_register", false));

        JsonObject message = new JsonObject();
        message.addProperty("msgType", "yszx_sysPush");
        JsonObject data = new JsonObject();
        data.addProperty("msgTitle", "维护通知");
        data.addProperty("msgContent", "今晚十点维护");
        message.add("data", data);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("id", "m1");
        delivery.addProperty("alert", "维护通知");
        delivery.addProperty("ext", message.toString());
        delivery.addProperty("username", "u");
        delivery.addProperty("pushTime", 1L);
        String userId = MMKVUtil.getUserId();
        WebTestSupport.waitFor(() -> server.push(userId, delivery) == 1);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        WebTestSupport.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("维护通知", shadowOf(notification).getContentTitle().toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("com.ys7.sass.main.ui.MainTabActivity", tap.getComponent().getClassName());

        boolean[] done = new boolean[2];
        push.stopEzPush(success -> {
            done[0] = true;
            done[1] = success;
        });
        WebTestSupport.waitFor(() -> done[0]);
        assertTrue(done[1]);
        assertEquals(false, SPUtil.getBoolean("push_is_register", true));
    }

    @Test
    public void aMessageWhoseNotifierFailsIsHandledOnce() throws Exception {
        EventBus.getDefault().register(this);
        try {
            // The video performer hands the alarm to the message module, which is not in this app.
            TransmissionHandler.handlePush(app, "{\"msgType\":\"videoPush\",\"data\":{\"deviceName\":\"门口\",\"deviceSerial\":\"A1\"}}");
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals(1, posted.size());
    }
}
