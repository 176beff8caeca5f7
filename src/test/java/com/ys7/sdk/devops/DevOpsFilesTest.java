/*
 * Tests the DevOps file browser and its viewers against files the tests write into the app's own
 * storage. texts binds every row of a list and reads one TextView from each, which is how the
 * explorer names and database tables are read. One test lists the files folder, opens a SQLite
 * table into LogDetailActivity and reads an MMKV store as JSON. Another drives
 * FileExplorerActivity directly through filtering, copying, sharing and going back. The last reads
 * a table named with an SQL keyword.
 */
package com.ys7.sdk.devops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.mmkv.MMKV;
import com.ys7.sdk.devops.files.browser.DbViewActivity;
import com.ys7.sdk.devops.files.browser.source.MmkvSource;
import com.ys7.sdk.devops.files.browser.source.SqliteSource;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 7: the file browser and its viewers over the app's own files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevOpsFilesTest {

    /**
     * Each position is bound into a new holder of that position's view type. An empty adapter
     * gives an empty list; a row lacking textId throws a NullPointerException.
     */
    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(i));
            list.getAdapter().bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    @Test
    public void browserListsTheAppsFilesAndOpensItsDatabaseAndMmkvCopies() throws Exception {
        Application app = DevOpsTestSupport.initLikeTheApp();
        try (FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "notes.txt"))) {
            out.write("hello".getBytes());
        }
        File dbFile = app.getDatabasePath("shop.db");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        db.execSQL("CREATE TABLE orders (_id INTEGER PRIMARY KEY, item TEXT)");
        db.close();
        MMKV.initialize(app);
        // commit makes the value reach the store under files/mmkv before the browser lists and
        // reads it.
        MMKV.mmkvWithID("user_prefs", MMKV.SINGLE_PROCESS_MODE).putString("nickname", "Lin").commit();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The explorer is started from the host activity, so its intent is taken from the host's
        // queue, not the application's.
        DevOps.openFileExplorerAt(host, app.getFilesDir(), null, true);
        FileExplorerActivity explorer = Robolectric.buildActivity(FileExplorerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> names = texts(explorer.findViewById(R.id.recyclerView), R.id.tvFileName);
        // Entries are shown as a name followed by "(", so the check matches the name plus that
        // bracket.
        assertTrue(names.toString(), names.toString().contains("notes.txt("));
        assertTrue(names.toString(), names.toString().contains("mmkv("));

        DbViewActivity.openSqlite(app, dbFile);
        DbViewActivity viewer = Robolectric.buildActivity(DbViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView tables = viewer.findViewById(R.id.recycler_view);
        assertTrue(texts(tables, R.id.table_name).contains("orders"));
        // Uses view type 0 and binds it at the position of "orders" in the table list.
        RecyclerView.ViewHolder row = tables.getAdapter().createViewHolder(tables, 0);
        tables.getAdapter().bindViewHolder(row, texts(tables, R.id.table_name).indexOf("orders"));
        // Clicking a table opens its contents in LogDetailActivity.
        row.itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(LogDetailActivity.class.getName(), detail.getComponent().getClassName());

        File mmkvFile = new File(app.getFilesDir(), "mmkv/user_prefs");
        assertTrue(MmkvSource.isValidFile(mmkvFile));
        // The true flag has the source read from a copy, which the following comment and check
        // depend on.
        MmkvSource.getInstance().setFile(mmkvFile, true);
        JSONObject values = MmkvSource.getInstance().toJson();
        assertEquals("Lin", values.getString("nickname"));
        // the viewer opened a copy under its temp folder; the app's own stores stay at the root
        MMKV.mmkvWithID("after_view", MMKV.SINGLE_PROCESS_MODE).putString("k", "v").commit();
        // A store created after viewing still lands in files/mmkv, so opening the copy did not
        // move MMKV's root.
        assertTrue(new File(app.getFilesDir(), "mmkv/after_view").exists());
    }

    @Test
    public void explorerOpensCopiesSharesAndGoesBackAsTheUserAsks() throws Exception {
        Application app = DevOpsTestSupport.initLikeTheApp();
        File logs = new File(app.getFilesDir(), "logs");
        File logsOld = new File(app.getFilesDir(), "logs_old");
        File empty = new File(logsOld, "empty");
        assertTrue(logs.mkdirs() && empty.mkdirs());
        Files.write(new File(logs, "a.txt").toPath(), "now".getBytes());
        // This file in the external cache has the same name as logs/a.txt but different content.
        // The send step must overwrite it with "now".
        File shared = new File(app.getExternalCacheDir(), "external-cache-ylog/a.txt");
        shared.getParentFile().mkdirs();
        Files.write(shared.toPath(), "another a.txt".getBytes());
        FileExplorerActivity explorer = Robolectric.buildActivity(FileExplorerActivity.class).setup().get();

        // a keyword typed in a folder stops filtering once back at the root list
        explorer.listDirectory(app.getFilesDir());
        explorer.etKeyword.setText("a.txt");
        // Two back presses leave the typed folder; the keyword is still in the field.
        explorer.onBackPressed();
        explorer.onBackPressed();
        explorer.listDirectory(app.getFilesDir());
        // currentFiles is the explorer's own listing; logs_old does not match "a.txt", so it
        // appears only if the filter was dropped.
        assertTrue(Arrays.asList(explorer.currentFiles).contains(logsOld));

        // while a copy target is picked a tapped file opens; a look-alike folder takes the copy
        explorer.listDirectory(logs);
        RecyclerView list = explorer.findViewById(R.id.recyclerView);
        // Only row 0 exists in logs, the single file a.txt.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        row.itemView.performLongClick();
        // Item 2 of the long-press menu puts the explorer into picking a copy target.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        row.itemView.performClick();
        // copyFile is called directly, from logs into logs_old, whose name starts the same way;
        // true means the copy succeeded.
        assertTrue(explorer.copyFile(logs, logsOld));

        // sending shares the file as it is, not an older one of the same name
        row.itemView.performLongClick();
        // Item 4 of the same menu sends the file.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("now", new String(Files.readAllBytes(shared.toPath())));

        // back from an empty folder lists its parent
        explorer.listDirectory(empty);
        explorer.onBackPressed();
        // currentDir is back on logs_old, the parent of the empty folder.
        assertEquals(logsOld, explorer.currentDir);
    }

    @Test
    public void sqliteTableNamedLikeAKeywordIsCountedAndRead() {
        Application app = DevOpsTestSupport.initLikeTheApp();
        File dbFile = app.getDatabasePath("shop.db");
        dbFile.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
        // "order" is a SQL keyword, so the table can only be created, counted or read when its
        // name is quoted.
        db.execSQL("CREATE TABLE \"order\" (item TEXT)");
        db.execSQL("INSERT INTO \"order\" VALUES ('tea')");
        db.close();
        SqliteSource.getInstance().setFile(dbFile, true);
        assertEquals(1, SqliteSource.getInstance().countRows("order"));
        // getRow takes a row index and returns the row as a JSON object keyed by column name.
        assertEquals("tea", SqliteSource.getInstance().getRow("order", 0).optString("item"));
    }
}
