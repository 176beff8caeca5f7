/*
 * Lists every activity class declared in this app's manifest, lets a developer filter them by name
 * and launches one with a tap. onCreate scans the package once into allActivities. The search
 * listeners rebuild shownActivities from that list, and the adapter reads shownActivities by
 * position. Each launch stores the class name through SettingsSpUtil, and onResume reads it back
 * into the static lastActivity to offer a shortcut to the last page opened.
 */
package com.ys7.sdk.devops;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sass.main.privacy.PrivacyMethod;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.util.SettingsSpUtil;

import java.util.ArrayList;
import java.util.List;

public class FastEntryActivity extends AppCompatActivity {

    public static final String TAG = FastEntryActivity.class.getSimpleName();

    /**
     * Filtered list behind the rows; it is cleared and refilled in place, so the adapter always
     * reads the same list object.
     */
    private List<Class> shownActivities = new ArrayList<>();
    private List<Class> allActivities = new ArrayList<>();
    /**
     * Static, so the last resolved class outlives this activity instance; a failed lookup in
     * onResume leaves the earlier value in place.
     */
    private static Class lastActivity;
    private TextView lastEntryText;
    SearchView searchView;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_fast_entry);
        lastEntryText = findViewById(R.id.lastOne);

        try {
            // GET_ACTIVITIES makes packageInfo.activities list the declared activities. Any
            // exception, such as a class that fails to load, is logged and stops the scan, and the
            // classes added before it are kept.
            PackageInfo packageInfo = PrivacyMethod.getPackageInfo(getPackageManager(), getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activities = packageInfo.activities;
            for (ActivityInfo info : activities) {
                // an <activity-alias> names no class; its target activity is listed under its own name
                if (info.targetActivity == null) {
                    allActivities.add(Class.forName(info.name));
                }
            }
        } catch (Exception e) {
            YLog.error(TAG, e);
        }
        shownActivities.addAll(allActivities);

        searchView = findViewById(R.id.searchView);
        searchView.setOnCloseListener(() -> {
                shownActivities.clear();
                shownActivities.addAll(allActivities);
                recyclerView.getAdapter().notifyDataSetChanged();
                return true;
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                shownActivities.clear();
                for (Class item : allActivities) {
                    // Case-insensitive substring match on the simple name after trimming the
                    // query: ' Main' becomes 'main' and matches both MainActivity and
                    // DomainActivity, while empty text matches every class.
                    if (item.getSimpleName().toLowerCase().contains(newText.trim().toLowerCase())) {
                        shownActivities.add(item);
                    }
                }
                recyclerView.getAdapter().notifyDataSetChanged();
                return true;
            }
        });

        // The listeners above use recyclerView, but they only run after user input, by which time
        // this assignment has happened.
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new RecyclerView.Adapter() {

            @Override
            public int getItemCount() {
                return shownActivities.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Class item = shownActivities.get(position);
                ((TextView) holder.itemView).setText(item.getSimpleName());
                // The row index is kept as the tag because the click listener is attached once per
                // view in onCreateViewHolder and must learn which row that view is showing now.
                holder.itemView.setTag(position);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(FastEntryActivity.this);
                textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                textView.setClickable(true);
                textView.setPadding(10, 10, 10, 10);
                textView.setOnClickListener(v -> {
                    try {
                        int position = (int) v.getTag();
                        Class activityCls = shownActivities.get(position);
                        Intent intent = new Intent(FastEntryActivity.this, activityCls);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        // Saved only after startActivity returns without throwing, so onResume
                        // offers this class next time.
                        SettingsSpUtil.setLastActivity(activityCls.getName());
                    } catch (Exception e) {
                        YLog.error(TAG, e);
                    }
                });
                return new RecyclerView.ViewHolder(textView) {
                    @Override
                    public String toString() {
                        return super.toString();
                    }
                };
            }
        });
    }

    /**
     * Opens the class that onResume last resolved; unlike the list taps, it sets no NEW_TASK flag.
     */
    public void onClickLast(View view) {
        Intent intent = new Intent(this, lastActivity);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            // Class.forName on the stored name; if nothing is stored or the class can't be found,
            // the exception is swallowed.
            lastActivity = Class.forName(SettingsSpUtil.getLastActivity());
        } catch (Exception ignored) {
        }
        if (lastActivity != null) {
            lastEntryText.setVisibility(View.VISIBLE);
            lastEntryText.setText("打开上次页面:" + lastActivity.getSimpleName());
        }
    }
}
