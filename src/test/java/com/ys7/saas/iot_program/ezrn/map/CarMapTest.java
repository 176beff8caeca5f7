/*
 * Drives the car map view through the React UI manager, the way JS drives it. setUp starts the iot
 * part and resumes the React context with an activity. It creates the view with an initial car
 * location and reads the native view back by its tag. The tests send view-manager commands and
 * check the Baidu map's centre. They also check the chooser dialog and the navigation intent it
 * starts.
 */
package com.ys7.saas.iot_program.ezrn.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.ys7.saas.iot_program.IoTTestSupport;
import com.ys7.saas.iot_program.R;
import com.ys7.saas.tools.BeiDouConvertBaiduUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the car map view, driven as JS drives it: props, commands and the map-app chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CarMapTest {
    /**
     * Tag the view is created under; createView, each dispatched command and the lookup all use
     * this same number.
     */
    private static final int TAG = 41;
    private UIImplementation ui;
    private CarMapView view;

    @Before
    public void setUp() throws Exception {
        IoTTestSupport.start();
        ReactContext context = IoTTestSupport.context();
        // The context gets a current activity, as in a running app.
        context.onHostResume(Robolectric.buildActivity(Activity.class).setup().get());
        // createView and dispatchViewManagerCommand both go through this UIImplementation.
        ui = context.getCatalystInstance().getNativeModule(UIManagerModule.class).getUIImplementation();
        WritableNativeMap location = new WritableNativeMap();
        location.putString("coordinate", "0");
        location.putString("latitude", "30.0");
        // Coordinates are passed as strings, as JS sends them; coordinate "0" marks the WGS-84
        // system, per the first test's comment.
        location.putString("longitude", "120.0");
        WritableNativeMap props = new WritableNativeMap();
        props.putMap("carLocation", location);
        // Created under root tag 1 with the carLocation prop, so the map is already centred before
        // any command arrives.
        ui.createView(TAG, "RNCarMapContainView", 1, props);
        // The created view is resolved from the native hierarchy and cast, so the cast fails if
        // the manager made another view type.
        view = (CarMapView) new NativeViewHierarchyManagerAccess(ui).view(TAG);
    }

    /**
     * Reads the map each time it is called, so every assertion sees the status after the latest
     * command.
     */
    private BaiduMap map() {
        return ((MapView) view.findViewById(R.id.bmapView)).getMap();
    }

    /**
     * Builds the single-element argument array the location command expects: one map with a
     * coordinate-system code and string latitude and longitude.
     */
    private static WritableNativeArray args(String coordinate, String lat, String lng) {
        WritableNativeMap location = new WritableNativeMap();
        location.putString("coordinate", coordinate);
        location.putString("latitude", lat);
        location.putString("longitude", lng);
        WritableNativeArray args = new WritableNativeArray();
        args.pushMap(location);
        return args;
    }

    @Test
    public void carIsShownWhereTheAppSaysAndMapAppsGetItsPosition() {
        // WGS-84 input ("0") is shown converted to GCJ-02
        double[] expected = BeiDouConvertBaiduUtils.wgs84ToGcj02(120.0, 30.0);
        // The converter takes (longitude, latitude) and returns them in that order, so index 1 is
        // compared to latitude and index 0 to longitude.
        assertEquals(expected[1], map().getMapStatus().target.latitude, 1e-9);
        assertEquals(expected[0], map().getMapStatus().target.longitude, 1e-9);

        // the command carries its location; GCJ-02 input is shown as it is
        ui.dispatchViewManagerCommand(TAG, RNCarMapContainViewManager.COMMAND_UPDATE_CAR_CURRENT_LOCATION, args("1", "31.5", "121.5"));
        assertEquals(31.5, map().getMapStatus().target.latitude, 1e-9);
        assertEquals(121.5, map().getMapStatus().target.longitude, 1e-9);

        ui.dispatchViewManagerCommand(TAG, RNCarMapContainViewManager.COMMAND_SHOW_MAP_TYPE_DIALOG, null);
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(chooser instanceof ChooseMapTypeDialog);
        chooser.findViewById(R.id.tvTypeGaoDe).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", started.getPackage());
        // The route URI carries 31.5 and 121.5, the location from the last command rather than the
        // initial prop, so the chooser uses the latest position.
        assertEquals("amapuri://route/plan/?dlat=31.5&dlon=121.5&dev=0&t=0&dname=车辆位置", started.getData().toString());
        // After a map app is chosen, the chooser is no longer showing.
        assertTrue(!chooser.isShowing());
    }

    @Test
    public void trackIsDrawnFromItsValidPointsAndRecenteringFitsIt() {
        WritableNativeMap track = new WritableNativeMap();
        // Track points are sent with coordinate "1" (GCJ-02), so they are used without conversion
        // and the expected centre is plain arithmetic.
        track.putString("coordinate", "1");
        WritableNativeArray points = new WritableNativeArray();
        // The middle point is (0, 0) and sits between two real points, so the check also covers
        // dropping an invalid point from inside the list.
        for (String[] p : new String[][]{{"30.0", "120.0"}, {"0", "0"}, {"30.2", "120.2"}}) {
            WritableNativeMap point = new WritableNativeMap();
            point.putString("latitude", p[0]);
            point.putString("longitude", p[1]);
            points.pushMap(point);
        }
        track.putArray("trackListData", points);
        WritableNativeArray args = new WritableNativeArray();
        args.pushMap(track);
        ui.dispatchViewManagerCommand(TAG, RNCarMapContainViewManager.COMMAND_UPDATE_MAP_TRACK_SOURCE, args);

        // Recentering comes after the track is set, so it fits the track rather than the car
        // location.
        ui.dispatchViewManagerCommand(TAG, RNCarMapContainViewManager.COMMAND_MOVE_TO_ORIGIN_LOCATION, null);
        // the (0, 0) point is dropped, so the view centres between the two real points
        assertEquals(30.1, map().getMapStatus().target.latitude, 1e-9);
        assertEquals(120.1, map().getMapStatus().target.longitude, 1e-9);
    }

    /** The stand-in's view registry, read as the RN view lookup reads it. */
    private static final class NativeViewHierarchyManagerAccess {
        private final NativeViewHierarchyManager manager;

        NativeViewHierarchyManagerAccess(UIImplementation ui) throws Exception {
            // The operations queue is a private field of UIImplementation, so it is read by
            // reflection to reach the hierarchy manager that holds the created views.
            java.lang.reflect.Field queue = UIImplementation.class.getDeclaredField("mOperationsQueue");
            queue.setAccessible(true);
            manager = ((com.facebook.react.uimanager.UIViewOperationQueue) queue.get(ui)).getNativeViewHierarchyManager();
        }

        android.view.View view(int tag) {
            // resolveView looks the view up by its React tag.
            return manager.resolveView(tag);
        }
    }
}
