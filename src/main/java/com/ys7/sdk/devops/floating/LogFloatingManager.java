/*
 * Singleton floating window that shows recent log entries in a RecyclerView. While the window is
 * on screen, it is registered as a LogDispatcher callback; when dismissed, it is removed. Each
 * incoming DbLogItem is checked by isFiltered against the filter settings in FilePreference,
 * converted by LogItemFactory, and posted to the view's thread. There it is put at the front of a
 * list capped at the newest 100 entries. Tapping a row opens its detail screen. The buttons clear
 * the list, open the full console, hide the window or open the filter settings, and applyFilter
 * saves new filters and shows the window.
 */
package com.ys7.sdk.devops.floating;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.floating.view.IFloatingView;
import com.ys7.sdk.devops.log.LogDispatcher;
import com.ys7.sdk.devops.log.LogFilterSettingActivity;
import com.ys7.sdk.devops.log.LogItem;
import com.ys7.sdk.devops.log.LogItemFactory;
import com.ys7.sdk.devops.log.data.DbLogItem;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.log.data.LogDataManager;
import com.ys7.sdk.devops.log.display.LogConsoleActivity;
import com.ys7.sdk.devops.log.display.detail.LogDetailActivity;
import com.ys7.sdk.devops.log.http.HttpLogItem;
import com.ys7.sdk.devops.widget.CornerLabelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Log日志悬浮窗
 */
public class LogFloatingManager extends BaseFloating implements LogDataManager.Callback<DbLogItem> {

    private static LogFloatingManager instance;

    /**
     * Lazily created on first call and reused after that.
     */
    public static LogFloatingManager getInstance() {
        if (instance == null) {
            synchronized (MdpFloatingManager.class) {
                if (instance == null) {
                    instance = new LogFloatingManager();
                }
            }
        }
        return instance;
    }

    /**
     * 最多展示的条目数
     */
    private static final int MAX_ITEM_COUNT = 100;

    /**
     * 单条内容展示的最大长度
     */
    private static final int MAX_DETAIL_SIZE = 220;

    private RecyclerView recyclerView;
    /**
     * Index 0 is the newest entry; the list is only changed through addItem and clearItems.
     */
    private LinkedList<LogItem> items = new LinkedList<>();

    private RecyclerView.Adapter adapter = new RecyclerView.Adapter() {

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View itemView = holder.itemView;
            LogItem logItem = items.get(position);
            // The click listener is set on every bind because holders are recycled. HTTP items
            // open with their DbLogItem, and all others open with their message text.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (logItem instanceof HttpLogItem) {
                        LogDetailActivity.openHttpItem(((HttpLogItem) logItem).getDbLogItem());
                    } else {
                        LogDetailActivity.openStringContent(logItem.getMessage());
                    }
                }
            });
            // The row is tagged with the item's id.
            itemView.setTag(logItem.getId());
            TextView tvContent = (TextView) itemView.findViewById(R.id.tv_log_content);
            CornerLabelView cornerLabelView = (CornerLabelView) itemView.findViewById(R.id.tv_mock);
            String longestText = logItem.getDetail();
            //去掉一部分字段展示
            if (longestText.length() > MAX_DETAIL_SIZE) {
                longestText = longestText.substring(0, MAX_DETAIL_SIZE);
            }
            // The mock label appears only for an HttpLogItem whose XHttpInfo is non-null and has
            // isMock set.
            boolean isMock = (logItem instanceof HttpLogItem)
                    && ((HttpLogItem) logItem).getXHttpInfo() != null
                    && ((HttpLogItem) logItem).getXHttpInfo().isMock;
            if (isMock) {
                cornerLabelView.setVisibility(View.VISIBLE);
            } else {
                cornerLabelView.setVisibility(View.GONE);
            }
            tvContent.setText(longestText);
            // Night mode is read from the current configuration on every bind, so rows follow
            // theme changes on the next refresh.
            boolean isDarkMode = (application.getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
            // The level is used directly as an index into the color arrays, so it must fall inside
            // their bounds.
            tvContent.setTextColor(isDarkMode ? LogConsoleActivity.DARK_MODE_COLORS[logItem.getLevel()]
                    : LogConsoleActivity.LIGHT_MODE_COLORS[logItem.getLevel()]);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mdp_float_log_item, parent,
                    false);
            // An empty anonymous subclass is used because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

    };

    private LogFloatingManager() {
    }

    /**
     * 是否被过滤
     *
     * @param item
     * @return
     */
    private boolean isFiltered(DbLogItem item) {
        // An empty list means no restriction. The types list is matched against item.type, and the
        // tags list against item.tag. Failing any non-empty list hides the item.
        List<String> types = FilePreference.getInstance().getFloatingFilterTypes();
        if (!types.isEmpty() && !types.contains(item.type)) {
            return true;
        }
        List<String> tags = FilePreference.getInstance().getFloatingFilterTags();
        if (!tags.isEmpty() && !tags.contains(item.tag)) {
            return true;
        }
        List<Integer> levels = FilePreference.getInstance().getFloatingFilterLevels();
        if (!levels.isEmpty() && !levels.contains(item.level)) {
            return true;
        }
        String keyWords = FilePreference.getInstance().getFloatingFilterKeyWords();

        // A null or empty keyword string turns off the keyword check.
        if (keyWords == null || keyWords.length() <= 0) {
            return false;
        }
        // Full-width commas are treated like ASCII ones, so "timeout，http" gives the keys
        // "timeout" and "http". The item is kept if its content contains any key, ignoring case.
        // An empty key, as from ",http", matches every item.
        keyWords = keyWords.replace("，", ",");
        List<String> keys = new ArrayList<>(Arrays.asList(keyWords.split(",")));
        boolean keyContains = false;
        for (String key : keys) {
            if (item.content.toLowerCase().contains(key.toLowerCase())) {
                keyContains = true;
                break;
            }
        }
        return !keyContains;
    }

    /**
     * 清理数据
     */
    private void clearItems() {
        items.clear();
        // The whole list is redrawn after clearing.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mdp_log_floating_view;
    }

    @Override
    public void show() {
        super.show();
        // Warns whenever any filter is set, so an empty-looking window is not mistaken for missing
        // logs.
        if (!FilePreference.getInstance().getFloatingFilterTypes().isEmpty()
                || !FilePreference.getInstance().getFloatingFilterTags().isEmpty()
                || !FilePreference.getInstance().getFloatingFilterLevels().isEmpty()
                || !TextUtils.isEmpty(FilePreference.getInstance().getFloatingFilterKeyWords())) {
            Toast.makeText(application, "当前日志悬浮窗有设置过滤条件!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 添加内容
     */
    private void addItem(LogItem logItem) {
        items.addFirst(logItem);
        // With 100 entries, adding one makes 101, and the oldest at the tail is dropped, keeping
        // the newest 100.
        if (items.size() > MAX_ITEM_COUNT) {
            items.pollLast();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 附加内容
     *
     * @param application
     */
    @Override
    public void attach(Application application) {
        super.attach(application);
        // Log delivery follows window visibility: the window subscribes on show and unsubscribes
        // on dismiss, so no items arrive while it is hidden.
        this.floatingView.setLifeCallback(new IFloatingView.FloatingLifeCallback() {
            @Override
            public void onDismiss() {
                LogDispatcher.getInstance().removeCallback(LogFloatingManager.this);
            }

            @Override
            public void onShow() {
                LogDispatcher.getInstance().addCallback(LogFloatingManager.this);
            }
        });
    }

    @Override
    protected void bindView(View floatingView) {
        // Runs once, on first display, and connects the shared adapter to the inflated list.
        recyclerView = (RecyclerView) floatingView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(floatingView.getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * 应用过滤条件
     *
     * @param types
     * @param tags
     * @param levels
     * @param keyWords
     */
    public void applyFilter(List<String> types, List<String> tags, List<Integer> levels, String keyWords) {
        FilePreference preferences = FilePreference.getInstance();
        // A null list is stored as empty, meaning no restriction. show then persists the shown
        // state, broadcasts it and repeats the filter warning.
        preferences.setFloatingFilterLevels(levels == null ? Collections.emptyList() : levels);
        preferences.setFloatingFilterTags(tags == null ? Collections.emptyList() : tags);
        preferences.setFloatingFilterTypes(types == null ? Collections.emptyList() : types);
        // Keywords are stored as given; null is allowed and means no keyword filter.
        preferences.setFloatingFilterKeyWords(keyWords);
        show();
    }

    @Override
    public void onResult(DbLogItem item) {
        // Filtered items are dropped before any conversion or UI work.
        if (isFiltered(item)) {
            return;
        }
        LogItem logItem = LogItemFactory.fromDbLogItem(item);
        postItem(logItem);
    }

    /**
     * 发送消息
     *
     * @param logItem
     */
    private void postItem(final LogItem logItem) {
        // Posting to the view means the list and adapter are only changed on the thread running
        // the view's message queue, whatever thread onResult came on.
        floatingView.getView().post(() -> addItem(logItem));
    }

    @Override
    public void onViewClick(int id) {
        // The ids are those of the buttons in the floating layout.
        if (id == R.id.btn_clear) {
            clearItems();
        } else if (id == R.id.btn_to_big) {
            LogConsoleActivity.openLogConsole();
        } else if (id == R.id.btn_close) {
            hide();
        } else if (id == R.id.btn_setting) {
            LogFilterSettingActivity.launchFloatingWindow(floatingView.getView().getContext());
        }
    }

    @Override
    protected Class<? extends Activity>[] getExcludedActivities() {
        // The window is kept off the console, detail and filter-settings screens it opens itself.
        return new Class[]{LogConsoleActivity.class, LogDetailActivity.class, LogFilterSettingActivity.class};
    }

    /**
     * Long clicks are deliberately ignored.
     */
    @Override
    public void onViewLongClick(int id) {

    }
}
