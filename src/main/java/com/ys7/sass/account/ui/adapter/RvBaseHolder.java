/*
 * A base view holder that keeps the Context and binds annotated view fields with ButterKnife in
 * its constructor, so subclass views are ready in setData.
 */
package com.ys7.sass.account.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class RvBaseHolder<T> extends RecyclerView.ViewHolder{

    protected Context context;

    public RvBaseHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    public abstract void setData(T data);
}
