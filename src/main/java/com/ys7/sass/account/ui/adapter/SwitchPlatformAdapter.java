/*
 * Lists HttpAddress entries in a ListView-style adapter, one row per entry. Each row shows the
 * address text and a check icon that is visible only when the entry is checked. getView reuses
 * recycled rows through a ViewHolder kept in the view's tag, so each inflated row looks up its
 * children only once. The list is held by reference, and setAddresses swaps it for another.
 */
package com.ys7.sass.account.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys7.saas.account.R;

import java.util.List;

/**
 * 选择网络适配器
 *
 */
public class SwitchPlatformAdapter extends BaseAdapter {
    private Context context;
    private List<HttpAddress> addresses;

    private onItemClickLister itemClickListener;

    public SwitchPlatformAdapter(Context context, List<HttpAddress> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setAddresses(List<HttpAddress> addresses) {
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        // addresses must be non-null here, since size is called on it directly.
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so callers read entries
        // from their own list.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A null view means no recycled row is available, so the row is inflated, its children are
        // looked up and the holder is stored in the tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.ys_switch_platform_item, viewGroup, false);
            viewHolder.addressText = (TextView) view.findViewById(R.id.tvAddress);
            viewHolder.checkIcon = (ImageView) view.findViewById(R.id.ivAddress);
            viewHolder.soundLayout = (LinearLayout) view.findViewById(R.id.llSound);
            view.setTag(viewHolder);
        } else {
            // A recycled row already carries its holder in the tag, so no lookups are repeated.
            viewHolder = (ViewHolder) view.getTag();
        }
        HttpAddress address=addresses.get(position);
        if (address.isChecked()){
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        }else {
            // GONE also removes the icon's space, so the row must be reset for every position when
            // it is reused.
            viewHolder.checkIcon.setVisibility(View.GONE);
        }
        viewHolder.addressText.setText(address.getAddress());

        return view;
    }

    private class ViewHolder {
        LinearLayout  soundLayout;
        TextView addressText;
        ImageView checkIcon;
    }

    public void setOnItemClickListener(onItemClickLister listener) {
        this.itemClickListener = listener;
    }

    public interface onItemClickLister {
        void onItemClick(int index);
    }

}
