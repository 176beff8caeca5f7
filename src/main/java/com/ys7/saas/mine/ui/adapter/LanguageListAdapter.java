/*
 * Feeds a ListView of LanguageItem rows that can have at most one check mark. setLanguages
 * replaces the list and clears the selection. setSelectedPosition marks one row and redraws the
 * list. getView reuses rows through a ViewRender kept in the view's tag, and bind asks isSelected
 * to choose the checked or unchecked drawable. Of the SectionIndexer methods, only
 * getPositionForSection searches the list; the other two return fixed values.
 */
package com.ys7.saas.mine.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ys7.saas.common.core.util.language.LanguageItem;
import com.ys7.saas.mine.R;

import java.util.ArrayList;

public class LanguageListAdapter extends BaseAdapter implements SectionIndexer {
    private static final int NO_POSITION = -1;
    private ArrayList<LanguageItem> languages = new ArrayList<>();
    private Context context;
    private int selectedPosition = NO_POSITION;
    /**
     * A row counts as selected only when this is true and selectedPosition names a row that exists
     * in the current list.
     */
    private boolean hasSelection = false;

    public LanguageListAdapter(Context context) {
        this.context = context;
    }

    public void setLanguages(ArrayList<LanguageItem> languages) {
        // A null list is ignored, so the old list and its selection stay in place.
        if(null == languages) {
            return;
        }
        this.languages = languages;
        selectedPosition = NO_POSITION;
        hasSelection = false;
        notifyDataSetChanged();
    }

    public ArrayList<LanguageItem> getLanguages() {
        return languages;
    }

    @Override
    public int getCount() {
        return languages.size();
    }

    @Override
    public Object getItem(int position) {
        // An out-of-range position gives null instead of throwing. Example: with 3 items, position
        // 3 returns null.
        if(position < 0 || position > languages.size() - 1) {
            return null;
        }
        return languages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        final int size = languages.size();
        for (int i = 0; i < size; i++) {
            // The section is compared as a char code with the upper-cased first letter. A name
            // starting with "f" matches section 'F'. If no name matches, the first row is
            // returned.
            if(languages.get(i).getLangName().toUpperCase().charAt(0) == section){
                return i;
            }
        }

        return 0;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewRender render = null;
        // On a first use the row is inflated and its ViewRender is stored in the tag; a recycled
        // row gets its ViewRender back from that tag.
        if(null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.language_list_item, parent, false);
            render = new ViewRender(convertView);
            convertView.setTag(render);
        } else {
            render = (ViewRender) convertView.getTag();
        }
        render.bind(position);
        return convertView;
    }

    public boolean isSelected(int position) {
        // Example: with 3 items, selectedPosition 1 and hasSelection true, only position 1 returns
        // true.
        return position >= 0 && position <= languages.size() -1 && selectedPosition == position && hasSelection;
    }

    public LanguageItem getSelectedItem() {
        // NO_POSITION gives null, and so does a position with no row (an empty list). Any other
        // value was set by setSelectedPosition.
        return selectedPosition == NO_POSITION ? null : (LanguageItem) getItem(selectedPosition);
    }

    public void setSelectedPosition(int position) {
        // An out-of-range position falls back to 0. Example: with 2 items, 5 becomes 0.
        if (position < 0 || position > languages.size() - 1) {
            position = 0;
        }
        hasSelection = true;
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public class ViewRender {
        private AppCompatTextView nameView;
        private AppCompatImageView checkView;

        public ViewRender(View root) {
            nameView = root.findViewById(R.id.tv_lang_name);
            checkView = root.findViewById(R.id.iv_lang_check);
        }

        public void bind(int position) {
            LanguageItem item = (LanguageItem) getItem(position);
            if(null == item) {
                return;
            }

            // A row whose name equals this literal hides both its name and its check mark, but it
            // still takes up a slot in the list.
            if (item.getLangName().equals("跟随系统")) {
                nameView.setVisibility(View.GONE);
                checkView.setVisibility(View.GONE);
            } else {
                nameView.setVisibility(View.VISIBLE);
                checkView.setVisibility(View.VISIBLE);
                nameView.setText(item.getLangName());
            }

            // Both branches set a background, so a recycled row never keeps the check mark of the
            // row it showed before.
            if(isSelected(position)) {
                checkView.setBackgroundResource(R.drawable.language_box_checked);
            } else {
                checkView.setBackgroundResource(R.drawable.account_login_box_unchecked);
            }
        }
    }
}
