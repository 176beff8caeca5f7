/*
 * Opens the debug console for one device, with the host's DeviceInterface replaced by a dynamic
 * proxy, and follows what its buttons do. When local device info is present, the device-info
 * button starts DevFragmentHostActivity, whose content fragment is a LogFragment listing lines.
 * When there is none, the product-info button shows a toast and starts nothing. Each test sets its
 * proxy and then calls YsmpTestSupport.init before building the console.
 */
package com.videogo.ysmp.core.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.videogo.ysmp.api.DeviceInterface;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.YsmpTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;

/** Job 7, debug screens: the console shows the device's local info in the log screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevConsoleTest {

    @Test
    public void deviceInfoOpensInTheLogScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // The proxy answers getDeviceInfoFromLocal with a JSON string carrying serial D7 and an
        // empty profile. It gives false to any method returning primitive boolean, which cannot
        // take null, and null to every other method.
        YsmpConfig.getInstance().setDeviceInterface((DeviceInterface) Proxy.newProxyInstance(DeviceInterface.class.getClassLoader(),
                new Class<?>[]{DeviceInterface.class}, (proxy, method, args) ->
                        method.getName().equals("getDeviceInfoFromLocal") ? "{\"deviceSerial\":\"D7\",\"version\":\"V5\",\"productInfo\":{\"profile\":\"{}\"}}"
                                : method.getReturnType() == boolean.class ? (Object) false : null));
        YsmpTestSupport.init(app, "http://127.0.0.1:1", "ys");

        DevConsoleActivity console = Robolectric.buildActivity(DevConsoleActivity.class,
                new Intent(app, DevConsoleActivity.class).putExtra("deviceSerial", "D7")).setup().get();
        // Calls the click handler directly with a null view, then reads the started intent from
        // the application's shadow.
        console.onClickDeviceInfo(null);
        Intent logScreen = shadowOf(app).getNextStartedActivity();
        assertEquals(DevFragmentHostActivity.class.getName(), logScreen.getComponent().getClassName());

        DevFragmentHostActivity host = Robolectric.buildActivity(DevFragmentHostActivity.class, logScreen).setup().get();
        Fragment fragment = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof LogFragment);
        RecyclerView lines = fragment.getView().findViewById(com.videogo.ysmp.R.id.recyclerView);
        // The list is checked only after the main looper idles, since its count is read then.
        YsmpTestSupport.idle();
        assertTrue(lines.getAdapter().getItemCount() > 0);
    }

    @Test
    public void aDeviceWithNoLocalDataOpensAndReportsNoProductInfo() {
        Application app = RuntimeEnvironment.getApplication();
        // This proxy holds no local device info: every non-boolean method returns null.
        YsmpConfig.getInstance().setDeviceInterface((DeviceInterface) Proxy.newProxyInstance(DeviceInterface.class.getClassLoader(),
                new Class<?>[]{DeviceInterface.class}, (proxy, method, args) ->
                        method.getReturnType() == boolean.class ? (Object) false : null));
        YsmpTestSupport.init(app, "http://127.0.0.1:1", "ys");

        DevConsoleActivity console = Robolectric.buildActivity(DevConsoleActivity.class,
                new Intent(app, DevConsoleActivity.class).putExtra("deviceSerial", "D8")).setup().get();
        // Asking for product info of D8, which has no local data, shows the toast text checked
        // below and starts no activity.
        console.onClickProductInfo(null);
        assertEquals("产品物模型未定义", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
