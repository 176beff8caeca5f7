/*
 * Lets the user pick log filters (processes, types, tags, levels and a keyword) in one of two
 * modes chosen by an intent extra: floating-window filters, or aggregated filters bounded by a
 * time range. onCreate loads the saved selections from FilePreference, and initData snapshots them
 * before querying LogDataManager on a worker thread and posting the results back to the grids.
 * Selections cascade: changing processes re-queries types and tags, and changing types re-queries
 * tags, each time clearing the dependent selections. Two search boxes narrow the type and tag
 * grids against full copies of those lists. Back press saves only if the selection differs from
 * the snapshot, then finishes with result code 1.
 */
package com.ys7.sdk.devops.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.util.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LogFilterSettingActivity extends AppCompatActivity {


    /**
     * Sentinel entry put first in every item list. Its box shows as checked exactly when the
     * matching selection list is empty, so an empty selection means no filtering on that field.
     */
    public static final String NO_FILTER = "--不过滤--";
    EditText keyWordsEdit;
    /**
     * Filters the tag grid; typeSearchEdit below filters the type grid.
     */
    EditText searchEdit;
    EditText typeSearchEdit;
    /**
     * True for the floating-window filter set, false for the aggregated one; picks which
     * FilePreference keys are read and written.
     */
    private boolean floatingWindow;
    /**
     * Holds level indices from FilterTypeFactory.getLevelIndex, not level names, so it is compared
     * against Integer tags on the level boxes.
     */
    private List<Integer> selectedLevels;
    /**
     * The original lists are snapshots copied in initData; hasChanges compares the live selections
     * against them.
     */
    private List<Integer> originalLevels = new ArrayList<>();
    /**
     * Fixed list from the factory, never queried, so the level grid needs no reload when other
     * selections change.
     */
    private List<String> levelNames = LogFilterWorker.FilterTypeFactory.getLevelNames();
    private List<String> selectedTypes;
    private List<String> originalTypes = new ArrayList<>();
    /**
     * typeItems is what the grid shows, possibly narrowed by the search box; allTypeItems keeps
     * the full sorted list that the search filters from.
     */
    private List<String> typeItems = new ArrayList<>();
    private List<String> allTypeItems = new ArrayList<>();
    private List<String> selectedTags;
    private List<String> originalTags = new ArrayList<>();
    private List<String> tagItems = new ArrayList<>();
    private List<String> allTagItems = new ArrayList<>();
    /**
     * In floating mode this is an empty list and the process grid is hidden, so the type and tag
     * queries run with no process filter.
     */
    private List<String> selectedProcesses;
    private List<String> originalProcesses = new ArrayList<>();
    private List<String> processItems = new ArrayList<>();
    /**
     * Keyword text as loaded from preferences; hasChanges compares the edit box against it.
     */
    private String savedKeyWords;


    /**
     * Time range used when querying logs; -1 when not given.
     */
    long startTime = -1;
    /**
     * Both stay -1 in floating mode because only the aggregated branch reads them from the intent.
     */
    long endTime = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_log_filter);
        keyWordsEdit = findViewById(R.id.etKeyWords);
        TextView name = findViewById(R.id.tv_setting_name);
        // launch passes false and launchFloatingWindow passes true; a missing extra means
        // aggregated mode.
        floatingWindow = getIntent().getBooleanExtra("isFloatingWindow", false);
        searchEdit = findViewById(R.id.etSearch);
        typeSearchEdit = findViewById(R.id.etTypeSearch);
        if (floatingWindow) {
            selectedProcesses = Collections.emptyList();
            selectedTypes = FilePreference.getInstance().getFloatingFilterTypes();
            selectedTags = FilePreference.getInstance().getFloatingFilterTags();
            selectedLevels = FilePreference.getInstance().getFloatingFilterLevels();
            savedKeyWords = FilePreference.getInstance().getFloatingFilterKeyWords();
            name.setText("悬浮窗日志过滤设置");
            keyWordsEdit.setText(savedKeyWords);
            // Floating mode has no process filter, so its grid is hidden rather than filled.
            findViewById(R.id.process_layout).setVisibility(View.GONE);
        } else {
            selectedProcesses = FilePreference.getInstance().getProcessNames();
            selectedTypes = FilePreference.getInstance().getFilterTypes();
            selectedTags = FilePreference.getInstance().getFilterTags();
            selectedLevels = FilePreference.getInstance().getFilterLevels();
            name.setText("聚合日志过滤设置");

            savedKeyWords = FilePreference.getInstance().getFilterKeyWords();

            // Missing extras fall back to -1, the same as an unset range.
            startTime = getIntent().getLongExtra("startTime", -1);
            endTime = getIntent().getLongExtra("endTime", -1);
        }
        keyWordsEdit.setText(savedKeyWords);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds tagItems from allTagItems with a case-insensitive substring match, e.g.
                // "net" keeps "Network" and "subnet". Matches keep the order they have in
                // allTagItems, and the sentinel stays only if it matches too.
                String content = s.toString();
                tagItems.clear();
                if(TextUtils.isEmpty(content)){
                    tagItems.addAll(allTagItems);
                    // Sorting again is needed because tags checked since allTagItems was built
                    // should move to the top once the search is cleared.
                    sortTags();
                    tagAdapter.notifyDataSetChanged();
                }else{
                    for(String item : allTagItems){
                        if(item!=null && item.toLowerCase().contains(content.toLowerCase())){
                            tagItems.add(item);
                        }
                    }
                    tagAdapter.notifyDataSetChanged();
                }

            }
        });
        typeSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same filtering as the tag box, but an empty query restores allTypeItems in its
                // stored order without sorting again.
                String content = s.toString();
                typeItems.clear();
                if (TextUtils.isEmpty(content)) {
                    typeItems.addAll(allTypeItems);
                    typeAdapter.notifyDataSetChanged();
                } else {
                    for (String item : allTypeItems) {
                        if (item != null && item.toLowerCase().contains(content.toLowerCase())) {
                            typeItems.add(item);
                        }
                    }
                    typeAdapter.notifyDataSetChanged();
                }

            }
        });

        RecyclerView typeRecycler = (RecyclerView) findViewById(R.id.log_type_recycler);
        // Column counts: two for types, one for tags, three each for levels and processes.
        typeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapters are field initializers, so they already exist when onCreate runs, even
        // though they are declared further down.
        typeRecycler.setAdapter(typeAdapter);

        RecyclerView tagRecycler = (RecyclerView) findViewById(R.id.log_tag_recycler);
        tagRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        tagRecycler.setAdapter(tagAdapter);

        RecyclerView levelRecycler = findViewById(R.id.log_level_recycler);
        levelRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        levelRecycler.setAdapter(levelAdapter);

        RecyclerView processRecycler = findViewById(R.id.process_recycler);
        processRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        processRecycler.setAdapter(processAdapter);

        // Until the worker posts back, the type, tag and process grids report zero items; only the
        // level grid has rows at once.
        initData();
    }

    /**
     * Each row is a bare CheckBox whose tag holds the process name, which the click handler reads
     * back.
     */
    private RecyclerView.Adapter processAdapter = new RecyclerView.Adapter() {
        @Override
        public int getItemCount() {
            return processItems == null ? 0 : processItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            String processName = processItems.get(position);
            checkBox.setText(processName);
            checkBox.setTag(processName);
            // The sentinel row reflects an empty selection; other rows reflect membership in
            // selectedProcesses.
            if (NO_FILTER.equals(processName)) {
                checkBox.setChecked(selectedProcesses.isEmpty());
            } else {
                if (selectedProcesses.contains(processName)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

            // A CheckBox toggles itself before the click listener runs, so isChecked here is
            // already the new state.
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) checkBox.getTag();
                    if (NO_FILTER.equals(tag)) {

                        // Checking the sentinel clears all processes. Unchecking it is undone at
                        // once, so it can only turn off by picking a specific process, which
                        // rebinds the row as unchecked.
                        if (checkBox.isChecked()) {
                            selectedProcesses.clear();
                            refreshTypesAndTags(false);
                        } else {
                            checkBox.setChecked(true);
                        }
                    } else {
                        // Any process change goes through refreshTypesAndTags, which clears
                        // selectedTypes and selectedTags. Its posted runnable notifies this
                        // adapter so the sentinel row redraws.
                        if (checkBox.isChecked()) {
                            if (!selectedProcesses.contains(tag)) {
                                selectedProcesses.add(tag);
                            }
                            refreshTypesAndTags(false);
                        } else {
                            selectedProcesses.remove(tag);
                            refreshTypesAndTags(true);
                        }
                    }

                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox checkBox = new CheckBox(LogFilterSettingActivity.this);
            // ViewHolder is abstract in RecyclerView, so an empty anonymous subclass wraps the
            // CheckBox.
            return new RecyclerView.ViewHolder(checkBox) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
    };
    /**
     * Same pattern as the process grid, one level down: type changes call refreshTags, which
     * clears selectedTags and re-queries tags for the new types.
     */
    private RecyclerView.Adapter typeAdapter = new RecyclerView.Adapter() {
        @Override
        public int getItemCount() {
            return typeItems == null ? 0 : typeItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            String type = typeItems.get(position);
            checkBox.setText(type);
            checkBox.setTag(type);
            if (NO_FILTER.equals(type)) {
                checkBox.setChecked(selectedTypes.isEmpty());
            } else {
                if (selectedTypes.contains(type)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) checkBox.getTag();
                    if (NO_FILTER.equals(tag)) {

                        if (checkBox.isChecked()) {
                            selectedTypes.clear();
                            refreshTags(false);
                        } else {
                            checkBox.setChecked(true);
                        }
                    } else {
                        if (checkBox.isChecked()) {
                            if (!selectedTypes.contains(tag)) {
                                selectedTypes.add(tag);
                            }
                            refreshTags(false);
                        } else {
                            selectedTypes.remove(tag);
                            refreshTags(true);
                        }
                    }

                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox checkBox = new CheckBox(LogFilterSettingActivity.this);
            return new RecyclerView.ViewHolder(checkBox) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
    };
    /**
     * Tags are the last level of the cascade. A click only updates selectedTags and redraws this
     * grid, so the sentinel row follows the empty state; nothing is re-queried.
     */
    private RecyclerView.Adapter tagAdapter = new RecyclerView.Adapter() {
        @Override
        public int getItemCount() {
            return tagItems == null ? 0 : tagItems.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            checkBox.setText(tagItems.get(position));
            String tagName = tagItems.get(position);
            checkBox.setTag(tagName);
            if (NO_FILTER.equals(tagName)) {
                checkBox.setChecked(selectedTags.isEmpty());
            } else {
                if (selectedTags.contains(tagName)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }

            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) checkBox.getTag();
                    if (NO_FILTER.equals(tag)) {

                        if (checkBox.isChecked()) {
                            selectedTags.clear();
                            tagAdapter.notifyDataSetChanged();
                        } else {
                            checkBox.setChecked(true);
                        }
                    } else {
                        if (checkBox.isChecked()) {
                            if (!selectedTags.contains(tag)) {
                                selectedTags.add(tag);
                            }
                            tagAdapter.notifyDataSetChanged();
                        } else {
                            selectedTags.remove(tag);
                            tagAdapter.notifyDataSetChanged();
                        }
                    }

                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox checkBox = new CheckBox(LogFilterSettingActivity.this);
            return new RecyclerView.ViewHolder(checkBox) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
    };
    private RecyclerView.Adapter levelAdapter = new RecyclerView.Adapter() {
        @Override
        public int getItemCount() {
            return levelNames == null ? 0 : levelNames.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = (CheckBox) holder.itemView;
            String type = levelNames.get(position);
            checkBox.setText(type);
            int levelIndex = LogFilterWorker.FilterTypeFactory.getLevelIndex(type);
            // The tag is the Integer level index, so the sentinel row is recognised by its text
            // instead.
            checkBox.setTag(levelIndex);
            if (NO_FILTER.equals(type)) {

                checkBox.setChecked(selectedLevels.isEmpty());
            } else {
                if (selectedLevels.contains(levelIndex)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            }
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unboxes the index stored at bind time; the sentinel row is handled by its
                    // text below.
                    int tag = (int) checkBox.getTag();
                    String txt = checkBox.getText().toString();
                    if (NO_FILTER.equals(txt)) {

                        if (checkBox.isChecked()) {
                            selectedLevels.clear();
                            levelAdapter.notifyDataSetChanged();
                        } else {
                            checkBox.setChecked(true);
                        }
                    } else {
                        if (checkBox.isChecked()) {
                            if (!selectedLevels.contains(tag)) {
                                selectedLevels.add(tag);
                            }
                            levelAdapter.notifyDataSetChanged();
                        } else {
                            // Boxing makes remove match by value. remove(int) would remove by
                            // position, so index 2 would drop the third element rather than level
                            // 2.
                            selectedLevels.remove(new Integer(tag));
                            levelAdapter.notifyDataSetChanged();
                        }

                    }
                }
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckBox checkBox = new CheckBox(LogFilterSettingActivity.this);
            return new RecyclerView.ViewHolder(checkBox) {
                @Override
                public String toString() {
                    return super.toString();
                }
            };
        }
    };


    /**
     * Shows the loading dialog, then does every query on a plain worker thread and hands the UI
     * refresh back through a posted runnable.
     */
    private void initData() {
        LoadingDialog.showDefault(this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Copies the selections into the snapshot lists first, before any later click can
                // change them, so hasChanges has a baseline.
                originalProcesses.addAll(selectedProcesses);
                originalTypes.addAll(selectedTypes);
                originalTags.addAll(selectedTags);
                originalLevels.addAll(selectedLevels);
                processItems.add(NO_FILTER);
                processItems.addAll(LogDataManager.queryProcessNames(startTime, endTime));
                // The sentinel sorts first, then checked processes come before unchecked ones.
                // Collections.sort is stable, so ties keep the order the query returned.
                Collections.sort(processItems, (o1, o2) -> {
                    if (o1.equals(NO_FILTER)) {
                        return -1;
                    }
                    if (o2.equals(NO_FILTER)) {
                        return 1;
                    }
                    boolean sel1 = selectedProcesses.contains(o1);
                    boolean sel2 = selectedProcesses.contains(o2);
                    if (sel1 != sel2) {
                        return sel1 ? -1 : 1;
                    }
                    return 0;
                });

                typeItems.add(NO_FILTER);
                // Types are limited to the selected processes and the time range; an empty process
                // list passes no process filter.
                typeItems.addAll(LogDataManager.queryTypes(selectedProcesses, startTime, endTime));

                sortTypes();
                // Copied after sorting, so the type search box filters an already ordered list.
                allTypeItems.addAll(typeItems);

                tagItems.add(NO_FILTER);
                // Tags depend on both the process and the type selections.
                tagItems.addAll(LogDataManager.queryTags(selectedProcesses, selectedTypes, startTime, endTime));
                sortTags();
                allTagItems.addAll(tagItems);
                // Posting to a view runs the refresh on the main thread. The level adapter is not
                // notified because its list never changes.
                keyWordsEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        typeAdapter.notifyDataSetChanged();
                        tagAdapter.notifyDataSetChanged();
                        processAdapter.notifyDataSetChanged();
                        LoadingDialog.dismiss(LogFilterSettingActivity.this);
                    }
                });

            }
        }.start();


    }

    /**
     * Returns true on the first difference found, checking the trimmed keyword, then the four list
     * sizes, then that each selected entry appears in its snapshot. Order is ignored: snapshot [A,
     * B] against selection [B, A] counts as unchanged.
     */
    private boolean hasChanges() {
        String dotStr = keyWordsEdit.getText().toString().trim();
        if (!dotStr.equals(savedKeyWords.trim())) {
            return true;
        }
        if (originalProcesses.size() != selectedProcesses.size()) {
            return true;
        }
        if (originalTypes.size() != selectedTypes.size()) {
            return true;
        }
        if (originalTags.size() != selectedTags.size()) {
            return true;
        }
        if (originalLevels.size() != selectedLevels.size()) {
            return true;
        }
        for (String type : selectedProcesses) {
            if (!originalProcesses.contains(type)) {
                return true;
            }
        }


        for (String type : selectedTypes) {
            if (!originalTypes.contains(type)) {
                return true;
            }
        }
        for (String tag : selectedTags) {
            if (!originalTags.contains(tag)) {
                return true;
            }
        }
        for (Integer level : selectedLevels) {
            if (!originalLevels.contains(level)) {

                return true;
            }
        }
        return false;
    }

    /**
     * Orders tagItems as the sentinel first, then checked tags in case-sensitive order, then
     * unchecked tags ignoring case. With "b" checked, [Zed, a, b, sentinel] becomes [sentinel, b,
     * a, Zed].
     */
    private void sortTags() {

        Collections.sort(tagItems, (t1, t2) -> {
            if (t1.equals(NO_FILTER)) {
                return -1;
            }
            if (t2.equals(NO_FILTER)) {
                return 1;
            }

            if (selectedTags.contains(t1) && selectedTags.contains(t2)) {
                return t1.compareTo(t2);
            } else if (selectedTags.contains(t1)) {
                return -1;
            } else if (selectedTags.contains(t2)) {
                return 1;
            } else {
                return t1.toLowerCase().compareTo(t2.toLowerCase());
            }
        });
    }

    /**
     * Same ordering as sortTags, applied to typeItems with selectedTypes.
     */
    private void sortTypes() {

        Collections.sort(typeItems, (t1, t2) -> {
            if (t1.equals(NO_FILTER)) {
                return -1;
            }
            if (t2.equals(NO_FILTER)) {
                return 1;
            }
            if (selectedTypes.contains(t1) && selectedTypes.contains(t2)) {
                return t1.compareTo(t2);
            } else if (selectedTypes.contains(t1)) {
                return -1;
            } else if (selectedTypes.contains(t2)) {
                return 1;
            } else {
                return t1.toLowerCase().compareTo(t2.toLowerCase());
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Unchanged filters take the default back path, which finishes without result code 1, so
        // the caller can skip reloading.
        if (hasChanges()) {
            if (floatingWindow) {
                // The keyword is stored untrimmed even though hasChanges compared it trimmed.
                // Floating mode saves no process names because it never offers them.
                FilePreference.getInstance().setFloatingFilterKeyWords(keyWordsEdit.getText().toString());
                FilePreference.getInstance().setFloatingFilterLevels(selectedLevels);
                FilePreference.getInstance().setFloatingFilterTypes(selectedTypes);
                FilePreference.getInstance().setFloatingFilterTags(selectedTags);

            } else {
                FilePreference.getInstance().setFilterKeyWords(keyWordsEdit.getText().toString());
                FilePreference.getInstance().setFilterLevels(selectedLevels);
                FilePreference.getInstance().setFilterTypes(selectedTypes);
                FilePreference.getInstance().setFilterTags(selectedTags);
                FilePreference.getInstance().setProcessNames(selectedProcesses);
            }

            // 1 signals to the caller that filters were saved.
            setResult(1);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs after a process change. The type and tag selections are cleared on the main thread
     * before the worker starts, so the tag query sees an empty type list and returns tags across
     * every type of the chosen processes.
     */
    private void refreshTypesAndTags(boolean removeTags) {
        LoadingDialog.showDefault(this);
        selectedTypes.clear();
        selectedTags.clear();
        new Thread() {
            @Override
            public void run() {
                super.run();
                // New lists are built on the worker and swapped into the shown lists only inside
                // the posted runnable, so adapters never see a list half filled.
                List<String> types = new ArrayList<>();
                types.add(NO_FILTER);
                types.addAll(LogDataManager.queryTypes(selectedProcesses, startTime, endTime));
                List<String> tags = new ArrayList<>();
                tags.add(NO_FILTER);
                tags.addAll(LogDataManager.queryTags(selectedProcesses, selectedTypes, startTime, endTime));
                // Clearing the search boxes fires their afterTextChanged, which rebuilds typeItems
                // and tagItems from allTypeItems and allTagItems. Both lists must therefore be
                // refilled before the boxes are cleared.
                typeSearchEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        typeItems.clear();
                        typeItems.addAll(types);
                        sortTypes();
                        allTypeItems.clear();
                        allTypeItems.addAll(typeItems);
                        tagItems.clear();
                        tagItems.addAll(tags);
                        sortTags();
                        allTagItems.clear();
                        allTagItems.addAll(tagItems);
                        // Redraws the process grid so its sentinel row matches the updated
                        // selectedProcesses.
                        processAdapter.notifyDataSetChanged();
                        typeSearchEdit.setText("");
                        typeAdapter.notifyDataSetChanged();
                        searchEdit.setText("");
                        tagAdapter.notifyDataSetChanged();
                        LoadingDialog.dismiss(LogFilterSettingActivity.this);
                    }
                });

            }
        }.start();
    }

    /**
     * Runs after a type change: clears selectedTags, re-queries tags for the current processes and
     * types, and swaps them in on the main thread.
     */
    private void refreshTags(boolean removeTags) {
        LoadingDialog.showDefault(this);
        selectedTags.clear();
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<String> tags = new ArrayList<>();
                tags.add(NO_FILTER);
                tags.addAll(LogDataManager.queryTags(selectedProcesses, selectedTypes, startTime, endTime));
                searchEdit.post(new Runnable() {
                    @Override
                    public void run() {
                        tagItems.clear();
                        tagItems.addAll(tags);
                        sortTags();
                        allTagItems.clear();
                        allTagItems.addAll(tagItems);
                        // Redraws the type grid so its sentinel and checked rows match the updated
                        // selectedTypes.
                        typeAdapter.notifyDataSetChanged();
                        // Clearing the box rebuilds tagItems from the new allTagItems through the
                        // tag TextWatcher.
                        searchEdit.setText("");
                        tagAdapter.notifyDataSetChanged();
                        LoadingDialog.dismiss(LogFilterSettingActivity.this);
                    }
                });
            }
        }.start();
    }


    /**
     * Opens aggregated mode for a result with request code 1. startTime and endTime bound the
     * process, type and tag queries.
     */
    public static void launch(Activity context, String keyWordsStr, long startTime, long endTime) {
        Intent intent = new Intent(context, LogFilterSettingActivity.class);
        intent.putExtra("isFloatingWindow", false);
        intent.putExtra("keyWordsStr", keyWordsStr);

        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivityForResult(intent, 1);
    }

    public static void launchFloatingWindow(Context context) {
        Intent intent = new Intent(context, LogFilterSettingActivity.class);
        intent.putExtra("isFloatingWindow", true);
        // Starting an activity from a non-Activity Context needs FLAG_ACTIVITY_NEW_TASK. No result
        // is requested, so saved filters are only seen through FilePreference.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
