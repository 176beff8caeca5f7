/*
 * A RecyclerView whose size is capped by the mdp_maxWidth and mdp_maxHeight attributes. When a cap
 * is positive, onMeasure swaps the parent's spec on that axis for an AT_MOST spec of the cap, so
 * smaller content wraps and larger content stops at the cap.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.ys7.sdk.devops.R;

public class AtMostRecyclerView extends RecyclerView {
    /**
     * -1 means no cap; any value of zero or below leaves that axis as the parent specified it.
     */
    private int maxWidth = -1;
    private int maxHeight = -1;

    public AtMostRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AtMostRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AtMostRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.mdpAtMostRecyclerView, defStyleAttr, 0);
        this.maxHeight = typedArray.getDimensionPixelSize(R.styleable.mdpAtMostRecyclerView_mdp_maxHeight, maxHeight);
        this.maxWidth = typedArray.getDimensionPixelSize(R.styleable.mdpAtMostRecyclerView_mdp_maxWidth, maxWidth);
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxWidth > 0) {
            // The parent's spec is replaced, not combined: with a parent offer of AT_MOST 300 and
            // a cap of 500, the list may measure up to 500.
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
        }

        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }

        super.onMeasure(widthSpec, heightSpec);
    }
}
