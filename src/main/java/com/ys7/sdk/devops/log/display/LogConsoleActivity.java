/*
 * An Android screen that lists stored log entries page by page, filters them, and lets the user
 * select, delete, export and share them. Filters come either from a SqlCondition passed in the
 * launching intent or from saved FilePreference settings. These are combined with keywords typed
 * into the search box and a start and end time picked through date and time dialogs. Editing the
 * keywords or the time range leads to queryLogs, which resets paging and asks LogDataManager for
 * the first page; pulling at the bottom calls loadMoreLogs, which continues from lastLogId. The
 * list adapter, select-all, delete and share actions all share the selection state held in
 * selectedIds and the visibility of the bottom bar.
 */
package com.ys7.sdk.devops.log.display;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import com.ys7.sdk.devops.util.ReceiverCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.DependencyDownloadActivity;
import com.ys7.sdk.devops.DevOps;
import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.hot.DownloadInfoEnum;
import com.ys7.sdk.devops.log.LogFilterSettingActivity;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.YLog;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.data.SqlCondition;
import com.ys7.sdk.devops.log.data.SqlEngine;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.IYPullToRefresh;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YLoadingLayout;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YPullToRefreshBase;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YPullToRefreshFooter;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YPullToRefreshHeader;
import com.ys7.sdk.devops.log.display.widget.PullToRefresh.YPullToRefreshRecyclerView;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.log.http.HttpLogManager;
import com.ys7.sdk.devops.log.http.XHttpInfo;
import com.ys7.sdk.devops.log.http.mock.HttpEditActivity;
import com.ys7.sdk.devops.log.http.mock.HttpMockActivity;
import com.ys7.sdk.devops.log.http.mock.HttpMockListActivity;
import com.ys7.sdk.devops.util.CacheFileUtil;
import com.ys7.sdk.devops.util.DexUtil;
import com.ys7.sdk.devops.util.FileUtil;
import com.ys7.sdk.devops.util.LoadingDialog;
import com.ys7.sdk.devops.util.TipsDialog;
import com.ys7.sdk.devops.util.xlog.ECDHUtils;
import com.ys7.sdk.devops.widget.CornerLabelView;
import com.ys7.sdk.devops.widget.MemoryEditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * Other code opens it through openLogConsole or through the static filter helpers. Each of these
 * starts it in a new task from the DevOps context, and the helpers attach a prebuilt SqlCondition.
 */
public class LogConsoleActivity extends Activity {
    public static final String FILTER_NONE = "--不过滤--";
    /**
     * Intent extra key under which startWithCondition stores the SqlCondition; onCreate reads it
     * back with getSerializableExtra.
     */
    public static final String EXTRA_PRE_DEFINED_CONDITION = "KEY_PRE_DEFINED_CONDITION";
    /**
     * onBindViewHolder cuts shown text to this many characters. highlightKeywords also cuts to it,
     * and stops looking for matches once they lie this far past the first one.
     */
    public static final int MAX_CONTENT_LENGTH = 500; // 文本最大显示的长度


    /**
     * Indexed by log level, 0 to 6.
     */
    public static int[] DARK_MODE_COLORS = {
            Color.GRAY,
            Color.DKGRAY,
            Color.BLACK,
            Color.MAGENTA,
            Color.RED,
            Color.MAGENTA,
            Color.GRAY
    };
    /**
     * Chosen for the tag line when the system is in night mode, DARK_MODE_COLORS otherwise. The
     * two arrays differ only at index 2, white against black. A level outside 0..6 makes the
     * lookup throw ArrayIndexOutOfBoundsException.
     */
    public static int[] LIGHT_MODE_COLORS = {
            Color.GRAY,
            Color.DKGRAY,
            Color.WHITE,
            Color.MAGENTA,
            Color.RED,
            Color.MAGENTA,
            Color.GRAY
    };

    /**
     * Null when the screen is launched without the extra. When set, onCreate empties every saved
     * filter list, and this condition is passed to each page query and to the select-all id
     * lookup.
     */
    SqlCondition preDefinedCondition;
    /**
     * Registered in onCreate for the INPUT_PRIVATE_KEY_ACTION action and unregistered in
     * onDestroy. Any such broadcast received while the screen lives opens the private key dialog.
     */
    BroadcastReceiver timeReceiver;
    /**
     * Built on the first showPrivateKeyInput call and reused afterwards, so later broadcasts show
     * the same dialog with whatever text the user left in it.
     */
    private Dialog privateKeyDialog;

    private YPullToRefreshRecyclerView refreshLayout;
    private RecyclerView recyclerView;
    private TextView startDateView;
    private TextView startTimeView;
    private TextView endDateView;
    private TextView endTimeView;
    /**
     * Makes the slow-query advice in queryLogs appear at most once per activity instance.
     */
    private boolean slowQueryTipShown;
    private MemoryEditText keywordInput;
    /**
     * These filter lists are read from FilePreference, or set to empty lists when a preset
     * condition exists. They are passed as they are to LogDataManager and folded into queryKey
     * through their toString values.
     */
    private List<String> processNames;
    private List<String> typeNames;
    private List<String> tagNames;
    /**
     * Set to an empty list on both paths of onCreate; queryLogs appends it to keywords after
     * queryKey has been built.
     */
    private List<String> extraKeywords;
    private List<Integer> levels;
    /**
     * Example: a query for keywords [a] starts, then the user types b and a query for [a, b]
     * starts. When the first callback arrives, its snapshot holds "[a]" while the field holds "[a,
     * b]", so its rows are dropped and cannot overwrite the newer page.
     */
    private String queryKey; // 用来做异步查询的，查询结果不丢弃的判断依据

    ImageView moreButton;
    /**
     * Its visibility marks select mode: onBackPressed and hideBottomBar test it, enterSelectMode
     * shows it, and hideBottomBar hides it.
     */
    LinearLayout bottomBar;
    /**
     * Shows the selected count inside the share label. While exportAndShare runs it holds that
     * method's busy text, which onClickShare compares against to refuse a second export.
     */
    TextView shareCountView;
    TextView deleteView;
    /**
     * The rows the adapter shows by position. queryLogs replaces its contents, loadMoreLogs
     * appends to it, and deleteSelected removes selected rows from it.
     */
    List<LogItem> logItems = new LinkedList<>();
    /**
     * Parses the joined date and time labels. The pickers zero-pad month, day, hour and minute to
     * two digits so the labels match this pattern, and times have minute precision.
     */
    private final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Row timestamp format: month/day with seconds and no year.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("MM/dd HH:mm:ss");

    /**
     * Search terms split from the input on commas, after full-width commas are turned into ASCII
     * ones; for example "foo，bar" becomes [foo, bar]. The list is passed to each query and to row
     * highlighting.
     */
    private List<String> keywords = new ArrayList<>(1);
    /**
     * Epoch milliseconds of the query range. initDateTimePickers sets them to local midnight today
     * and the current moment; after that only updateTimeRange changes them.
     */
    private long startTime = 0L;
    private long endTime = 0L;

    /**
     * Rows fetched per query; also part of queryKey.
     */
    private int pageSize = 20;
    /**
     * Long.MAX_VALUE means no page has been loaded. After each page it holds the id of that page's
     * last row, so loadMoreLogs can continue from there.
     */
    private long lastLogId = Long.MAX_VALUE;
    /**
     * Single background thread used only by applyHighlight, so highlight jobs run one at a time in
     * the order they were submitted; onDestroy shuts it down.
     */
    ExecutorService executor = Executors.newSingleThreadExecutor();
    private boolean selectMode = false;
    /**
     * The comparator reverses natural order, so share, export and delete walk ids from largest to
     * smallest; for example {3, 9, 5} iterates 9, 5, 3.
     */
    TreeSet<Long> selectedIds = new TreeSet<>((o1, o2) -> o2.compareTo(o1));
    /**
     * Main-looper handler on which scheduleSearch posts and cancels refreshRunnable to debounce
     * searches.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Runs 500 ms after the most recent scheduleSearch. It stores the current input in the field's
     * history and then puts the refresh layout into its refreshing state.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            Editable text = keywordInput.getText();
            if (text != null) {
                keywordInput.addHistory(text.toString());
            }
            refreshLayout.setRefreshing();
        }
    };
    /**
     * True after select-all has filled selectedIds from the database, so the next press clears the
     * selection; enterSelectMode resets it.
     */
    private boolean selectAllActive = false;

    /**
     * Only two result pairs are acted on: 1/1 reloads every saved filter and queries again, and
     * 2/2 retries the crypto setup. Setting the keyword text also fires the text watcher, so a
     * debounced search follows the immediate queryLogs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            processNames = FilePreference.getInstance().getProcessNames();
            typeNames = FilePreference.getInstance().getFilterTypes();
            tagNames = FilePreference.getInstance().getFilterTags();
            levels = FilePreference.getInstance().getFilterLevels();
            String keyWords = FilePreference.getInstance().getFilterKeyWords();
            keywordInput.setText(keyWords);
            // Puts the cursor after the restored keywords.
            keywordInput.setSelection(keywordInput.getText().length());
            Toast.makeText(this, "过滤条件更新，刷新数据", Toast.LENGTH_SHORT).show();
            queryLogs();
        } else if (requestCode == 2 && resultCode == 2) {
            ensureCryptoProvider();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves select mode; the activity only closes when the bottom bar is already
        // hidden.
        if (bottomBar.getVisibility() == View.VISIBLE) {
            exitSelectMode();
        } else {
            super.onBackPressed();
        }
    }

    public void onClickCancel(View view) {
        exitSelectMode();
    }

    /**
     * Does nothing with an empty selection. Above 1000 ids it asks before deleting: 1001 selected
     * ids show the dialog, while 1000 are deleted at once.
     */
    public void onClickDel(View view) {
        if (selectedIds.size() == 0) {
            return;
        }
        if (selectedIds.size() > 1000) {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteSelected();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setMessage("当前删除数据" + selectedIds.size() + "条，较耗时，确认是否删除？")
                    .show();
        } else {
            deleteSelected();
        }
    }

    public void onClickMore(View view) {
        HttpMockListActivity.launch(this);
    }

    public void onClickSelectAll(View view) {
        // The second press clears the selection and resets the count; rows are rebound so their
        // checkboxes clear.
        if (selectAllActive) {
            // 取消全选
            selectedIds.clear();
            recyclerView.getAdapter().notifyDataSetChanged();
            shareCountView.setText("分享(" + selectedIds.size() + ")");
            selectAllActive = false;
        } else {
            try {
                TipsDialog.showAlways("全选操作说明", "全选操作不仅选中当前页面内所有的日志，而且包含了数据库中满足当前筛选条件下的所有日志。" +
                        "如果数据量过大会导致分享失败，建议做好更严格的筛选条件配置");
                selectAllActive = true;
                selectedIds.clear();
                // Uses the same filters as the page queries but without paging. The selection can
                // therefore hold far more ids than logItems contains, including rows that were
                // never loaded.
                List<Long> ids = LogDataManager.queryIds(preDefinedCondition,
                        processNames, levels, typeNames, tagNames, keywords, startTime, endTime);
                selectedIds.addAll(ids);
                recyclerView.getAdapter().notifyDataSetChanged();
                shareCountView.setText("分享(" + selectedIds.size() + ")");
            } catch (Throwable e) {
                YLog.error("YLOG", LogConsoleActivity.class.getSimpleName(), e);
            }
        }
    }

    /**
     * Up to 500 ids, each line is read by id on the main thread and handed to showShareDialog as
     * one string. Above 500, confirming starts exportAndShare, which writes a file on a worker
     * thread. For example, 500 ids are shared inline and 501 ask first.
     */
    public void onClickShare(View view) {
        if (selectedIds.size() == 0) {
            return;
        }
        // Refuses while an export started by exportAndShare is still writing.
        if (shareCountView.getText().toString().equals("导出中...")) {
            return;
        }
        if (selectedIds.size() > 500) {
            new AlertDialog.Builder(LogConsoleActivity.this)
                    .setTitle("提示")
                    .setPositiveButton("分享", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exportAndShare();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            })
                    .setMessage("当前分享数据" + selectedIds.size() + "条，导出文件较大，仅支持本地文件导出！（大文件本地分享可能会失败）")
                    .show();
        } else {
            StringBuilder builder = new StringBuilder();
            // Iterates in descending id order, so the text lists the largest id first.
            for (Long id : selectedIds) {
                DbLogItem logItem = LogDataManager.getLogById(id);
                builder.append(logItem.toLogLine());
            }
            showShareDialog(builder.toString());
        }
    }

    public void onClickTypeFilter(View view) {
        // Passes the current keyword text and time range to the filter settings screen.
        LogFilterSettingActivity.launch(this, keywordInput.getText().toString(), startTime, endTime);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mdp_activity_log_console);
        // Views are set up before the filters are read. initDateTimePickers fills startTime and
        // endTime, and keywordInput must exist before its text is read below.
        initRecyclerView();
        initKeywordInput();
        initDateTimePickers();
        moreButton = findViewById(R.id.btnMore);
        bottomBar = findViewById(R.id.view_bottom);
        shareCountView = findViewById(R.id.tvShareCount);
        deleteView = findViewById(R.id.tvDelete);
        // 获取前置过滤条件
        preDefinedCondition = (SqlCondition) getIntent().getSerializableExtra(EXTRA_PRE_DEFINED_CONDITION);
        if (preDefinedCondition == null) {
            // 初始化过滤条件
            processNames = FilePreference.getInstance().getProcessNames();
            typeNames = FilePreference.getInstance().getFilterTypes();
            tagNames = FilePreference.getInstance().getFilterTags();
            extraKeywords = Collections.emptyList();
            String keyWords = FilePreference.getInstance().getFilterKeyWords();
            if (!TextUtils.isEmpty(keyWords)) {
                keywords.addAll(Arrays.asList(keywordInput.getText().toString().replace("，", ",").split(",")));
                keywordInput.setText(keyWords);
            }
            levels = FilePreference.getInstance().getFilterLevels();
            // Shows the restored filters when any of these four lists is non-empty; keywords alone
            // do not trigger the tip.
            if (!processNames.isEmpty() || !typeNames.isEmpty()
                    || !tagNames.isEmpty() || !levels.isEmpty()) {
                TipsDialog.showAlways("过滤条件提示", "请注意当前页面包含上次使用过程中配置的过滤条件:" + buildFilterSummary());
            }
        } else {
            TipsDialog.showAlways("过滤条件提示", "请注意当前页面包含预置的过滤条件:" + preDefinedCondition);
            // With a preset condition, all saved filters are replaced by empty lists. Only the
            // condition, the keywords and the time range then narrow the query.
            extraKeywords = Collections.emptyList();
            tagNames = Collections.emptyList();
            typeNames = Collections.emptyList();
            processNames = Collections.emptyList();
            levels = Collections.emptyList();
        }

        // With decryption disabled, logs load straight away. Otherwise ensureCryptoProvider loads
        // them once a BouncyCastle provider is registered, or opens the dependency download
        // screen.
        if (DevOps.getConfig().isDecryptDisabled()) {
            loadInitialLogs();
        } else {
            ensureCryptoProvider();
        }
        // Lets other code ask this screen, through a broadcast, to prompt for the xlog private
        // key.
        timeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("INPUT_PRIVATE_KEY_ACTION")) {
                    showPrivateKeyInput();
                }
            }
        };
        ReceiverCompat.registerNotExported(this, timeReceiver, new IntentFilter("INPUT_PRIVATE_KEY_ACTION"));
        // Both tips go through TipsDialog.showOnce, unlike the showAlways tips above.
        TipsDialog.showOnce("页面提示", "长按日志可进入选中模式，在选中模式下可进行批量分享操作。");
        TipsDialog.showOnce("页面提示", "请注意当前页面包含预置的时间过滤条件，过滤条件为当天产生的日志");
    }


    @Override
    protected void onDestroy() {
        // Stops the import thread that loadInitialLogs starts. shutdown lets highlight jobs
        // already queued finish but refuses new ones.
        LogDataManager.stopImportThread();
        unregisterReceiver(timeReceiver);
        super.onDestroy();
        executor.shutdown();
    }

    private void updateTimeRange() {
        String startDate = startDateView.getText().toString();
        // These local strings shadow the long fields of the same names, which is why the parsed
        // values are assigned through this.
        String startTime = startTimeView.getText().toString();
        String startDateTime = startDate + " " + startTime;
        String endDate = endDateView.getText().toString();
        String endTime = endTimeView.getText().toString();
        String endDateTime = endDate + " " + endTime;
        try {
            this.startTime = dateTimeFormat.parse(startDateTime).getTime();
            this.endTime = dateTimeFormat.parse(endDateTime).getTime();
            // An equal start and end is accepted. When start is after end, the warning shows but
            // the fields keep the new values, so the next valid change queries with them.
            if (this.startTime > this.endTime) {
                TipsDialog.showAlways("注意⚠️", "开始时间不能大于结束时间");
            } else {
                queryLogs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openLogConsole() {
        // The DevOps context may not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        Intent choose = new Intent(DevOps.getContext(), LogConsoleActivity.class);
        choose.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        DevOps.getContext().startActivity(choose);
    }

    /**
     * 按标签筛选日志
     */
    public static void filterByTag(String... tagArray) {
        // Empty arrays for the other two groups leave tags as the only condition.
        queryWithFilters(tagArray, new String[0], new String[0]);
    }

    /**
     * 筛选日志类型
     */
    public static void filterByType(String... typeArray) {
        queryWithFilters(new String[0], typeArray, new String[0]);
    }

    /**
     * 筛选内容
     */
    public static void filterByContent(String... keywordArray) {
        // queryWithFilters prefixes elements in place, so an array passed explicitly instead of as
        // separate arguments comes back changed.
        queryWithFilters(new String[0], new String[0], keywordArray);
    }

    /**
     * 筛选任意匹配的日志
     */
    public static void queryAll(String... keywordArray) {
        // 每组条件使用独立的数组，避免前缀被重复添加
        String[] tagArray = keywordArray == null ? null : keywordArray.clone();
        String[] typeArray = keywordArray == null ? null : keywordArray.clone();
        // keywordArray is passed without a copy, so its own elements gain the content: prefix. For
        // example, queryAll("net") builds tag=net, type=net and content:net.
        queryWithFilters(tagArray, typeArray, keywordArray);
    }

    /**
     * Null groups become empty arrays, and each element is prefixed in place, for example "net" in
     * the tag group becomes "tag=net". The groups reach buildCondition in type, tag, keyword
     * order, unlike this method's tag, type, keyword parameters.
     */
    public static void queryWithFilters(String[] tagArray, String[] typeArray, String[] keywordArray) {
        if (tagArray == null) {
            tagArray = new String[0];
        }
        if (typeArray == null) {
            typeArray = new String[0];
        }
        if (keywordArray == null) {
            keywordArray = new String[0];
        }
        for (int i = 0; i < typeArray.length; i++) {
            typeArray[i] = "type=" + typeArray[i];
        }
        for (int i = 0; i < tagArray.length; i++) {
            tagArray[i] = "tag=" + tagArray[i];
        }
        for (int i = 0; i < keywordArray.length; i++) {
            keywordArray[i] = "content:" + keywordArray[i];
        }
        SqlCondition condition = SqlEngine.buildCondition(typeArray, tagArray, keywordArray);
        startWithCondition(condition);
    }

    public static void startWithCondition(SqlCondition condition) {
        Intent choose = new Intent(DevOps.getContext(), LogConsoleActivity.class);
        choose.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // onCreate reads the condition back from this extra and then ignores the saved filter
        // lists.
        choose.putExtra(EXTRA_PRE_DEFINED_CONDITION, condition);
        DevOps.getContext().startActivity(choose);
    }

    private void exportAndShare() {
        // Setting this text first marks the export as running, and onClickShare checks for it; the
        // success path leaves select mode and the failure path restores the count.
        shareCountView.setText("导出中...");
        LoadingDialog.showDefault(LogConsoleActivity.this);
        // The file name is chosen on the main thread. The file is created and written on the
        // worker thread below, one line per selected id in descending id order.
        File temp = createExportFile();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    FileUtil.createFile(temp);
                    try (OutputStream outputStream = new FileOutputStream(temp)) {
                        for (Long id : selectedIds) {
                            DbLogItem dbLogItem = LogDataManager.getLogById(id);
                            // getBytes with no argument encodes with the platform default charset.
                            outputStream.write(dbLogItem.toLogLine().getBytes());
                        }
                        outputStream.flush();
                    }
                    File result = temp;
                    // The limit is 20 * 1024 * 1024 = 20971520 bytes, and only a larger file is
                    // zipped, so a file of exactly that size stays plain text. If zipping fails,
                    // the text file is shared instead.
                    if (temp.length() > 20 * 1024 * 1024L) {
                        // 超过20M时压缩文件
                        String zipFilePath = temp.getParentFile().getPath()
                                + "/" + temp.getName().replace(".txt", ".zip");
                        boolean zipSuc = FileUtil.zipFile(temp.getPath(), zipFilePath);
                        if (zipSuc) {
                            result = new File(zipFilePath);
                        }
                    }
                    File finalResult = result;
                    // Posting through a view runs the runnable on the main thread, which the
                    // dialog, the selection reset and startActivity need.
                    shareCountView.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss(LogConsoleActivity.this);
                            // Leaving select mode clears selectedIds, which is safe here because
                            // the file has already been written.
                            exitSelectMode();
                            shareFile(finalResult);
                        }
                    });
                } catch (Exception e) {
                    YLog.error("YLOG", LogConsoleActivity.class.getSimpleName(), e);
                    shareCountView.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss(LogConsoleActivity.this);
                            Toast.makeText(LogConsoleActivity.this, "导出失败", Toast.LENGTH_SHORT).show();
                            shareCountView.setText("分享(" + selectedIds.size() + ")");
                        }
                    });
                }
            }
        }.start();
    }


    /**
     * Adds a new line for each non-empty list, holding a label and the items joined by commas;
     * setLength drops the trailing comma. For example, tags [net, db] add a newline, the tag
     * label, then "net,db". Keywords and the time range are not included.
     */
    private String buildFilterSummary() {
        StringBuilder builder = new StringBuilder();
        if (!processNames.isEmpty()) {
            builder.append("\n进程:");
            for (String s : processNames) {
                builder.append(s).append(",");
            }
            builder.setLength(builder.length() - 1);
        }
        if (!tagNames.isEmpty()) {
            builder.append("\n标签:");
            for (String s : tagNames) {
                builder.append(s).append(",");
            }
            builder.setLength(builder.length() - 1);
        }
        if (!typeNames.isEmpty()) {
            builder.append("\n类型:");
            for (String s : typeNames) {
                builder.append(s).append(",");
            }
            builder.setLength(builder.length() - 1);
        }
        if (!levels.isEmpty()) {
            builder.append("\n级别:");
            for (Integer i : levels) {
                builder.append(i).append(",");
            }
            builder.setLength(builder.length() - 1);
        }
        return builder.toString();
    }

    private File createExportFile() {

        // The millisecond timestamp in the name, such as MDP-yyyyMMdd-HHmmss-SSS.txt, keeps
        // exports made in quick succession apart. The file itself is created later by the caller's
        // writing code.
        String filePath = "MDP-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS")
                .format(System.currentTimeMillis()) + ".txt";
        return new File(getExternalCacheDir() + "/external-cache-ylog/" + filePath);
    }

    private void exitSelectMode() {
        // A delay of zero rebinds the rows at once so the checkboxes disappear.
        hideBottomBar(0L);
    }

    private void initRecyclerView() {
        refreshLayout = findViewById(R.id.pullToRefreshRecyclerView);
        refreshLayout.setLoadingLayoutCreator(new YPullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public YLoadingLayout createLoadingLayout(Context context, boolean headerOrFooter, YPullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new YPullToRefreshHeader(LogConsoleActivity.this);
                } else {
                    return new YPullToRefreshFooter(LogConsoleActivity.this);
                }
            }
        });
        // Both ends can be pulled: the header reloads the first page through queryLogs, and the
        // footer appends the next page through loadMoreLogs.
        refreshLayout.setMode(IYPullToRefresh.Mode.BOTH);
        refreshLayout.setOnRefreshListener(new IYPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(YPullToRefreshBase<RecyclerView> refreshView, boolean headerOrFooter) {
                if (headerOrFooter) {
                    queryLogs();
                } else {
                    loadMoreLogs();
                }
            }
        });
        recyclerView = refreshLayout.getRefreshableView();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter() {

            // In select mode a long press is consumed without effect. Otherwise the row is read by
            // the id kept in the view tag; HTTP rows open the option menu, and any other row
            // starts select mode with that row checked.
            private View.OnLongClickListener longClickListener = v -> {
                // 如果已经进入多选模式
                if (selectMode) {
                    return true;
                }
                Long id = (Long) v.getTag();
                final DbLogItem logItem = LogDataManager.getLogById(id);
                // MOCK 和 http编辑重发
                if ("HTTP".equals(logItem.type)) {
                    showItemMenu(v, logItem);
                    return true;
                }
                // 其他日志：进入选中模式进行操作
                startSelect(id);
                return true;
            }; // 长按 - 选中视图


            @Override
            public int getItemCount() {
                return logItems.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                View itemView = holder.itemView;
                // Position indexes logItems directly, so any change to that list must be followed
                // by an adapter notification.
                final LogItem item = logItems.get(position);
                String time = timeFormat.format(item.getTimestamp());
                // The click listener, the long-click listener and showItemMenu read the log id
                // back from this tag.
                itemView.setTag(item.getId()); // 点击 - 展开
                ((TextView) itemView.findViewById(R.id.tvTime)).setText(time);
                final TextView tvTag = itemView.findViewById(R.id.tvTag);
                final CheckBox checkBox = itemView.findViewById(R.id.checkbox);
                // Listeners are replaced on every bind because views are recycled; each closure
                // captures this bind's item and checkbox.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectMode) {
                            checkBox.setChecked(!checkBox.isChecked());
                        } else {
                            LogDetailActivity.openLogId((Long) v.getTag());
                        }
                    }
                });
                // The listener is attached before the state is restored below, so restoring also
                // calls addToSelection or removeFromSelection. Both update the label only when the
                // set actually changes, so a restore that matches selectedIds changes nothing.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            addToSelection(item.getId());
                        } else {
                            removeFromSelection(item.getId());
                        }
                    }
                });
                if (selectedIds.contains(item.getId())) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                if (selectMode) {
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    checkBox.setVisibility(View.GONE);
                }

                // Empty type or tag is shown as a placeholder so the tag line always has three
                // parts.
                String type = TextUtils.isEmpty(item.getType()) ? "NoType" : item.getType();
                String tag = TextUtils.isEmpty(item.getTag()) ? "NoTag" : item.getTag();
                tvTag.setText(item.getLabel() + "-" + type + "-" + tag);
                TextView tvContent = itemView.findViewById(R.id.tvContent);
                CornerLabelView tvMock = itemView.findViewById(R.id.tv_mock);
                boolean isMockHttp = false;
                String text;
                // HTTP rows show their summary, and a corner label marks mocked requests; other
                // rows show their full content.
                if (item instanceof HttpLogItem) {
                    text = item.getSummary(); // 显示缩略内容
                    XHttpInfo httpInfo = ((HttpLogItem) item).getXHttpInfo();
                    isMockHttp = httpInfo != null && httpInfo.isMock;
                } else {
                    text = item.getContent();
                }
                if (isMockHttp) {
                    tvMock.setVisibility(View.VISIBLE);
                } else {
                    tvMock.setVisibility(View.GONE);
                }
                // The untruncated text stays in the tag so highlighting can search past the cut.
                // For example, an 800-character entry shows 500 characters now, while the tag
                // keeps all 800.
                tvContent.setTag(text);
                if (text.length() > MAX_CONTENT_LENGTH) {
                    text = text.substring(0, MAX_CONTENT_LENGTH);
                }
                tvContent.setText(text, TextView.BufferType.NORMAL);
                // Replaces the plain text later from the executor thread with the highlighted
                // version.
                applyHighlight(tvContent, keywords);
                // In night mode the tag uses LIGHT_MODE_COLORS, otherwise DARK_MODE_COLORS,
                // indexed by the item's level.
                int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                boolean nightMode = uiMode == Configuration.UI_MODE_NIGHT_YES ? true : false;
                tvTag.setTextColor(nightMode ? LIGHT_MODE_COLORS[item.getLevel()] : DARK_MODE_COLORS[item.getLevel()]);
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(LogConsoleActivity.this)
                        .inflate(R.layout.mdp_list_log, parent, false);
                // One long-click listener serves every row, because it reads the id from the view
                // tag at the moment of the press.
                view.setOnLongClickListener(longClickListener);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            /**
             * 显示选项菜单：选择、Http编辑&重发、Http MOCK
             */
            private void showItemMenu(View view, DbLogItem logItem) {
                final String[] options = new String[]{"选择", "Http编辑&重发", "Http MOCK"}; // 添加选项
                new AlertDialog.Builder(view.getContext())
                        .setItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Option indexes follow the order of the options array.
                                if (which == 0) {  // 选择-选中模式
                                    Long id = (Long) view.getTag();
                                    startSelect(id);
                                } else if (which == 1) {  // http编辑重发
                                    // The cast relies on the factory building an HttpLogItem for
                                    // rows of type HTTP, the only rows the long-click listener
                                    // sends to this menu.
                                    HttpLogItem httpLogItem = (HttpLogItem) LogItemFactory.fromDbLogItem(logItem);
                                    HttpEditActivity.start(view.getContext(), httpLogItem.getXHttpInfo());
                                } else if (which == 2) {  // Http MOCK
                                    HttpLogItem httpLogItem = (HttpLogItem) LogItemFactory.fromDbLogItem(logItem);
                                    HttpMockActivity.start(view.getContext(), httpLogItem.getXHttpInfo());
                                }
                            }
                        })
                        .show();
            }

            private void startSelect(Long id) {
                // selectMode is set before the rebind so checkboxes become visible;
                // enterSelectMode clears any earlier selection before this id is added.
                selectMode = true;
                enterSelectMode();
                addToSelection(id);
                notifyDataSetChanged();
            }

            private void showBlacklistDialog(View view, String url) {
                new AlertDialog.Builder(view.getContext())
                        .setTitle("提示")
                        .setMessage(url + "\r\n是否要将此URL加入到黑名单？")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HttpLogManager.getInstance().addBlacklistUrl(url);
                            }
                        })
                        .show();
            }
        });
    }

    private void initKeywordInput() {
        keywordInput = findViewById(R.id.etKeyWords);
        // History for the input is stored under this class's simple name.
        keywordInput.setKey(LogConsoleActivity.class.getSimpleName());
        keywordInput.setOnFocusChangeListener((v, hasFocus) ->
                TipsDialog.showOnce("搜索建议", "搜索支持关键字且(%)或(,)关系匹配。分别使用对应的符号进行分割。" +
                        "需要注意且(%)匹配有顺序要求，或(,)没有顺序要求"));
        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The list is rebuilt on every edit and a debounced search is scheduled. For
                // example, "a,b，c" gives [a, b, c], "a," gives [a] because split drops trailing
                // empty strings, and ",a" gives ["", a], whose empty entry highlighting skips.
                if (s.length() == 0) {
                    keywords.clear();
                } else {
                    keywords.clear();
                    keywords.addAll(Arrays.asList(keywordInput.getText().toString().replace("，", ",").split(",")));
                }
                scheduleSearch();
            }
        });
        keywordInput.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        keywordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's search action goes through the same 500 ms debounce instead of
                // querying at once.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    scheduleSearch();
                    return true; // 已处理事件
                }
                return false; // 未处理事件，继续执行其它默认行为
            }
        });
    }

    private void initDateTimePickers() {
        startDateView = findViewById(R.id.btn_start_date);
        startTimeView = findViewById(R.id.btn_start_time);
        endDateView = findViewById(R.id.btn_end_date);
        endTimeView = findViewById(R.id.btn_end_time);
        Date now = new Date();
        // Splitting on the single space of the yyyy-MM-dd HH:mm output gives the date and the
        // time.
        String[] nowDateTime = dateTimeFormat.format(now).split(" ");
        startDateView.setText(nowDateTime[0]);
        endDateView.setText(nowDateTime[0]);
        startTimeView.setText("00:00");
        endTimeView.setText(nowDateTime[1]);
        try {
            startTime = dateTimeFormat.parse(nowDateTime[0] + " " + "00:00").getTime();
            // endTime keeps the exact current millisecond, while its label shows only hours and
            // minutes; startTime is midnight at minute precision.
            endTime = now.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartDatePicker();
            }
        });
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndDatePicker();
            }
        });
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStartTimePicker();
            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndTimePicker();
            }
        });
    }

    private void loadInitialLogs() {
        // The search and the import thread start only once LogDataManager runs this callback from
        // runAfterFlush.
        LogDataManager.runAfterFlush(() -> {
            scheduleSearch();
            LogDataManager.startImportThread();
        });
    }

    private void scheduleSearch() {
        // Ends any refresh in progress, then restarts the 500 ms timer. For example, keystrokes at
        // 0, 200 and 400 ms produce one search at about 900 ms.
        refreshLayout.onRefreshComplete();
        mainHandler.removeCallbacks(refreshRunnable);
        mainHandler.postDelayed(refreshRunnable, 500L);
    }

    private void queryLogs() {
        // Resets paging and leaves select mode before asking for the first page again.
        lastLogId = Long.MAX_VALUE;
        exitSelectMode();
        queryKey = processNames.toString() + levels.toString() + typeNames.toString()
                + tagNames.toString() + keywords.toString() + startTime + endTime + pageSize;
        // extraKeywords is only ever set to an empty list in onCreate, so this adds nothing to
        // keywords.
        keywords.addAll(extraKeywords);
        final long queryStart = System.currentTimeMillis();
        LogDataManager.queryLogsAsync(preDefinedCondition,
                processNames, levels, typeNames, tagNames, keywords, startTime, endTime,
                lastLogId, pageSize, new LogDataManager.Callback<List<DbLogItem>>() {
                    // The snapshot is taken when the callback object is created, that is, when the
                    // query starts.
                    String queryKeySnapshot = queryKey;

                    @Override
                    public void onResult(List<DbLogItem> dbLogItems) {
                        if (!queryKeySnapshot.equals(queryKey)) {
                            return; // 本次查询已经不复存在了
                        }
                        logItems.clear();
                        for (DbLogItem dbLogItem : dbLogItems) {
                            LogItem logItem = LogItemFactory.fromDbLogItem(dbLogItem);
                            logItems.add(logItem);
                        }
                        if (logItems.size() > 0) {
                            // An empty result leaves lastLogId at Long.MAX_VALUE.
                            lastLogId = logItems.get(logItems.size() - 1).getId();
                        }
                        recyclerView.getAdapter().notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                        refreshLayout.onRefreshComplete();
                        // Measures the whole round trip from request to callback; a query slower
                        // than 2000 ms shows the advice once.
                        if (!slowQueryTipShown && System.currentTimeMillis() - queryStart > 2000L) {
                            slowQueryTipShown = true;
                            TipsDialog.showAlways("查询速度优化建议",
                                    "1.增加时间、类型、标签、级别等限定条件；" +
                                            "2.MDP插件面板中点击删除较早的历史日志数据");
                        }
                        if (dbLogItems.isEmpty()) {
                            TipsDialog.showAlways("未检索到相关日志", "注意当前的时间、类型、标签、级别、进程、关键字等过滤条件是否符合预期:"
                                    + buildFilterSummary());
                        }
                    }
                });
    }

    private void showStartDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens at the date of the current startTime.
        calendar.setTime(new Date(this.startTime));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are 0-based, so one is added and both parts are zero-padded.
                // For example, month index 2 and day 5 give "-03-05", which matches
                // dateTimeFormat.
                String time = year + "-"
                        + (month + 1 < 10 ? "0" + (month + 1) : "" + (month + 1)) + "-"
                        + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
                startDateView.setText(time);
                updateTimeRange();
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    private void showStartTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(this.startTime));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // The 24-hour picker's values are zero-padded, so 9 and 5 become "09:05".
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hours = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String minutes = minute < 10 ? "0" + minute : "" + minute;
                startTimeView.setText(hours + ":" + minutes);
                updateTimeRange();
            }
        }, hour, minute, true);
        timePickerDialog.show();
    }

    private void showEndDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // Opens at the date of the current endTime and writes to the end date label.
        calendar.setTime(new Date(this.endTime));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                String time = year + "-"
                        + (month + 1 < 10 ? "0" + (month + 1) : "" + (month + 1)) + "-"
                        + (dayOfMonth < 10 ? "0" + dayOfMonth : "" + dayOfMonth);
                endDateView.setText(time);
                updateTimeRange();
            }
        }, year, month, day);
        datePickerDialog.show();
    }

    private void showEndTimePicker() {
        Calendar calendar = Calendar.getInstance();
        // Same padding as the start time picker, written to the end time label.
        calendar.setTime(new Date(this.endTime));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hours = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                String minutes = minute < 10 ? "0" + minute : "" + minute;
                endTimeView.setText(hours + ":" + minutes);
                updateTimeRange();
            }
        }, hour, minute, true);
        timePickerDialog.show();
    }

    private void loadMoreLogs() {
        // Uses the same filters and lastLogId as the last page and appends the results. An empty
        // page shows a "no more data" toast and leaves lastLogId unchanged.
        LogDataManager.queryLogsAsync(preDefinedCondition,
                processNames, levels, typeNames, tagNames, keywords, startTime, endTime,
                lastLogId, pageSize, new LogDataManager.Callback<List<DbLogItem>>() {
                    @Override
                    public void onResult(List<DbLogItem> dbLogItems) {
                        if (dbLogItems.size() > 0) {
                            for (DbLogItem dbLogItem : dbLogItems) {
                                LogItem logItem = LogItemFactory.fromDbLogItem(dbLogItem);
                                logItems.add(logItem);
                            }
                            // The next page continues from the last row's pid field.
                            lastLogId = dbLogItems.get(dbLogItems.size() - 1).pid;
                            recyclerView.getAdapter().notifyDataSetChanged();
                        } else {
                            Toast.makeText(LogConsoleActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
                        }
                        refreshLayout.onRefreshComplete();
                    }
                });
    }

    private void enterSelectMode() {
        // 清空之前选中项
        selectedIds.clear();
        shareCountView.setText("分享(" + selectedIds.size() + ")");
        selectAllActive = false;
        deleteView.setText("删除");
        bottomBar.setVisibility(View.VISIBLE);
    }

    private void showPrivateKeyInput() {
        // The dialog starts with the key saved under "xlog_priv_key". Saving writes it back with
        // commit, which writes synchronously, and then retries the crypto setup. A broadcast that
        // arrives while the dialog is open is ignored.
        if (privateKeyDialog == null) {
            final EditText input = new EditText(this);
            String privateKey = FilePreference.getInstance().getPreferences().getString("xlog_priv_key", "");
            input.setText(privateKey);
            privateKeyDialog = new AlertDialog.Builder(this)
                    .setTitle("输入xlog私钥")
                    .setView(input)
                    .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FilePreference.getInstance().getPreferences().edit().putString("xlog_priv_key", input.getText().toString()).commit();
                            ensureCryptoProvider();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .create();
        }
        if (privateKeyDialog.isShowing()) {
            return;
        }
        privateKeyDialog.show();
        TipsDialog.showAlways("提示", "存在加密文件，需要输入私钥才能解析");
    }


    private void deleteSelected() {
        // Runs in two passes. On the main thread, each loaded row that is selected is deleted, its
        // adapter position is notified, and its id leaves selectedIds. Only ids with no loaded
        // row, such as those added by select-all, remain for the worker thread. For example, a
        // select-all of 1200 ids with 20 rows loaded deletes 20 here and 1180 on the worker.
        deleteView.setText("删除中...");
        Iterator<LogItem> iterator = logItems.iterator();
        while (iterator.hasNext()) {
            LogItem next = iterator.next();
            if (selectedIds.contains(next.getId())) {
                LogDataManager.getInstance().deleteById(next.getId());
                // The index is taken before iterator.remove, so it is the position the adapter
                // still shows.
                int i = logItems.indexOf(next);
                if (i > -1) {
                    recyclerView.getAdapter().notifyItemRemoved(i);
                }
                iterator.remove();
                selectedIds.remove(next.getId());
            }
        }
        LoadingDialog.showDefault(LogConsoleActivity.this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    for (Long id : selectedIds) {
                        LogDataManager.getInstance().deleteById(id);
                    }
                    deleteView.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss(LogConsoleActivity.this);
                            Toast.makeText(LogConsoleActivity.this, "已删除", Toast.LENGTH_SHORT).show();
                            deleteView.setText("删除");
                            // hideBottomBar clears selectedIds now and delays the full rebind by
                            // 400 ms.
                            hideBottomBar(400L);
                        }
                    });
                } catch (Throwable e) {
                    YLog.error("YLOG", LogConsoleActivity.class.getSimpleName(), e);
                    deleteView.post(new Runnable() {
                        @Override
                        public void run() {
                            LoadingDialog.dismiss(LogConsoleActivity.this);
                            Toast.makeText(LogConsoleActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            deleteView.setText("删除");
                            // After a failure the ids not yet deleted stay selected and the label
                            // shows how many remain.
                            shareCountView.setText("分享(" + selectedIds.size() + ")");
                        }
                    });
                }
            }
        }.start();
    }


    private void ensureCryptoProvider() {
        // Has three outcomes. With a provider available, it registers it and loads logs. With a
        // downloaded dependency, it loads that dex and retries. With no dependency, or if loading
        // it throws, it deletes the file and opens the download screen.
        try {
            // 引用类以检测 BouncyCastle 是否可用
            Class<BouncyCastleProvider> cls = BouncyCastleProvider.class;
            ECDHUtils.registerBouncyCastle();
            loadInitialLogs();
        } catch (Throwable e) {
            if (DownloadInfoEnum.BCPROV.isDownloaded()) {
                try {
                    DexUtil.loadDex(this, DownloadInfoEnum.BCPROV.getDependencyFile());
                    ECDHUtils.registerBouncyCastle();
                    loadInitialLogs();
                } catch (Throwable t) {
                    DownloadInfoEnum.BCPROV.getDependencyFile().delete();
                    DependencyDownloadActivity.start(this, DownloadInfoEnum.BCPROV);
                }
            } else {
                DependencyDownloadActivity.start(this, DownloadInfoEnum.BCPROV);
            }
        }
    }

    private void applyHighlight(TextView textView, List<String> keywords) {
        // Copies the keywords so later edits on the main thread cannot change the list while the
        // job reads it. The full text comes from the view tag, and the result is set back on the
        // main thread.
        final List<String> keywordSnapshot = new ArrayList<>(keywords);
        executor.execute(() -> {
            CharSequence s = highlightKeywords(textView.getTag().toString(), keywordSnapshot);
            textView.post(() -> textView.setText(s));
        });
    }

    private void removeFromSelection(Long id) {
        if (selectedIds.remove(id)) {
            shareCountView.setText("分享(" + selectedIds.size() + ")");
        }
    }

    private File writeShareFile(String content) {
        // A new timestamped export file is used for each share.
        File tempFile = createExportFile();
        CacheFileUtil.writeString(content, tempFile);
        return tempFile;
    }

    private static CharSequence highlightKeywords(String content, List<String> keywords) {
        // Matching ignores case and colours every match red, searching again just after each
        // match. Searching stops once the next match lies more than MAX_CONTENT_LENGTH past the
        // first. With no keywords, the text is only cut to MAX_CONTENT_LENGTH.
        if (!keywords.isEmpty()) {
            SpannableStringBuilder builder = new SpannableStringBuilder(content);
            boolean changed = false;
            int firstMatchIndex = Integer.MAX_VALUE;
            for (String keyword : keywords) {
                if (TextUtils.isEmpty(keyword)) {
                    continue;
                }
                int i = content.toLowerCase().indexOf(keyword.toLowerCase());
                while (i > -1) {
                    changed = true;
                    if (firstMatchIndex > i) {
                        firstMatchIndex = i;
                    }
                    builder.setSpan(new ForegroundColorSpan(Color.RED), i, i + keyword.length(),
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    i = content.toLowerCase().indexOf(keyword.toLowerCase(), i + keyword.length());
                    // This stop compares against the earliest match found so far across all
                    // keywords.
                    if (i > firstMatchIndex + MAX_CONTENT_LENGTH) {
                        // 只检索到首个匹配之后最大显示长度的范围内
                        break;
                    }
                }
            }
            if (changed) {
                // Example: if the first match is at 300, the method recurses on six dots plus the
                // text from 250. There that match sits at 56, which is within 100, so the
                // recursion ends after one step and the match appears near the start of the row.
                if (firstMatchIndex > 100) { // 大于此长度时从首个匹配处往前取50个字符作为摘要
                    firstMatchIndex -= 50;
                    return highlightKeywords("......" + content.substring(firstMatchIndex), keywords);
                } else {
                    if (builder.length() > MAX_CONTENT_LENGTH) {
                        // subSequence on a SpannableStringBuilder keeps the colour spans inside
                        // the cut.
                        return builder.subSequence(0, MAX_CONTENT_LENGTH);
                    }
                    return builder;
                }
            }
        } else {
            if (content.length() > MAX_CONTENT_LENGTH) {
                content = content.substring(0, MAX_CONTENT_LENGTH);
            }
        }
        return content;
    }


    private void addToSelection(Long id) {
        // add returns false for an id that is already selected, so the label is only rewritten
        // when the count actually changes.
        if (selectedIds.add(id)) {
            shareCountView.setText("分享(" + selectedIds.size() + ")");
        }
    }

    private void hideBottomBar(long delay) {
        // Does nothing when the bar is already hidden, and leaves selectedIds as they are.
        // Otherwise it clears the selection and rebinds the rows now or after the given delay.
        if (bottomBar.getVisibility() == View.VISIBLE) {
            selectMode = false;
            bottomBar.setVisibility(View.GONE);
            selectedIds.clear();
            if (delay == 0) {
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                bottomBar.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }, delay);
            }
        }
    }

    public void showShareDialog(String content) {
        final String[] options = new String[]{"txt文本类型分享", "txt文本类型二维码查看"}; // 添加选项
        new AlertDialog.Builder(this).setTitle("选择数据查看模式").setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Both choices write the text to a new export file and leave select mode; the
                // first shares the file and the second opens QcImageActivity with it.
                if (which == 0) { // 分享文本文件
                    File tempFile = writeShareFile(content);
                    shareFile(tempFile);
                    exitSelectMode();
                } else { // 二维码查看
                    File tempFile = writeShareFile(content);
                    QcImageActivity.start(LogConsoleActivity.this, tempFile);
                    exitSelectMode();
                }
            }
        }).show();
    }

    private void shareFile(File tempFile) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type is guessed from the file extension, so .txt and .zip exports are announced
        // differently.
        intent.setType(URLConnection.guessContentTypeFromName(tempFile.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, FileUtil.getFileUri(this, tempFile));
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享日志文件");
        Intent chooserIntent = Intent.createChooser(intent, "日志文件");
        // NEW_TASK on the chooser lets it start as a separate task from this screen.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(chooserIntent);
    }
}
