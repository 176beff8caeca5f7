/*
 * Exercises the developer panel and the floating windows through their real screens. The panel
 * list is read and clicked by binding adapter rows by hand, app-plugin launches are recorded in a
 * list, and started intents are read from Robolectric shadows. The tests cover grouping, recent
 * use and search in the panel, each built-in tool's target, and the floating entry's show, hide,
 * toggle and drag. They also cover the live log window with its filters. Every test first calls
 * DevOpsTestSupport.initLikeTheApp, which resets the plugin list and the preference store.
 */
package com.ys7.sdk.devops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.floating.LogFloatingManager;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.widget.DevOpsPanelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 2: the dev panel; job 3: the floating entry and the live log window. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevOpsPanelAndFloatingTest {

    /**
     * Names of app plugins whose launch ran, in order. JUnit makes a new instance for each test
     * method, so the list starts empty in every test.
     */
    private final List<String> launched = new ArrayList<>();

    /** A plugin written as the app writes its own: name and launch only. */
    private Plugin appPlugin(String name) {
        return new Plugin() {
            @Override
            public String name() {
                return name;
            }

            @Override
            public void launch(Application application) {
                // launch only records the name, so a row click can be checked against launched.
                launched.add(name);
            }
        };
    }

    /** The panel's rows as text: group headers as "#name", plugins by name. */
    private static List<String> rows(RecyclerView list) {
        // Each position gets a freshly created holder of its own view type, which is then bound. A
        // bare TextView item counts as a group header and an item tagged with a Plugin as a plugin
        // row; anything else is skipped.
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            int type = adapter.getItemViewType(i);
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, type);
            adapter.bindViewHolder(holder, i);
            if (holder.itemView instanceof TextView) {
                rows.add("#" + ((TextView) holder.itemView).getText());
            } else if (holder.itemView.getTag() instanceof Plugin) {
                rows.add(((Plugin) holder.itemView.getTag()).name());
            }
        }
        return rows;
    }

    /**
     * Binds rows in order and clicks the first one whose tagged plugin has the given name. If none
     * matches it throws AssertionError naming the plugin, so a missing tool fails clearly.
     */
    private static void click(RecyclerView list, String pluginName) {
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (holder.itemView.getTag() instanceof Plugin
                    && ((Plugin) holder.itemView.getTag()).name().equals(pluginName)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no plugin " + pluginName);
    }

    /**
     * Two app plugins are added. The checks cover the group headers, the app plugins placed after
     * the default header, a built-in tool starting LogConsoleActivity, an app plugin's launch,
     * search, and the recent group.
     */
    @Test
    public void panelGroupsPluginsRemembersRecentUseSearchesAndOpensTools() {
        Application app = DevOpsTestSupport.initLikeTheApp(new Plugin[]{appPlugin("环境切换"), appPlugin("上传日志")});
        DevOpsPanelActivity panel = Robolectric.buildActivity(DevOpsPanelActivity.class).setup().get();
        RecyclerView list = panel.findViewById(R.id.recyclerView);

        List<String> rows = rows(list);
        assertTrue(rows.containsAll(Arrays.asList("#常用工具", "#日志", "日志控制台", "弱网模拟", "环境切换", "上传日志")));
        assertTrue("the app's plugins sit in the default group",
                rows.indexOf("环境切换") > rows.indexOf("#常用工具"));

        // A built-in tool starts an activity, read from the application's shadow; an app plugin
        // only has its launch called.
        click(list, "日志控制台");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LogConsoleActivity.class.getName(), started.getComponent().getClassName());
        click(list, "上传日志");
        assertEquals(Arrays.asList("上传日志"), launched);

        // setQuery with submit false filters the list as the text changes; the rows are rebuilt
        // from the adapter after each query.
        SearchView search = panel.findViewById(R.id.searchView);
        search.setQuery("弱网", false);
        List<String> found = rows(list);
        assertTrue(found.contains("弱网模拟"));
        assertFalse(found.contains("日志控制台"));
        // Clearing the query brings the full list back, headed by the recent group with the last
        // used first. 上传日志 was clicked after 日志控制台, so it comes first.
        search.setQuery("", false);
        List<String> recent = rows(list);
        assertEquals(Arrays.asList("#最近使用", "上传日志", "日志控制台"), recent.subList(0, 3));
    }

    /**
     * Starts without debug mode, and the floating entry must still show through the panel. Then
     * the log window is turned on from the panel, followed to the next activity, and its filters
     * are checked by item count.
     */
    @Test
    public void floatingEntryShowsHidesTogglesAndLogWindowListsFilteredLiveLogs() {
        // not in debug mode, as the app starts by default: the panel sets the floating windows up
        DevOpsTestSupport.initLikeTheApp(false, new Plugin[0]);
        // The controller is kept so the panel can be paused later, as when the user moves to
        // another screen.
        ActivityController<DevOpsPanelActivity> controller = Robolectric.buildActivity(DevOpsPanelActivity.class).setup();
        View decor = controller.get().getWindow().getDecorView();

        DevOps.showMdpFloating();
        assertTrue(DevOps.isMdpFloatingShowing());
        // The entry is added to the current activity's decor view, so its view is found there.
        assertEquals(View.VISIBLE, decor.findViewById(R.id.mdp_floating).getVisibility());
        DevOps.hideMdpFloating();
        assertFalse(DevOps.isMdpFloatingShowing());
        DevOps.toggleMdpFloating();
        assertTrue(DevOps.isMdpFloatingShowing());
        DevOps.toggleMdpFloating();
        assertFalse(DevOps.isMdpFloatingShowing());

        // the log window, toggled on in the panel, follows to the next screen and lists the lines logged there
        click(controller.get().findViewById(R.id.recyclerView), "日志浮窗");
        assertTrue(DevOps.isLogFloatingShowing());
        // After the panel pauses and a new activity is set up, the log window must appear in that
        // activity's decor view.
        controller.pause();
        View home = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();
        YLog.info("CODE", "guest", "first line");
        YLog.warn("CODE", "guest", "second line");
        // Idling lets the posted log lines reach the window's adapter.
        ShadowLooper.idleMainLooper();
        RecyclerView live = home.findViewById(R.id.recycler_view);
        assertNotNull("no log window on the next screen", live);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < live.getAdapter().getItemCount(); i++) {
            // Every row is built with view type 0 and read from tv_log_content.
            RecyclerView.ViewHolder line = live.getAdapter().createViewHolder(live, 0);
            live.getAdapter().bindViewHolder(line, i);
            shown.append(((TextView) line.itemView.findViewById(R.id.tv_log_content)).getText()).append('\n');
        }
        assertTrue(shown.toString(), shown.toString().contains("first line") && shown.toString().contains("second line"));

        // The clear button is fired through the manager's click handler, so the list is empty
        // before the filter checks.
        LogFloatingManager.getInstance().onViewClick(R.id.btn_clear);
        // Only the first filter list is set, to HTTP. Of the next two lines only the HTTP one is
        // listed, giving a count of 1.
        DevOps.setLogFloatingFilter(Arrays.asList("HTTP"), null, null, null);
        assertTrue(DevOps.isLogFloatingShowing());
        YLog.info("HTTP", "api.example", "GET /users 200");
        YLog.info("CODE", "tag", "not an http line");
        ShadowLooper.idleMainLooper();
        assertEquals(1, live.getAdapter().getItemCount());

        // Now only the last argument, the text "users", is set. The line already listed stays and
        // the new warn line holding "users" is added, so the count goes from 1 to 2.
        DevOps.setLogFloatingFilter(null, null, null, "users");
        YLog.warn("CODE", "tag", "loading users failed");
        ShadowLooper.idleMainLooper();
        assertEquals(2, live.getAdapter().getItemCount());
        // Toggling while the window shows hides it.
        DevOps.toggleLogFloating();
        assertFalse(DevOps.isLogFloatingShowing());
    }

    /**
     * Each built-in tool in the table must start its expected activity, or for 应用管理 a settings
     * action. The app plugin must run its own launch.
     */
    @Test
    public void everyToolPluginOpensItsScreen() throws Exception {
        Application app = DevOpsTestSupport.initLikeTheApp(new Plugin[]{appPlugin("环境切换")});
        YLog.info("CODE", "tag", "a line, so the xlog folder has a file");
        // the folders the file plugins open hold something, as in a used app
        for (String folder : new String[]{"shared_prefs", "databases"}) {
            // The folders are made under the parent of the files dir, next to it, where the file
            // tools look for shared_prefs and databases.
            java.io.File dir = new java.io.File(app.getFilesDir().getParentFile(), folder);
            dir.mkdirs();
            new java.io.File(dir, folder.equals("databases") ? "a.db" : "a.xml").createNewFile();
        }
        // MMKV is initialised before mmkvWithID; the entry written here gives the MMKV tool a
        // store to show.
        com.tencent.mmkv.MMKV.initialize(app);
        com.tencent.mmkv.MMKV.mmkvWithID("prefs", com.tencent.mmkv.MMKV.SINGLE_PROCESS_MODE).putString("k", "v").commit();
        DevOpsPanelActivity panel = Robolectric.buildActivity(DevOpsPanelActivity.class).setup().get();
        RecyclerView list = panel.findViewById(R.id.recyclerView);
        // Pairs of row name and expected target: an activity class name, or an intent action for a
        // tool that opens a system screen.
        String[][] expected = {
                {"日志控制台", LogConsoleActivity.class.getName()},
                {"崩溃日志", LogConsoleActivity.class.getName()},
                {"网络日志", LogConsoleActivity.class.getName()},
                {"沙盒浏览", FileExplorerActivity.class.getName()},
                {"Xlog文件", FileExplorerActivity.class.getName()},
                {"shared_prefs", FileExplorerActivity.class.getName()},
                {"Sqlite", FileExplorerActivity.class.getName()},
                {"MMKV", FileExplorerActivity.class.getName()},
                {"快速入口", FastEntryActivity.class.getName()},
                {"开关配置", SwitchActivity.class.getName()},
                {"弱网模拟", com.ys7.sdk.devops.log.http.okhttp.WeakNetwork.WeakNetworkSettingActivity.class.getName()},
                {"应用管理", android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS},
        };
        for (String[] tool : expected) {
            click(list, tool[0]);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertNotNull(tool[0] + " opens nothing", started);
            // An intent with no component is matched by its action, which is how the application
            // settings entry is checked.
            String opened = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
            assertEquals(tool[0], tool[1], opened);
        }
        // The app plugin in the same list calls its own launch rather than starting anything.
        click(list, "环境切换");
        assertEquals(Arrays.asList("环境切换"), launched);
    }

    /**
     * A separate DevOpsPanelView built on the panel activity is searched. The panel screen's own
     * list must keep its item count, showing the two views do not share one filtered list.
     */
    @Test
    public void searchInTheFloatingPanelLeavesThePanelScreensList() {
        DevOpsTestSupport.initLikeTheApp(new Plugin[0]);
        DevOpsPanelActivity screen = Robolectric.buildActivity(DevOpsPanelActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        int shown = list.getAdapter().getItemCount();
        // the floating entry's panel, built as MdpFloatingManager builds it
        ((SearchView) new DevOpsPanelView(screen).findViewById(R.id.searchView)).setQuery("弱网", false);
        assertEquals(shown, list.getAdapter().getItemCount());
    }

    @Test
    public void logWindowTurnedOnOverTheConsoleStaysOffIt() {
        DevOpsTestSupport.initLikeTheApp(new Plugin[0]);
        // The log console is the current screen when the window is turned on. With no btn_clear
        // under the console's decor view, the window was not placed there, although
        // isLogFloatingShowing is true.
        View console = Robolectric.buildActivity(LogConsoleActivity.class).setup().get().getWindow().getDecorView();
        DevOps.toggleLogFloating(); // as the floating entry's menu does
        assertTrue(DevOps.isLogFloatingShowing());
        assertNull(console.findViewById(R.id.btn_clear));
    }

    /**
     * After a touch ended by ACTION_CANCEL and a second of idle time, a new down at x 50 and a
     * move to x 150 must shift the entry by 100, within 1 pixel.
     */
    @Test
    public void floatingEntryDragsAfterATouchTheSystemCancelled() {
        DevOpsTestSupport.initLikeTheApp(new Plugin[0]);
        View decor = Robolectric.buildActivity(Activity.class).setup().get().getWindow().getDecorView();
        DevOps.showMdpFloating();
        ShadowLooper.idleMainLooper();
        // The touch target is the grandparent of the mdp_floating view, which is the view whose x
        // the drag changes.
        View entry = (View) decor.findViewById(R.id.mdp_floating).getParent().getParent();
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 50, 300, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        float x = entry.getX();
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 300, 0));
        entry.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 150, 300, 0));
        assertEquals(x + 100, entry.getX(), 1f);
    }
}
