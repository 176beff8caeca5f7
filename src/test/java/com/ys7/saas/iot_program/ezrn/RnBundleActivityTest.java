/*
 * Checks the RN bundle table page end to end. It starts the iot part, stores one bundle's info and
 * creates a debug bundle file, then opens the page. It finds that bundle's row by name and checks
 * the version and source columns. A tap on the name hides the bundle, and a tap in the title bar
 * deletes the debug file, each followed by the toast it shows.
 */
package com.ys7.saas.iot_program.ezrn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.videogo.ezhybridnativesdk.nativemodules.BundleManager;
import com.videogo.ezhybridnativesdk.nativemodules.update.BundleInfo;
import com.ys7.saas.iot_program.IoTTestSupport;
import com.ys7.saas.iot_program.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Job 7: the RN bundle table lists the bundles, hides one on a tap and clears the debug bundle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RnBundleActivityTest {

    @Test
    public void bundlesAreListedHiddenOnTapAndTheDebugBundleCleared() throws Exception {
        // The page reads bundle state through the started hybrid host, so the iot part is started
        // first.
        IoTTestSupport.start();
        Application app = RuntimeEnvironment.getApplication();
        BundleInfo info = new BundleInfo();
        info.name = "BizTable";
        info.version = "1.2.0";
        info.from = 1;
        // The stored info and the not-hidden flag are what the page reads when it builds its rows;
        // starting from not hidden makes the tap's change observable.
        BundleManager.saveBundleInfo(app, "BizTable", info);
        BundleManager.setBizHide(app, "BizTable", false);
        File dev = new File(app.getFilesDir(), "ReactNativeDevBundle.js");
        // createNewFile returns true only if the file did not exist yet, so the later check shows
        // the page's clear deleted it.
        assertTrue(dev.createNewFile());

        RnBundleActivity page = Robolectric.buildActivity(RnBundleActivity.class).setup().get();
        TableLayout table = page.findViewById(R.id.rn_bundle_table);
        TableRow row = null;
        // Rows are matched by the text of their first cell rather than by position, since other
        // bundles may be listed too; if none matches, row stays null and the next assertion fails.
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow candidate = (TableRow) table.getChildAt(i);
            if ("BizTable".equals(((TextView) candidate.getChildAt(0)).getText().toString())) {
                row = candidate;
            }
        }
        assertEquals("1.2.0", ((TextView) row.getChildAt(1)).getText().toString());
        // The fourth cell is the source column, which reads "正式" for this bundle with from = 1.
        assertEquals("正式", ((TextView) row.getChildAt(3)).getText().toString());

        TextView name = (TextView) row.getChildAt(0);
        name.performClick();
        assertTrue(BundleManager.getBizHide(app, "BizTable"));
        // A hidden bundle's name is drawn in gray, so the row's color follows the stored flag.
        assertEquals(Color.GRAY, name.getCurrentTextColor());
        assertEquals("已设置隐藏", ShadowToast.getTextOfLatestToast());

        Thread.sleep(350); // a second tap, not a double tap the click filter drops
        ((ViewGroup) page.findViewById(R.id.title_bar)).getChildAt(2).performClick();
        assertFalse(dev.exists());
        assertEquals("清空本地调试缓存成功，重启APP生效", ShadowToast.getTextOfLatestToast());
    }
}
