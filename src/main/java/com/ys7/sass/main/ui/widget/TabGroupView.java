/*
 * A horizontal bar of tabs, each tied to a Fragment. Callers queue tabs with addTab and then call
 * buildTabs, which inflates a view per queued tab, registers it in itemViews keyed by its
 * fragment, selects the first one and empties the queue. Each per-fragment method looks its view
 * up in itemViews, so before buildTabs it finds nothing and does nothing. Tab clicks go through
 * TabGroupView$1 into selectTab, which restyles every registered tab and tells the selection
 * listener.
 */
package com.ys7.sass.main.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ys7.sass.main.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabGroupView extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(Fragment fragment);
    }

    /**
     * Maps each fragment to its tab view; filled by buildTabs and insertTab and used as the lookup
     * for all per-tab methods.
     */
    private Map<Fragment, View> itemViews = new HashMap<>();

    /**
     * Tabs queued by addTab and not yet built.
     */
    private List<ItemDTO> items = new ArrayList<>();

    private OnClickListener itemClickListener;

    private OnItemSelectedListener itemSelectedListener;

    public TabGroupView addTab(String title, int selectedIconId, int unselectedIconId, boolean defaultSelected,
                               Fragment fragment, String fontIcon) {
        // A null fragment is skipped, since fragments are the keys tabs are found by. Returns this
        // so calls can be chained.
        if(fragment == null) return this;

        items.add(new ItemDTO(title, selectedIconId, unselectedIconId, defaultSelected, fragment,fontIcon));
        return this;
    }

    public void insertTab(int index, String title, int selectedIconId, int unselectedIconId, boolean defaultSelected,
                               Fragment fragment, String fontIcon){
        // Snapshot of the current children, in order, so the new tab can be spliced in and all
        // views re-added.
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
        // Inserts only when index is below the child count: with three tabs, 0 to 2 insert and 3
        // does nothing. The new tab is never queued in items.
        if (views.size() > index) {
            ItemDTO item = new ItemDTO(title, selectedIconId, unselectedIconId, defaultSelected, fragment, fontIcon);

                View itemView = View.inflate(getContext(), R.layout.item_main_tab, null);
                TextView tvItem = (TextView) itemView.findViewById(R.id.tvItem);
                ImageView ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);

                tvItem.setText(item.title);
                ivIcon.setImageResource(item.selected ? item.selectedIcon : item.unselectedIcon);

                itemView.setSelected(item.selected);
                /*
                 * 设置为item视图绑定fragment
				 */
                itemView.setTag(item.fragment);
                // Icon ids are kept as view tags so selectTab can swap icons without the ItemDTO.
                itemView.setTag(R.id.font_selected, Integer.valueOf(item.selectedIcon));
                itemView.setTag(R.id.font_unselected, Integer.valueOf(item.unselectedIcon));
                itemView.setOnClickListener(itemClickListener);

                views.add(index, itemView);
                itemViews.put(item.fragment, itemView);
                // All children are removed and re-added in snapshot order, which now holds the new
                // view at index.
                removeAllViews();
                for (View view : views) {
                    addView(view);
                    // Params are read after addView because a view inflated without a parent only
                    // gets LinearLayout params when it is added. Each tab gets full height and
                    // weight 1, so spare width is shared evenly.
                    LayoutParams params = (LayoutParams) view.getLayoutParams();
                    params.height = LayoutParams.MATCH_PARENT;
                    params.weight = 1f;
                }
        }
    }

    public void setTabVisible(Fragment fragment, boolean visible) {
        if(fragment == null) return;
        View itemView = itemViews.get(fragment);
        if (itemView != null) {
            itemView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public TabGroupView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TabGroupView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TabGroupView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context ctx) {
        itemClickListener = new TabGroupView$1(this);
        setOrientation(HORIZONTAL);
        itemViews.clear();
        items.clear();
    }

    /**
     * Needs at least one tab queued since the last call, since selectFirstTab reads items.get(0);
     * an empty queue throws IndexOutOfBoundsException.
     */
    public void buildTabs() {
        for (ItemDTO item : items) {
            View itemView = View.inflate(getContext(), R.layout.item_main_tab, null);
            TextView tvItem = (TextView) itemView.findViewById(R.id.tvItem);
            ImageView ivIcon = (ImageView) itemView.findViewById(R.id.ivIcon);

            tvItem.setText(item.title);
            ivIcon.setImageResource(item.selected ? item.selectedIcon : item.unselectedIcon);
            // defaultSelected only sets the first look; selectFirstTab below then selects the
            // first queued tab anyway.
            itemView.setSelected(item.selected);
            /*
             * 设置为item视图绑定fragment
            */
            itemView.setTag(item.fragment);
            itemView.setTag(R.id.font_selected, Integer.valueOf(item.selectedIcon));
            itemView.setTag(R.id.font_unselected, Integer.valueOf(item.unselectedIcon));
            itemView.setOnClickListener(itemClickListener);

            addView(itemView);

            LayoutParams params = (LayoutParams) itemView.getLayoutParams();
            params.height = LayoutParams.MATCH_PARENT;
            params.weight = 1f;

            itemViews.put(item.fragment, itemView);
        }

        // Runs after every view is registered so selectTab restyles all of them, and before items
        // is cleared, which selectFirstTab still reads.
        selectFirstTab();

        items.clear();
    }

    public void showBetaBadge(Fragment fragment) {
        if(fragment == null) return;
        View itemView = itemViews.get(fragment);
        if (itemView != null) {
            // Making the stub visible inflates its layout; a tab whose view has no such stub is
            // skipped.
            ViewStub vsBeta = (ViewStub) itemView.findViewById(R.id.vsBeta);
            if (vsBeta != null) vsBeta.setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.itemSelectedListener = listener;
    }

    /**
     * Selects the first pending tab.
     */
    public void selectFirstTab() {
        Fragment firstFragment = items.get(0).fragment;
        selectTab(firstFragment);
    }

    /**
     * Every registered tab is restyled: the one keyed by this exact fragment instance gets its
     * selected state and icon, and the rest are unselected. Example: with tabs A, B and C,
     * selectTab(B) marks B and clears A and C. A fragment with no tab leaves every tab unselected,
     * and the listener, if set, is still told.
     */
    public void selectTab(Fragment fragment) {
        if(fragment == null) return;
        for (Map.Entry<Fragment, View> entry : itemViews.entrySet()) {
            boolean selected = entry.getKey() == fragment;

            View v = entry.getValue();
            v.setSelected(selected);
            ImageView ivIcon = (ImageView)v.findViewById(R.id.ivIcon);
            String font_icon_string = (String)v.getTag(R.id.font_icon_string);
            ivIcon.setImageResource((Integer)v.getTag(selected ? R.id.font_selected : R.id.font_unselected));

        }

        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(fragment);
        }
    }

    public void setNoticeVisible(Fragment fragment, boolean visible) {
        if(fragment == null) return;
        View itemView = itemViews.get(fragment);
        if (itemView != null) {
            View viewNotice = itemView.findViewById(R.id.viewNotice);
            viewNotice.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Replaces the shared listener on that tab only, so its clicks no longer reach selectTab
     * through TabGroupView$1.
     */
    public void setTabClickListener(Fragment fragment, OnClickListener listener) {
        if(fragment == null) return;
        View itemView = itemViews.get(fragment);
        if (itemView != null) {
        	itemView.setOnClickListener(listener);
        }
    }

    /**
     * One queued tab as given to addTab or insertTab; selected only sets the built view's first
     * state.
     */
    private static class ItemDTO {
        String title;
        int selectedIcon;
        int unselectedIcon;
        boolean selected;
        Fragment fragment;

        String fontIcon;
        public ItemDTO(String title, int selectedIcon, int unselectedIcon, boolean selected, Fragment fragment, String fontIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
            this.selected = selected;
            this.fragment = fragment;
            this.fontIcon = fontIcon;
        }
    }
}
