/*
 * Shows a list of AppDataBean entries as rows with an icon and a name, and reports the bean of a
 * tapped row through OnItemClickListener. onCreateViewHolder inflates each row into a
 * CompanyItemHolder, and onBindViewHolder passes the bean at that position to setData. setData
 * loads the logo with Glide, sets the name and installs a new click listener for that bean. The
 * row count is cached in itemCount, so changes to the list take effect only through update.
 */
package com.ys7.saas.qrcode.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ys7.saas.common.core.ui.YsRvBaseHolder;
import com.ys7.saas.common.http.response.workbench.AppDataBean;
import com.ys7.saas.qrcode.R;
import com.ys7.saas.qrcode.R2;

import java.util.List;

public class BottomLotAppAdapter extends RecyclerView.Adapter<YsRvBaseHolder> {
    private List<AppDataBean> items;
    /**
     * Cached size of items, 0 for a null list. Changing the list in place without calling update
     * leaves this count out of step with the list that onBindViewHolder reads.
     */
    private int itemCount = 0;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Package-private so the row click listener can reach it through getAdapter. It may be
     * replaced at any time, because each tap reads the current value.
     */
    OnItemClickListener onItemClickListener;

    public BottomLotAppAdapter(Context context, List<AppDataBean> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.itemCount = items != null ? items.size() : 0;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    public void update(List<AppDataBean> datas) {
        this.items = datas;
        this.itemCount = datas == null ? 0 : datas.size();
        // A full refresh, so every visible row is rebound; no per-item change information is kept.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull YsRvBaseHolder holder, int position) {
        holder.setData(items.get(position));
    }

    @NonNull
    @Override
    public YsRvBaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CompanyItemHolder(inflater.inflate(R.layout.ys_qrcode_item_lot_app,
                parent, false), context);
    }

    class CompanyItemHolder extends YsRvBaseHolder<AppDataBean> {

        @BindView(R2.id.iv_module_icon)
        ImageView ivModuleIcon;
        @BindView(R2.id.tv_module_name)
        TextView tvModuleName;
        @BindView(R2.id.ll_module)
        LinearLayout llModule;

        public CompanyItemHolder(View itemView, Context context) {
            super(itemView, context);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(AppDataBean data) {
            // Empty or null logo URLs cancel any pending load and use the default logo directly.
            // Otherwise a recycled row could keep the last item's image.
            if (!TextUtils.isEmpty(data.appLogo)) {
                Glide.with(context).load(data.appLogo)
                        .apply(new RequestOptions().error(R.drawable.ys_workbench_app_default_logo)
                                .placeholder(R.drawable.ys_workbench_app_default_logo))
                        .into(ivModuleIcon);
            } else {
                Glide.with(context).clear(ivModuleIcon);
                ivModuleIcon.setImageResource(R.drawable.ys_workbench_app_default_logo);
            }
            tvModuleName.setText(data.appName);
            // A new listener on each bind captures this data, so a recycled row reports the bean
            // it shows now, not the one it showed before.
            llModule.setOnClickListener(new BottomLotAppAdapter$CompanyItemHolder$1(this, data));
        }

        // Gives the click listener access to the enclosing adapter.
        BottomLotAppAdapter getAdapter() {
            return BottomLotAppAdapter.this;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AppDataBean appData);
    }
}
