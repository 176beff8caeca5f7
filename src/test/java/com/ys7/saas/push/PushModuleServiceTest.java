/*
 * Exercises the push module with a plain Application and the server from WebTestSupport. The first
 * test signs in with a random phone number, takes the provider registered at /push/service,
 * initialises and registers it, and waits for the push_is_register flag. It then delivers one
 * message through the server, checks the notification and what tapping it opens, and stops push.
 * The second feeds two payloads straight to TransmissionHandler.handlePush and counts the
 * notifications.
 */
package com.ys7.saas.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.ys7.saas.common.core.router.ARouterServiceProvider;
import com.ys7.saas.common.core.router.PushNavigator;
import com.ys7.saas.hybird.WebTestSupport;
import com.ys7.saas.hybird.ui.YsWebActivity;
import com.ys7.saas.push.common.TransmissionHandler;
import com.ys7.saas.tools.MMKVUtil;
import com.ys7.saas.tools.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.StandInServer;

/**
 * Push: the /push/service provider registers with the server after sign-in, messages arrive
 * through the long link and become notifications, and sign-out unregisters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushModuleServiceTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = WebTestSupport.server();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void signInRegistersAndAMessageBecomesANotificationThatOpensItsPage() throws Exception {
        // (int)(Math.random() * 800) is 0 to 799, so the number runs from 13700000100 to
        // 13700000899 and varies the account between runs.
        WebTestSupport.signIn("13700000" + (100 + (int) (Math.random() * 800)));
        PushNavigator.PushModuleService push = ARouterServiceProvider.provide(PushNavigator.PushModuleService.class, "/push/service");
        push.initEzPushSdk(app);
        push.pushRegister();
        // The test blocks until the push_is_register flag in SPUtil turns true.
        WebTestSupport.waitFor(() -> SPUtil.getBoolean("push_is_register", false));

        // The message is nested: the inner object carries msgType and data and is sent as a JSON
        // string in the ext field of the delivery envelope.
        JsonObject message = new JsonObject();
        message.addProperty("msgType", "alert");
        JsonObject data = new JsonObject();
        data.addProperty("title", "维护通知");
        data.addProperty("content", "今晚十点维护");
        // A custom-scheme link to a web path; the notification's tap intent must resolve to
        // YsWebActivity.
        data.addProperty("action", "ezvizsaas://web?url=/h5/notice");
        message.add("data", data);
        JsonObject delivery = new JsonObject();
        delivery.addProperty("id", "m1");
        delivery.addProperty("alert", "维护通知");
        delivery.addProperty("ext", message.toString());
        delivery.addProperty("username", "u");
        delivery.addProperty("pushTime", 1L);
        // The delivery is addressed by the user id stored at sign-in.
        String userId = MMKVUtil.getUserId();
        // The push is repeated inside the wait until server.push returns 1.
        WebTestSupport.waitFor(() -> server.push(userId, delivery) == 1);

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        WebTestSupport.waitFor(() -> !shadowOf(notifications).getAllNotifications().isEmpty());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("维护通知", shadowOf(notification).getContentTitle().toString());
        // contentIntent is a PendingIntent; its saved intent is resolved through the package
        // manager to find the activity a tap opens.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(YsWebActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);

        // done[0] records that the callback ran and done[1] its success value; the array lets the
        // lambda write both.
        boolean[] done = new boolean[2];
        push.stopEzPush(success -> {
            done[0] = true;
            done[1] = success;
        });
        WebTestSupport.waitFor(() -> done[0]);
        assertTrue(done[1]);
        // The default true means a missing key would also fail, so the flag must be stored as
        // false.
        assertEquals(false, SPUtil.getBoolean("push_is_register", true));
    }

    /** An alert with no action and a system message with no share type still reach the user. */
    @Test
    public void messagesWithoutTheirOptionalFieldsStillBecomeNotifications() throws Exception {
        JsonObject alert = new JsonObject();
        alert.addProperty("msgType", "alert");
        JsonObject alertData = new JsonObject();
        alertData.addProperty("title", "停电通知");
        alertData.addProperty("content", "明早八点恢复");
        alert.add("data", alertData);
        // handlePush takes the payload string directly, with no registration or server involved.
        TransmissionHandler.handlePush(app, alert.toString());

        JsonObject system = new JsonObject();
        system.addProperty("msgType", "yszx_sysPush");
        JsonObject systemData = new JsonObject();
        systemData.addProperty("msgTitle", "系统通知");
        systemData.addProperty("msgContent", "新版本已发布");
        systemData.addProperty("msgType", "notice");
        // extension is itself a JSON string inside the data object.
        systemData.addProperty("extension", "{\"type\":1}");
        system.add("data", systemData);
        TransmissionHandler.handlePush(app, system.toString());
        // Idling the main looper runs the posted work so both notifications exist before they are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // One notification for each payload.
        assertEquals(2, shadowOf(notifications).getAllNotifications().size());
    }
}
