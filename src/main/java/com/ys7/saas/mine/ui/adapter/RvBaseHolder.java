/*
 * Keeps a Context for subclasses and binds their annotated view fields to itemView in the
 * constructor, so those fields are set before any setData call.
 */
package com.ys7.saas.mine.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class RvBaseHolder<T> extends RecyclerView.ViewHolder {
    protected Context context;

    public RvBaseHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this,itemView);
    }

    public abstract void setData(T data);
}
