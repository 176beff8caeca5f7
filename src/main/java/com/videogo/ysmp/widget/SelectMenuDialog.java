/*
 * Shows a bottom-anchored, full-width menu dialog with an optional title, content text, custom
 * view, a list of selectable rows and an optional cancel button. Constructors only store
 * configuration and size the window; the views are found and filled in onCreate, which Android
 * runs when the dialog is first shown. So setContent and setCustomView must be called before the
 * first show, while the select listener is read at click time. Picking a row reports its position
 * to the listener and then dismisses the dialog.
 */
package com.videogo.ysmp.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.videogo.ysmp.R;
import com.videogo.ysmp.util.ParamUtil;

public class SelectMenuDialog extends Dialog {
    private OnSelectListener mOnSelectListener;
    private String mTitle;
    private String mContent;
    /**
     * Null when the dialog was built from a null or empty string array, in which case the list is
     * hidden.
     */
    private Item[] mMenuItems;
    /**
     * Non-null means the cancel button is shown with this item's text and colour.
     */
    private Item cancelItem;
    private TextView mMenuTitle;
    private TextView mMenuContent;
    private ListView mMenuListView;
    private TextView mCancelButton;
    private FrameLayout mCustomContainer;
    private View mCustomView;
    private boolean mShowRadius;

    /**
     * -1 means no row is highlighted; any other value is compared to the row position in getView.
     */
    private int selectIndex = -1;
    private int selectColor = 0;
    View.OnClickListener cancelBtnListener;

    public static class Item {
        public Item(String key, String text, String textColor) {
            this.key = key;
            this.text = text;
            this.textColor = textColor;
        }

        public String key;
        public String text;
        public String textColor;
    }

    public interface OnSelectListener {
        void onSelect(SelectMenuDialog dialog, int position);
    }

    public SelectMenuDialog(Context context, String[] listItems, OnSelectListener listener) {
        this(context, listItems, true, listener);
    }

    public SelectMenuDialog(Context context, boolean showRadius, String[] listItems, OnSelectListener listener) {
        this(context, showRadius, null, listItems, true, listener);
    }

    public SelectMenuDialog(Context context, String[] listItems, boolean showCancelButton, OnSelectListener listener) {
        this(context, false, null, listItems, showCancelButton, listener);
    }

    public SelectMenuDialog(Context context, String title, String[] listItems, boolean showCancelButton, OnSelectListener listener) {
        this(context, false, title, listItems, showCancelButton, listener);
    }

    public SelectMenuDialog(Context context, boolean showRadius, String title, String[] textItems, boolean showCancelButton, OnSelectListener listener) {
        // Plain strings become Items without key or colour; showCancelButton=true builds a cancel
        // Item with the localized cancel text, false passes null so no cancel button appears.
        this(context, showRadius, title, getTempItems(textItems), showCancelButton ? new Item(null, context.getString(R.string.ysmp_cancel), null) : null, listener);
    }

    public SelectMenuDialog(Context context, boolean showRadius, String title, Item[] listItems, Item cancelItem, OnSelectListener listener) {
        super(context, R.style.YsmpBottomDialog);

        // Bottom gravity, zero decor padding and MATCH_PARENT width make the window span the full
        // screen width at the bottom, with height following the content.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);
        mTitle = title;
        mMenuItems = listItems;
        this.cancelItem = cancelItem;
        mOnSelectListener = listener;
        this.mShowRadius = showRadius;
    }

    private void findViews() {
        mMenuTitle = findViewById(R.id.menu_title);
        mMenuContent = findViewById(R.id.menu_content);
        mMenuListView = findViewById(R.id.menu_list);
        mCancelButton = findViewById(R.id.cancel_button);
        mCustomContainer = findViewById(R.id.custom_view_container);
    }

    /**
     * Returns null rather than an empty array for null or empty input, e.g. new String[0] gives
     * null and getCount then reports 0.
     */
    private static Item[] getTempItems(String[] menuItems) {
        if (menuItems == null || menuItems.length == 0) {
            return null;
        }
        Item[] temp = new Item[menuItems.length];
        for (int i = 0; i < menuItems.length; i++) {
            temp[i] = new Item(null, menuItems[i], null);
        }
        return temp;
    }

    /**
     * Runs once from onCreate, so content or custom views set after the first show are not applied
     * to the views.
     */
    private void initViews() {
        if (!TextUtils.isEmpty(mTitle)) {
            mMenuTitle.setText(mTitle);
            mMenuTitle.setVisibility(View.VISIBLE);
        } else {
            mMenuTitle.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mContent)) {
            mMenuContent.setText(mContent);
            mMenuContent.setVisibility(View.VISIBLE);
        } else {
            mMenuContent.setVisibility(View.GONE);
        }

        if (mCustomView != null) {
            // Adds the custom view each time this runs; it is placed full width with wrapped
            // height.
            mCustomContainer.addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        }

        if (cancelItem != null) {
            mCancelButton.setVisibility(View.VISIBLE);
            mCancelButton.setText(cancelItem.text);
            // Uses the cancel item's colour string if it parses, otherwise the primary label
            // colour.
            setTextColor(mCancelButton, cancelItem.textColor, R.color.ysmp_label_color_primary);
            mCancelButton.setOnClickListener(new SelectMenuCancelClickListener(this));
        } else {
            mCancelButton.setVisibility(View.GONE);
        }

        MenuAdapter adapter = new MenuAdapter();
        mMenuListView.setAdapter(adapter);
        mMenuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelect(SelectMenuDialog.this, position);
                }
                dismiss();
            }
        });
    }

    /**
     * Each row is a single centred TextView built in code, not inflated from a layout.
     */
    private class MenuAdapter extends BaseAdapter {
        /**
         * Rounds to nearest by adding 0.5 before truncation, e.g. 10dp at density 1.5 gives 15.5 →
         * 15 and at density 2.75 gives 28.0 → 28; with no context the dp value is used unchanged.
         */
        private int dp2px(Context context, float dp) {
            if (context == null) {
                return (int) dp;
            }
            float scale = context.getResources().getDisplayMetrics().density;
            return (int) (dp * scale + 0.5f);
        }

        @Override
        public int getCount() {
            // Besides counting, this hides the ListView when there are no items, so the list's
            // visibility follows whatever the adapter last reported.
            int count = mMenuItems == null ? 0 : mMenuItems.length;
            mMenuListView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            return count;
        }

        @Override
        public Object getItem(int position) {
            return mMenuItems[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Item item = (Item) getItem(position);
            TextView textView;
            // Fixed styling (size, gravity, padding, 45dp minimum height) is applied only to new
            // views; a recycled convertView already carries it.
            if (convertView == null) {
                textView = new TextView(getContext());
                textView.setTextColor(getContext().getResources().getColor(R.color.ysmp_label_color_primary));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.ysmp_f6));
                textView.setGravity(Gravity.CENTER);
                int padding = dp2px(getContext(), 10);
                textView.setPadding(padding, 0, padding, 0);
                textView.setMinHeight(dp2px(getContext(), 45));
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
            } else {
                textView = (TextView) convertView;
            }
            // Text and colour are set on every call because a recycled view still holds the
            // previous row's values.
            textView.setText(item.text);
            setTextColor(textView, item.textColor, R.color.ysmp_label_color_primary);
            // When a selection is set it overrides each item's own colour: the selected row gets
            // selectColor and every other row is reset to the primary label colour, e.g. index 2
            // turns row 2 to selectColor and rows 0, 1 and 3 to primary.
            if (selectIndex != -1) {
                try {
                    if (position == selectIndex) {
                        textView.setTextColor(selectColor);
                    } else {
                        textView.setTextColor(getContext().getResources().getColor(R.color.ysmp_label_color_primary));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return textView;
        }
    }

    /**
     * Passes the colour string and the resolved default colour to ParamUtil.parseColor; any
     * exception is printed and the view keeps its previous colour.
     */
    private void setTextColor(TextView textView, String color, int defRes) {
        try {
            textView.setTextColor(ParamUtil.parseColor(color, getContext().getResources().getColor(defRes)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mShowRadius chooses between the two dialog layouts; both must define the ids looked up
        // in findViews.
        setContentView(mShowRadius ? R.layout.ysmp_select_menu_radius_dialog : R.layout.ysmp_select_menu_dialog);
        findViews();
        initViews();
    }

    public void setContent(String content) {
        this.mContent = content;
    }

    public void setCustomView(View customView) {
        this.mCustomView = customView;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        this.cancelBtnListener = onCancelClickListener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.mOnSelectListener = listener;
    }

    /**
     * Takes effect on rows bound after the call, because getView reads these fields each time a
     * row is drawn.
     */
    public void setSelectMenu(int index, int color) {
        this.selectIndex = index;
        this.selectColor = color;
    }
}
