/*
 * Tests the log console, the log detail screen and two detail helpers, run under a plain
 * Application with the set-up from DevOpsTestSupport. The first test writes three YLog lines,
 * opens the console filtered to CRASH, polls until the rows load, reads the row's tag and text,
 * opens the detail, then selects all and shares as text. Because loading runs off the main thread,
 * each wait loop alternates idling the main looper with short real sleeps, with a 20-second
 * wall-clock limit. The second test checks where the detail search lands, and the third calls
 * XmlHelper and DateTimeHelper directly.
 */
package com.ys7.sdk.devops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.log.display.detail.DateTimeHelper;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.log.display.detail.XmlHelper;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YPullToRefreshRecyclerView;
import com.ys7.sdk.devops.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.TimeZone;

/** Job 4: the log console lists the written logs, filtered, shows one in detail and shares them as text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevOpsConsoleTest {

    @Test
    public void consoleImportsListsFiltersByTypeAndSharesAsText() throws Exception {
        // a zone other than +8 on any machine, with half an hour: xlog writes "+5.5" into each line
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Application app = DevOpsTestSupport.initLikeTheApp();
        // Taken before the three lines are written. The row's time is later required to be within
        // a minute of it.
        long written = System.currentTimeMillis();
        YLog.info("HTTP", "api.example", "GET /orders 200");
        YLog.error("CRASH", "NullPointerException", "at com.example.Main.run");
        YLog.info("CODE", "ui", "button tapped");

        // filterByType starts the console through the application, so the intent is taken from the
        // application's queue and used to build the activity.
        LogConsoleActivity.filterByType("CRASH");
        Intent filtered = shadowOf(app).getNextStartedActivity();
        LogConsoleActivity console = Robolectric.buildActivity(LogConsoleActivity.class, filtered).setup().get();
        RecyclerView list = ((YPullToRefreshRecyclerView) console.findViewById(R.id.pullToRefreshRecyclerView))
                .getRefreshableView();
        long deadline = System.currentTimeMillis() + 20000;
        while (list.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            // Runs 600 ms of main-looper time per pass, then sleeps 50 ms of real time to let
            // background loading finish.
            ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // If the deadline passes with no rows, this fails showing a count of 0.
        assertEquals("only the crash line passes the type filter", 1, list.getAdapter().getItemCount());
        // The peek does not consume the queue; null means the console started no activity of its
        // own.
        assertNull("Bouncy Castle is on the class path: no dependency download", shadowOf(app).peekNextStartedActivity());
        // Builds and binds a holder by hand for row 0, so the row is read without any layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertTrue(((TextView) row.itemView.findViewById(R.id.tvTag)).getText().toString()
                .contains("CRASH-NullPointerException"));
        // The tag holds a row id; dividing by ID_STEP leaves the part the test compares with
        // written as epoch milliseconds.
        long readAt = (Long) row.itemView.getTag() / LogDataManager.ID_STEP;
        assertTrue("the time is read in the line's own zone", Math.abs(readAt - written) < 60000);

        row.itemView.performClick();
        Intent detailIntent = shadowOf(app).getNextStartedActivity();
        LogDetailActivity detail = Robolectric.buildActivity(LogDetailActivity.class, detailIntent).setup().get();
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        deadline = System.currentTimeMillis() + 20000;
        // The detail may not have set its adapter yet, so the null check comes before the count.
        while ((lines.getAdapter() == null || lines.getAdapter().getItemCount() == 0)
                && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < lines.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder line = lines.getAdapter().createViewHolder(lines, lines.getAdapter().getItemViewType(i));
            lines.getAdapter().bindViewHolder(line, i);
            // Every bound line's text is joined with newlines, so the assertion message shows the
            // whole detail.
            shown.append(((TextView) line.itemView.findViewById(R.id.text)).getText()).append('\n');
        }
        assertTrue("the detail shows the whole line: " + shown, shown.toString().contains("at com.example.Main.run"));

        console.onClickSelectAll(null);
        console.onClickShare(null);
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the share choice dialog is the text form. The chooser wraps the real
        // ACTION_SEND intent under EXTRA_INTENT.
        shadowOf(choice).clickOnItem(0);
        Intent chooser = shadowOf(console).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File shared = FileUtil.getFileFromUri(app, (Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertNotNull(shared);
        String text = new String(Files.readAllBytes(shared.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("at com.example.Main.run"));
        // The CODE line is absent from the file, so the share held only the filtered list.
        assertTrue(!text.contains("button tapped"));
    }

    @Test
    public void detailSearchTypedAfterScrollingDownJumpsToTheFirstMatch() throws Exception {
        Application app = DevOpsTestSupport.initLikeTheApp();
        StringBuilder text = new StringBuilder("needle at the top\n");
        // Rows 0 and 150 contain "needle"; the other 198 of the 200 rows do not.
        for (int i = 1; i < 200; i++) {
            text.append(i == 150 ? "needle again" : "line " + i).append('\n');
        }
        LogDetailActivity.openStringContent(text.toString());
        LogDetailActivity detail = Robolectric.buildActivity(LogDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView lines = detail.findViewById(R.id.recyclerView);
        long deadline = System.currentTimeMillis() + 20000;
        while (lines.getAdapter() == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        LinearLayoutManager layout = (LinearLayoutManager) lines.getLayoutManager();
        lines.scrollToPosition(100);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Scrolling to row 100 must move the first visible row off 0; otherwise the final check
        // would pass without the search doing anything.
        assertTrue(layout.findFirstVisibleItemPosition() > 0);

        ((TextView) detail.findViewById(R.id.etKeyWords)).setText("needle");
        // 1200 ms of main-looper time covers the search's run before the position is read.
        ShadowLooper.idleMainLooper(1200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // The search starts from the top, not from the scroll position, so it finds row 0 and not
        // row 150.
        assertEquals("the search from the top lands on row 0", 0, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void detailFoldsTheTappedXmlElementAndReadsOnlyTimestamps() {
        // the root's namespaces show as declarations; its text, laid out after <c>, does not shift which line folds
        assertEquals(Arrays.asList("<r xmlns=\"u\"", "xmlns:a=\"v\">", "<c><d></d></c>", "t", "</r>"),
                XmlHelper.parse("<r xmlns=\"u\" xmlns:a=\"v\"><c><d/></c>t</r>").getFoldedLines(2));
        // An 18-digit number is not read as a timestamp, so found stays false.
        assertFalse("an 18-digit id is no epoch time", DateTimeHelper.parse("id:123456789012345678").found);
    }
}
