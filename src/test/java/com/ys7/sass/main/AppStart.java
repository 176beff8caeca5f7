package com.ys7.sass.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ys7.saas.common.http.constant.HttpSPKeys;
import com.ys7.saas.tools.SPUtil;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.util.xlog.LogUpload;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.server.StandInServer;

/**
 * The README's start command: starts the stand-in server, points the app at it through its own
 * server setting (and its developer tools' log server setting), then runs the Application and the
 * launcher activity from the manifest, as a device would, and prints the screen that is up (and
 * saves it as a PNG). Each text given in -Dapp.click (separated by '|') is then tapped in turn, as
 * a user would, and the new screen shown.
 * Not a test: surefire runs it only when named (-Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Set only by open; settle reads it for started activities, and topWindow and show read its
     * window.
     */
    private Activity current;
    /**
     * Pre-incremented in show, so files are numbered from screen-1.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(Integer.getInteger("app.port", 0));
        Application app = RuntimeEnvironment.getApplication();
        String host = "http://127.0.0.1:" + server.getPort();
        SPUtil.putString(HttpSPKeys.KEY_SERVER_CONFIG, host);
        // commit writes synchronously, so the log-server setting is stored before the launcher
        // activity is built below.
        FilePreference.getInstance().getPreferences().edit().putString(LogUpload.UPLOAD_SERVER_KEY, host).commit();
        try {
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            open(launch);
            show();
            // Without -Dapp.click the split yields one empty entry, which the loop skips, so only
            // the first screen is shown; "A||B" taps A and then B.
            String clicks = System.getProperty("app.click", "");
            for (String text : clicks.split("\\|")) {
                if (text.isEmpty()) continue;
                View view = find(topWindow(), text);
                System.out.println(">> tap \"" + text + "\"" + (view == null ? ": not on this screen" : ""));
                if (view == null) break;
                while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
                // The loop above climbs from the matched text to its nearest clickable ancestor;
                // if none takes clicks, the topmost view is clicked.
                view.performClick();
                settle();
                show();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * The intent must name a component; settle checks this before calling. Each hop nests a new
     * settle, so every newly opened screen gets its own three-second wait.
     */
    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
    }

    /** Lets the app's timers and posted work run (for up to 3 s), and follows the screens it opens. */
    private void settle() throws Exception {
        // There are 30 rounds of 100 ms. Each round advances the main looper's clock, then sleeps
        // in real time so work on other threads can post back.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // Starts made through the Application are checked first, then those made by the
            // current activity; at most one is opened per round.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null && current != null) next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) open(next);
        }
    }

    private View topWindow() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return current.getWindow().getDecorView();
    }

    private void show() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean inDialog = dialog != null && dialog.isShowing();
        System.out.println("== screen: " + current.getClass().getName() + (inDialog ? " with a dialog" : ""));
        View root = topWindow();
        print(root, "  ");
        // A view not yet laid out reports 0, and createBitmap rejects a zero size, so each side is
        // at least 1.
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A run with two taps leaves screen-1 to screen-3 in target/screens, unless -Dapp.screens
        // names another folder.
        File file = new File(System.getProperty("app.screens", "target/screens"), "screen-" + (++shot) + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (saved as " + file.getAbsolutePath() + ")");
    }

    /**
     * Prints visible texts depth-first, marking clickable ones in brackets; the indent never
     * grows. A hidden view hides its whole subtree.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + (view.isClickable() ? "[" + ((TextView) view).getText() + "]" : ((TextView) view).getText()));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    /**
     * Returns the first visible TextView whose whole text equals the given one; a hidden subtree
     * is never searched.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
