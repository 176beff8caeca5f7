/*
 * Drives the mini-program bridge as JavaScript does. Each test sends a call map (app identify,
 * module, method name, params) through the React catalyst to the bridge's callMethod, then checks
 * the code and ret in the map its callback gets. setUp first opens two mini programs, BizA and
 * BizB, each through a navigateTo url and a built activity, so calls can be told apart by their
 * app identify. Calls that show a dialog go through callShowing; the test then taps the dialog
 * under Robolectric and reads the holder its callback fills. Answers are 0 on success and 100,
 * 200, 400 or 600 for the refusals checked here.
 */
package com.videogo.ysmp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.Ysmp;
import com.videogo.ysmp.widget.EzDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/** Job 3: the JS bridge reaches its sub-modules and answers with CallHelper's codes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YsmpBridgeModuleTest {
    /**
     * Identify of the activity opened for BizA and the caller in most tests; shareFile accepts
     * files under bundle_android/BizA for it.
     */
    private String appA;
    private String appB;

    private String open(String biz) {
        Ysmp.navigateTo("ysmp://" + biz + "/index");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(YsmpReactActivity.class, started).setup().get().getAppIdentify();
    }

    @Before
    public void setUp() {
        YsmpTestSupport.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1", "ys");
        // BizA and BizB get their own activities and so their own identifies, which
        // storageKeepsValuesPerMiniProgram needs to show that values are kept apart.
        appA = open("BizA");
        appB = open("BizB");
    }

    /**
     * Builds the params of a Storage call. A null value leaves "value" out, which is the form
     * getStorage and removeStorage are sent in here.
     */
    private static WritableNativeMap storage(String key, String value) {
        WritableNativeMap params = new WritableNativeMap();
        params.putString("key", key);
        if (value != null) {
            params.putString("value", value);
        }
        return params;
    }

    @Test
    public void storageKeepsValuesPerMiniProgram() throws Exception {
        // Both apps set the same key "k" to different values; if the two shared one store, appA's
        // read below would give "vb".
        assertEquals(0, YsmpTestSupport.call(appA, "Storage", "setStorage", storage("k", "va")).getInt("code"));
        assertEquals(0, YsmpTestSupport.call(appB, "Storage", "setStorage", storage("k", "vb")).getInt("code"));

        ReadableMap a = YsmpTestSupport.call(appA, "Storage", "getStorage", storage("k", null));
        assertEquals(0, a.getInt("code"));
        assertEquals("va", a.getMap("ret").getString("value"));
        assertEquals("vb", YsmpTestSupport.call(appB, "Storage", "getStorage", storage("k", null)).getMap("ret").getString("value"));

        YsmpTestSupport.call(appA, "Storage", "removeStorage", storage("k", null));
        // After removeStorage the read still answers, with an empty string as value rather than
        // the old "va".
        assertEquals("", YsmpTestSupport.call(appA, "Storage", "getStorage", storage("k", null)).getMap("ret").getString("value"));
    }

    @Test
    public void storageRefusesAnOverLongKey() throws Exception {
        StringBuilder key = new StringBuilder();
        // A 501-character key; setStorage answers it with code 600 rather than 0.
        for (int i = 0; i < 501; i++) {
            key.append('k');
        }
        assertEquals(600, YsmpTestSupport.call(appA, "Storage", "setStorage", storage(key.toString(), "v")).getInt("code"));
    }

    @Test
    public void eachSubModuleIsReached() throws Exception {
        // a method each sub-module answers without a device or a dialog
        assertEquals(0, YsmpTestSupport.call(appA, "User", "getEmail", new WritableNativeMap()).getInt("code"));
        WritableNativeMap text = new WritableNativeMap();
        text.putString("value", "abc");
        // Common.md5 puts its digest straight into ret as a lowercase hex string; the expected
        // value is the MD5 of "abc".
        ReadableMap md5 = YsmpTestSupport.call(appA, "Common", "md5", text);
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5.getString("ret"));
        // Each of these six modules still answers an unknown method name with a map carrying code
        // 100. The module name is the assertion message, so a failure names the module that did
        // not answer.
        for (String module : new String[]{"UI", "Page", "Device", "Inner", "Event", "BLE"}) {
            ReadableMap result = YsmpTestSupport.call(appA, module, "noSuchMethod", new WritableNativeMap());
            assertNotNull(module, result);
            assertEquals(module, 100, result.getInt("code"));
        }
    }

    @Test
    public void inputDialogKeepsConfirmOffUntilTheMinimumLength() throws Exception {
        // minTextLen 3 is the length the confirm button waits for: two characters keep it off,
        // three turn it on.
        WritableNativeMap input = new WritableNativeMap();
        input.putInt("minTextLen", 3);
        WritableNativeMap confirm = new WritableNativeMap();
        confirm.putString("key", "ok");
        WritableNativeMap cancel = new WritableNativeMap();
        cancel.putString("key", "no");
        WritableNativeMap params = new WritableNativeMap();
        params.putString("title", "name");
        params.putMap("editText", input);
        params.putMap("confirmBtn", confirm);
        params.putMap("cancelBtn", cancel);
        // The call map is built and sent by hand with a callback that ignores its answer, since
        // only the dialog is checked and the call stays open while it shows.
        WritableNativeMap call = new WritableNativeMap();
        call.putString("appIdentify", appA);
        call.putString("module", "UI");
        call.putString("methodName", "input");
        call.putMap("params", params);
        ((CatalystInstanceImpl) YsmpTestSupport.context().getCatalystInstance())
                .callFunction("YSRNBridgeModule", "callMethod", call, (Callback) args -> { });
        // Idles the main looper up to 3000 times, 10 ms apart (about 30 s), until a dialog
        // appears.
        for (int i = 0; i < 3000 && ShadowDialog.getLatestDialog() == null; i++) {
            YsmpTestSupport.idle();
            Thread.sleep(10);
        }
        EzDialog dialog = (EzDialog) ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.dialog_edit_text);
        text.setText("ab");
        // At 2 characters, one short of minTextLen, the positive button is disabled; at 3 it is
        // enabled.
        assertFalse(dialog.getPositiveButton().isEnabled());
        text.setText("abc");
        assertTrue(dialog.getPositiveButton().isEnabled());
    }

    @Test
    public void unknownModuleAndMissingKeysAreReported() throws Exception {
        // An unknown module gets 100, the same code an unknown method of a known module gets.
        assertEquals(100, YsmpTestSupport.call(appA, "NoModule", "x", new WritableNativeMap()).getInt("code"));
        // getStorage without "key" is a parameter error
        assertEquals(400, YsmpTestSupport.call(appA, "Storage", "getStorage", new WritableNativeMap()).getInt("code"));
        // only "close" may come without an app identify
        assertEquals(400, YsmpTestSupport.call("", "Storage", "getStorage", storage("k", null)).getInt("code"));
    }

    /** Calls module.method as JS does and hands back the callback's holder, for calls that show a dialog. */
    private AtomicReference<ReadableMap> callShowing(String module, String method, WritableNativeMap params)
            throws InterruptedException {
        // send returns at once; idling the main looper runs the posted work, which in these tests
        // shows the dialog before the caller looks it up.
        AtomicReference<ReadableMap> result = YsmpTestSupport.send(appA, module, method, params);
        YsmpTestSupport.idle();
        // a tap within 300 ms of the last one is dropped
        Thread.sleep(300);
        return result;
    }

    @Test
    public void pictureAccessIsAskedOnceAndARefusalIsReported() throws Exception {
        WritableNativeMap gallery = new WritableNativeMap();
        gallery.putInt("type", 1);
        // The first openImagePicker call asks for picture access in an EzDialog. Its cancel button
        // is found by the text of ysmp_cancel, and tapping it answers the call with code 200.
        AtomicReference<ReadableMap> refused = callShowing("Common", "openImagePicker", gallery);
        EzDialog ask = (EzDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ArrayList<View> cancel = new ArrayList<>();
        ask.getWindow().getDecorView().findViewsWithText(cancel,
                RuntimeEnvironment.getApplication().getString(R.string.ysmp_cancel), View.FIND_VIEWS_WITH_TEXT);
        cancel.get(0).performClick();
        assertEquals(200, refused.get().getInt("code"));

        // After a refusal the next call asks again, in a new dialog; confirming closes it and
        // starts an activity from the current React activity.
        callShowing("Common", "openImagePicker", gallery);
        EzDialog again = (EzDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != ask && again.isShowing());
        again.getPositiveButton().performClick();
        assertFalse(again.isShowing());
        // getNextStartedActivity removes the intent it returns, so the check after the third call
        // sees only what that call started.
        assertNotNull(shadowOf(YsmpTestSupport.context().getCurrentActivity()).getNextStartedActivity());
        // once allowed, the picker opens without asking again
        callShowing("Common", "openImagePicker", gallery);
        // The latest dialog is still the second one, so the third call showed none.
        assertTrue(ShadowDialog.getLatestDialog() == again);
        assertNotNull(shadowOf(YsmpTestSupport.context().getCurrentActivity()).getNextStartedActivity());
    }

    @Test
    public void shareFileKeepsThePrivateDataOfTheAppToItself() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file sits at the root of the app's private files dir, outside any mini program's
        // bundle folder.
        File secret = new File(app.getFilesDir(), "secret.txt");
        Files.write(secret.toPath(), "s".getBytes(StandardCharsets.UTF_8));
        WritableNativeMap share = new WritableNativeMap();
        share.putString("title", "t");
        share.putString("type", "text/plain");
        share.putString("path", secret.getPath());
        // Sharing it is refused with 200, and no copy of it appears under external-cache-ysmp in
        // the external cache dir.
        assertEquals(200, YsmpTestSupport.call(appA, "Common", "shareFile", share).getInt("code"));
        assertFalse(new File(app.getExternalCacheDir(), "external-cache-ysmp/secret.txt").exists());

        // A file under bundle_android/BizA, the folder of the mini program appA was opened for, is
        // shared with code 0.
        File own = new File(app.getFilesDir(), "bundle_android/BizA/guide.txt");
        own.getParentFile().mkdirs();
        Files.write(own.toPath(), "g".getBytes(StandardCharsets.UTF_8));
        share.putString("path", own.getPath());
        assertEquals(0, YsmpTestSupport.call(appA, "Common", "shareFile", share).getInt("code"));
    }

    @Test
    public void minutesAndSecondsPickerReportsTheChosenSeconds() throws Exception {
        // Units "m" and "s" over a 0 to 3599 range. selected is given in seconds (90 s is 1 min 30
        // s), and confirming without moving any wheel must answer ret 90, the same seconds.
        WritableNativeArray unit = new WritableNativeArray();
        unit.pushString("m");
        unit.pushString("s");
        WritableNativeMap range = new WritableNativeMap();
        range.putInt("type", 2);
        range.putInt("min", 0);
        range.putInt("max", 3599);
        range.putInt("selected", 90);
        range.putArray("unit", unit);
        AtomicReference<ReadableMap> picked = callShowing("UI", "timeRangePicker", range);
        ShadowDialog.getLatestDialog().findViewById(R.id.base_confirm).performClick();
        assertEquals(90, picked.get().getInt("ret"));
    }

    @Test
    public void linkedPickerKeepsTheChildrenOfEachParentOfARepeatedName() throws Exception {
        // [{"A":[{"x":["a1"]}]},{"B":[{"x":["b1"]}]}]: "x" under both A and B
        WritableNativeArray data = new WritableNativeArray();
        // Each pass builds {parent: [{"x": [lowercased parent + "1"]}]}, so A holds a1 and B holds
        // b1 under the same child name x.
        for (String parent : new String[]{"A", "B"}) {
            WritableNativeArray leaves = new WritableNativeArray();
            leaves.pushString(parent.toLowerCase() + "1");
            WritableNativeMap child = new WritableNativeMap();
            child.putArray("x", leaves);
            WritableNativeArray children = new WritableNativeArray();
            children.pushMap(child);
            WritableNativeMap branch = new WritableNativeMap();
            branch.putArray(parent, children);
            data.pushMap(branch);
        }
        // Selecting A then x with column 3 makes the third column the leaves of A's x. Confirm
        // must answer "a1" at index 2; "b1" there would mean B's x had taken the place of A's.
        WritableNativeArray selected = new WritableNativeArray();
        selected.pushString("A");
        selected.pushString("x");
        WritableNativeMap params = new WritableNativeMap();
        params.putInt("type", 0);
        params.putInt("column", 3);
        params.putArray("data", data);
        params.putArray("selected", selected);
        AtomicReference<ReadableMap> picked = callShowing("UI", "picker", params);
        ShadowDialog.getLatestDialog().findViewById(R.id.base_confirm).performClick();
        assertEquals("a1", picked.get().getArray("ret").getString(2));
    }
}
