/*
 * Shows every plugin from PluginManager in a grid, grouped by group name, with a search box and a
 * recently-used section on top. items is a flat mixed list: a String is a header spanning a row, a
 * Plugin is one cell, and null is an empty spacer cell. The adapter and the span lookup both
 * derive the view type from the element's kind. rebuildItems filters by searchText, builds both
 * sections and notifies the adapter; it runs at construction, on attach, and on every search
 * change or close. The query and the recent-use order are kept in FilePreference, so a new panel
 * restores them.
 */
package com.ys7.sdk.devops.widget;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;
import com.ys7.sdk.devops.log.data.FilePreference;
import com.ys7.sdk.devops.plugin.Plugin;
import com.ys7.sdk.devops.plugin.PluginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

public class DevOpsPanelView extends FrameLayout {
    public static final int VIEW_TYPE_PLUGIN = 0;
    public static final int VIEW_TYPE_SPACER = 1;
    public static final int VIEW_TYPE_HEADER = 2;
    /**
     * Holds up to 8 entries of group followed by name, joined by '#', most recent first.
     */
    public static final String RECENT_USE_KEY = "PluginRecentUse";
    RecyclerView recyclerView;
    SearchView searchView;

    private PluginClickListener pluginClickListener;

    /**
     * Owned by this panel, so a rebuild in one panel does not change what the others show.
     */
    private List<Object> items = new ArrayList<>();
    private TextView exitButton;
    private GridLayoutManager layoutManager;
    /**
     * 7 columns in landscape and 4 otherwise, set in initViews before the layout manager and span
     * lookup are built; it also sets how many spacers pad each group.
     */
    public int spanCount = 4;

    /**
     * Kept trimmed and lowercased for matching, while the persisted copy is trimmed but keeps its
     * case.
     */
    private String searchText = "";

    public DevOpsPanelView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public DevOpsPanelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public DevOpsPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public DevOpsPanelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        View inflate = FrameLayout.inflate(getContext(), R.layout.mdp_view_dev_ops_panel, this);
        exitButton = inflate.findViewById(R.id.exit);

        // Read once, so a configuration change that keeps this view instance keeps the old column
        // count.
        spanCount = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 7 : 4;

        searchView = inflate.findViewById(R.id.searchView);
        searchView.setOnCloseListener(() -> {
            searchText = "";
            // Clearing the stored query means the next panel opens without a search.
            FilePreference.getInstance().getPreferences().edit().putString("DevOpsPanelView_search_text", "").apply();
            rebuildItems();
            return true;
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to SearchView; filtering has already
                // happened on each text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Plugin names are lowercased before matching, descriptions are not, so a
                // description matches only through its lowercase letters.
                searchText = newText.trim().toLowerCase();
                FilePreference.getInstance().getPreferences().edit().putString("DevOpsPanelView_search_text", newText.trim()).apply();
                rebuildItems();
                return true;
            }
        });

        recyclerView = inflate.findViewById(R.id.recyclerView);
        this.layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Indexed by view type, so the order must follow VIEW_TYPE_PLUGIN, VIEW_TYPE_SPACER
            // and VIEW_TYPE_HEADER: one cell per plugin or spacer, a full row per header.
            int[] spanSizes = new int[]{1, 1, spanCount};

            @Override
            public int getSpanSize(int position) {
                int itemViewType = recyclerView.getAdapter().getItemViewType(position);
                return spanSizes[itemViewType];
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new RecyclerView.Adapter() {

            @Override
            public int getItemCount() {
                return items.size();
            }

            @Override
            public int getItemViewType(int position) {
                Object item = items.get(position);
                if (item == null) {
                    return VIEW_TYPE_SPACER;
                } else if (item instanceof String) {
                    return VIEW_TYPE_HEADER;
                }

                return VIEW_TYPE_PLUGIN;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Object item = items.get(position);
                // Spacers have nothing to bind and stay empty views.
                if (item == null) {
                    return;
                }

                if (item instanceof String) {
                    String groupName = (String) item;
                    ((TextView) holder.itemView).setText(groupName);
                } else {
                    Plugin plugin = (Plugin) item;
                    ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(plugin.name());
                    ((ImageView) holder.itemView.findViewById(R.id.ivIcon)).setImageResource(plugin.getIconRes());

                    // Disabled plugins are only dimmed; the click listener below still launches
                    // them.
                    if (!plugin.isEnabled()) {
                        holder.itemView.setAlpha(0.5f);
                    } else {
                        holder.itemView.setAlpha(1f);
                    }
                    // The tag is set on every bind, so a recycled view launches the plugin it
                    // currently shows.
                    holder.itemView.setTag(plugin);
                }
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                if (viewType == VIEW_TYPE_HEADER) {
                    TextView header = new TextView(parent.getContext());
                    header.setGravity(Gravity.CENTER);
                    header.setBackgroundColor(0xff696969);
                    header.setTextColor(0xffffffff);
                    header.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                    header.setPadding(0, 20, 0, 20);
                    header.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    return new Holder(header);
                } else if (viewType == VIEW_TYPE_SPACER) {
                    View spacer = new View(parent.getContext());
                    return new Holder(spacer);
                } else {
                    View pluginView = LayoutInflater.from(getContext()).inflate(R.layout.mdp_plugin_item, parent, false);
                    pluginView.setOnClickListener(v -> {
                        Plugin plugin = (Plugin) v.getTag();
                        plugin.launch((Application) getContext().getApplicationContext());

                        List<String> pluginNames = getRecentUsedPlugins();
                        String value = plugin.group() + plugin.name();
                        pluginNames.remove(value);
                        pluginNames.add(0, value);
                        if (pluginNames.size() > 8) {
                            pluginNames.remove(8);
                        }
                        StringBuilder stringBuilder = new StringBuilder();
                        for (String pluginName : pluginNames) {
                            stringBuilder.append(pluginName).append("#");
                        }
                        // The list holds at least the clicked entry here, so the builder ends with
                        // one '#', which this drops.
                        stringBuilder.setLength(stringBuilder.length() - 1);
                        FilePreference.getInstance().getPreferences().edit().putString(RECENT_USE_KEY, stringBuilder.toString()).apply();

                        // The outside listener runs after the plugin has launched and the recent
                        // list is saved.
                        if (pluginClickListener != null) {
                            pluginClickListener.onPluginClick(plugin);
                        }
                    });

                    pluginView.setOnLongClickListener(v -> {
                        Plugin plugin = (Plugin) v.getTag();
                        Toast.makeText(getContext(), plugin.getDescription(), Toast.LENGTH_LONG).show();
                        return true;
                    });
                    return new Holder(pluginView);
                }
            }
        });

        // The list starts empty for each panel. onAttachedToWindow rebuilds it
        // again anyway.
        if (items.isEmpty()) {
            rebuildItems();
        }

        // An empty stored query puts focus on the exit button after a short delay. A stored query
        // expands the search box and sets the text again, which fires onQueryTextChange and so
        // rebuilds the list filtered.
        String text = FilePreference.getInstance().getPreferences().getString("DevOpsPanelView_search_text", "");
        if (TextUtils.isEmpty(text)) {
            exitButton.postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitButton.requestFocus();
                }
            }, 200);
        } else {
            searchView.onActionViewExpanded();
            searchView.setQuery(text, true);
        }

    }

    /**
     * Returns a new mutable list, so callers may reorder it before it is written back.
     */
    private List<String> getRecentUsedPlugins() {
        String recentUse = FilePreference.getInstance().getPreferences().getString(RECENT_USE_KEY, null);
        if (recentUse == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(recentUse.split("#")));
    }

    class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Rebuilding on attach picks up plugins or recent-use changes made since the panel was
        // built.
        rebuildItems();
    }

    public void setExitClickListener(OnClickListener exitClickListener) {
        // The exit button becomes visible only once a listener is supplied.
        exitButton.setVisibility(VISIBLE);
        exitButton.setOnClickListener(exitClickListener);
    }

    public void setPluginClickListener(PluginClickListener pluginClickListener) {
        this.pluginClickListener = pluginClickListener;
    }

    public void rebuildItems() {
        items.clear();
        LinkedHashMap<String, List<Plugin>> plugins = new LinkedHashMap<>();

        // Read from preferences on every rebuild, so clicks in this panel or another show up at
        // the next rebuild.
        List<String> recentUsedPlugins = getRecentUsedPlugins();
        List<Plugin> recentUsedList = new ArrayList<>();
        // Only plugins passing the filter enter a group or the recent section, and a recent plugin
        // appears both there and in its own group.
        for (Plugin plugin : PluginManager.getPlugins()) {
            if (TextUtils.isEmpty(searchText)
                    || plugin.name().toLowerCase().contains(searchText)
                    || plugin.getDescription().contains(searchText)) {
                List<Plugin> pluginList = plugins.get(plugin.group());
                if (pluginList == null) {
                    pluginList = new ArrayList<>();
                    plugins.put(plugin.group(), pluginList);
                }
                pluginList.add(plugin);

                if (recentUsedPlugins.contains(plugin.group() + plugin.name())) {
                    recentUsedList.add(plugin);
                }
            }
        }
        // Recent plugins follow their order in the stored list; indexes stay between 0 and 7, so
        // the subtraction cannot overflow.
        Collections.sort(recentUsedList, (o1, o2) -> {
            int index1 = recentUsedPlugins.indexOf(o1.group() + o1.name());
            int index2 = recentUsedPlugins.indexOf(o2.group() + o2.name());
            return index1 - index2;
        });
        List<String> groups = new ArrayList<>();
        groups.addAll(plugins.keySet());
        // Groups are shown in String order, not in the order PluginManager lists them.
        Collections.sort(groups);
        if (!recentUsedList.isEmpty()) {
            items.add("最近使用");
            items.addAll(recentUsedList);
        }

        for (String group : groups) {
            items.add(group);
            List<Plugin> pluginList = plugins.get(group);
            items.addAll(pluginList);

            // pad each group's last row with spacers
            int remainder = pluginList.size() % spanCount;
            if (remainder != 0) {
                for (int i = 0; i < spanCount - remainder; i++) {
                    items.add(null);
                }
            }
        }

        // The whole list is rebound, as items are replaced rather than edited in place.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public interface PluginClickListener {
        void onPluginClick(Plugin plugin);
    }
}
