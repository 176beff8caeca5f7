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
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Job 7: the file browser and its viewers over the app's own files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DevOpsFilesTest {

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
        MMKV.mmkvWithID("user_prefs", MMKV.SINGLE_PROCESS_MODE).putString("nickname", "Lin").commit();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DevOps.openFileExplorerAt(host, app.getFilesDir(), null, true);
        FileExplorerActivity explorer = Robolectric.buildActivity(FileExplorerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        List<String> names = texts(explorer.findViewById(R.id.recyclerView), R.id.tvFileName);
        assertTrue(names.toString(), names.toString().contains("notes.txt("));
        assertTrue(names.toString(), names.toString().contains("mmkv("));

        DbViewActivity.openSqlite(app, dbFile);
        DbViewActivity viewer = Robolectric.buildActivity(DbViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        RecyclerView tables = viewer.findViewById(R.id.recycler_view);
        assertTrue(texts(tables, R.id.table_name).contains("orders"));
        RecyclerView.ViewHolder row = tables.getAdapter().createViewHolder(tables, 0);
        tables.getAdapter().bindViewHolder(row, texts(tables, R.id.table_name).indexOf("orders"));
        row.itemView.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(LogDetailActivity.class.getName(), detail.getComponent().getClassName());

        File mmkvFile = new File(app.getFilesDir(), "mmkv/user_prefs");
        assertTrue(MmkvSource.isValidFile(mmkvFile));
        MmkvSource.getInstance().setFile(mmkvFile, true);
        JSONObject values = MmkvSource.getInstance().toJson();
        assertEquals("Lin", values.getString("nickname"));
        // the viewer opened a copy under its temp folder; the app's own stores stay at the root
        MMKV.mmkvWithID("after_view", MMKV.SINGLE_PROCESS_MODE).putString("k", "v").commit();
        assertTrue(new File(app.getFilesDir(), "mmkv/after_view").exists());
    }
}
