/*
 * RecyclerView adapter for lists that mix several item types. Each item's runtime class picks the
 * view type through YsAdapterHelper, which also supplies the layout to inflate and the holder
 * class to build, and binding hands the item to the holder's setData. The list is stored by
 * reference, so changes made by the caller show up in the adapter.
 */
package com.ys7.saas.common.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 列表菜单适配器。
 * 可支持多样式列表页面。
 */
public class YsBaseAdapter extends RecyclerView.Adapter<YsRvBaseHolder<YsBaseDto>> {

    private LayoutInflater layoutInflater;
    private YsAdapterHelper ysAdapterHelper;
    private Context context;
    private List<YsBaseDto> mData;


    public YsBaseAdapter(Context context, List<YsDtoStyle> styles) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        ysAdapterHelper = new YsAdapterHelper(styles);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data is set.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An item whose class is not in the styles gets view type 0 and is shown with the first
        // style's layout and holder.
        return ysAdapterHelper.getItemViewType(mData.get(position).getClass());
    }

    public List<YsBaseDto> getmData() {
        return mData;
    }

    public void setmData(List<YsBaseDto> mData) {
        // No notification is sent here; call update when the visible list must refresh.
        this.mData = mData;
    }

    /**
     * 替换数据并刷新列表
     */
    public void update(List<YsBaseDto> dtoList) {
        this.mData = dtoList;
        // notifyDataSetChanged rebinds every visible row, with no per-item change animations.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder<YsBaseDto> holder, int position) {
        holder.setData(mData.get(position));
    }

    @NonNull
    @Override
    public YsRvBaseHolder<YsBaseDto> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false keeps the root's layout params from the
        // XML and leaves attaching the view to RecyclerView.
        return ysAdapterHelper.newInstance(viewType,
                layoutInflater.inflate(ysAdapterHelper.getLayoutId(viewType), parent, false),
                context, this);
    }
}
