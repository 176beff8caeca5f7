/*
 * Lists the tables of a Realm or SQLite database file chosen by the caller, and lets the user
 * filter them by name and open one. openRealm or openSqlite puts the file into an Intent extra.
 * onCreate checks which extra is present, points the matching source singleton at the file and
 * copies its table names into allTableNames. tableNames holds the filtered copy that the adapter
 * shows, and a tap hands the table name to LogDetailActivity, with isRealm choosing which opener
 * is called. Any failure while loading replaces the list with a scrollable stack trace.
 */
package com.ys7.sdk.devops.files.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.files.browser.source.BaseSource;
import com.ys7.sdk.devops.files.browser.source.RealmSource;
import com.ys7.sdk.devops.files.browser.source.SqliteSource;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DbViewActivity extends Activity {

    public static final String TAG = "DbViewActivity";

    public static final String EXTRA_REALM_FILE = "KEY_REALM_FILE";
    public static final String EXTRA_SQLITE_FILE = "KEY_SQLITE_FILE";

    /**
     * Unfiltered names from the source; tableNames is the subset shown now and is refilled in
     * place on each keystroke.
     */
    private List<String> allTableNames;
    private List<String> tableNames;
    private boolean isRealm = false;

    /**
     * The anonymous adapter is built at field initialization but reads tableNames only when asked,
     * so tableNames must be set before setAdapter, which onCreate does.
     */
    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {
        @Override
        public int getItemCount() {
            return tableNames.size();
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") final
        int position) {
            ((TextView) viewHolder.itemView.findViewById(R.id.table_name)).setText(tableNames.get(position));
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isRealm) {
                        // position is the one captured at bind time; every filter change calls
                        // notifyDataSetChanged, so the rows are bound again and the captured index
                        // matches the current tableNames.
                        LogDetailActivity.openRealmTable(tableNames.get(position));
                    } else {
                        LogDetailActivity.openSqliteTable(tableNames.get(position));
                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = getLayoutInflater().inflate(R.layout.mdp_table_item, viewGroup, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_db_view);
        EditText editText = findViewById(R.id.etKeyword);
        final RecyclerView recyclerView = findViewById(R.id.recycler_view);

        try {
            if (getIntent().hasExtra(EXTRA_REALM_FILE)) {
                setTitle("Realm数据库查看");
                isRealm = true;
                File realmFile = (File) getIntent().getSerializableExtra(EXTRA_REALM_FILE);
                // Files under the source's temp directory are refused before the database is
                // opened.
                if (realmFile.getPath().startsWith(BaseSource.getTempDir())) {
                    Toast.makeText(this, "当前文件为临时文件，不支持打开", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                // isRealmAvailable as written returns true, so this exit is reached only if a
                // subclass overrides it.
                if (!isRealmAvailable()) {
                    Toast.makeText(this, "项目未依赖realm，无法打开文件", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                RealmSource.getInstance().setFile(realmFile, true);
                allTableNames = RealmSource.getInstance().listTables();
            } else if (getIntent().hasExtra(EXTRA_SQLITE_FILE)) {
                setTitle("Sqlite数据库查看");
                isRealm = false;
                File dbFile = (File) getIntent().getSerializableExtra(EXTRA_SQLITE_FILE);
                if (dbFile.getPath().startsWith(BaseSource.getTempDir())) {
                    Toast.makeText(this, "当前文件为临时文件，不支持打开", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                SqliteSource.getInstance().setFile(dbFile, true);
                allTableNames = SqliteSource.getInstance().listTables();
            }
            // With neither extra present, allTableNames is still null, so addAll throws and the
            // catch below shows the error view.
            tableNames = new ArrayList<>();
            tableNames.addAll(allTableNames);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            editText.setVisibility(View.VISIBLE);
        } catch (Throwable throwable) {
            TextView errorText = findViewById(R.id.error_text);
            ScrollView errorView = findViewById(R.id.error_view);
            recyclerView.setVisibility(View.GONE);
            errorView.setVisibility(View.VISIBLE);
            errorText.setText("文件读取错误：\n" + Log.getStackTraceString(throwable));
            YLog.warn("CODE", TAG, throwable);
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text restores all names; otherwise both sides are trimmed and lowercased,
                // so ' User' matches 'user_info' and 'AppUser', and null names are skipped.
                String keyword = s.toString();
                tableNames.clear();
                if (TextUtils.isEmpty(keyword)) {
                    tableNames.addAll(allTableNames);
                    adapter.notifyDataSetChanged();
                    return;
                }
                for (String table : allTableNames) {
                    if (table != null && table.trim().toLowerCase().contains(keyword.trim().toLowerCase())) {
                        tableNames.add(table);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * NEW_TASK lets a non-activity Context, such as the application, start this screen.
     */
    public static void openRealm(Context context, File file) {
        Intent intent = new Intent(context, DbViewActivity.class);
        intent.putExtra(EXTRA_REALM_FILE, file);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Same as openRealm but with the SQLite extra, so onCreate takes the SQLite branch.
     */
    public static void openSqlite(Context context, File file) {
        Intent intent = new Intent(context, DbViewActivity.class);
        intent.putExtra(EXTRA_SQLITE_FILE, file);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public boolean isRealmAvailable() {
        return true;
    }
}
