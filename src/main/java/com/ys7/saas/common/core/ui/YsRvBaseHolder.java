package com.ys7.saas.common.core.ui;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder of the list rows: keeps the context and the adapter that made it, and binds one item
 * in setData.
 */
public abstract class YsRvBaseHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;
    protected RecyclerView.Adapter adapter;

    public YsRvBaseHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public abstract void setData(T data);
}
