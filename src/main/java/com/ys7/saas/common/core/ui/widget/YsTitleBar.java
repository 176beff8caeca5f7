/*
 * Builds a fixed title bar in code inside a FrameLayout. It holds a back glyph at the start edge,
 * a centred title and a right-hand text button at the end edge. Each child is placed by layout
 * gravity, so the start and end edges follow the layout direction. The setters only change text,
 * visibility and click listeners on those children.
 */
package com.ys7.saas.common.core.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.ys7.saas.common.R;

/**
 * The title bar of the pages: a back glyph on the left (by default it finishes the activity), the
 * title in the middle and an optional text button on the right.
 */
public class YsTitleBar extends FrameLayout {
    private final YsTextView navBack;
    private final TextView title;
    private final TextView navRight;

    public YsTitleBar(Context context) {
        this(context, null);
    }

    public YsTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16dp is converted to pixels once and reused as the horizontal padding of both side
        // buttons.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // A 48dp minimum height, so the bar keeps its height even when it holds only a short
        // title.
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics()));

        navBack = new YsTextView(context);
        navBack.setText(R.string.ys_icon_back);
        navBack.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        navBack.setGravity(Gravity.CENTER_VERTICAL);
        navBack.setPadding(padding, 0, padding, 0);
        navBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing only happens when the view's context is itself an Activity. Inflated
                // with any other context, the default back tap does nothing.
                if (getContext() instanceof android.app.Activity) {
                    ((android.app.Activity) getContext()).finish();
                }
            }
        });
        // MATCH_PARENT height stretches the tap area of the back glyph over the full bar height.
        addView(navBack, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setGravity(Gravity.CENTER);
        // The title is centred in the whole bar, not in the space between the side buttons.
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        navRight = new TextView(context);
        navRight.setGravity(Gravity.CENTER_VERTICAL);
        navRight.setPadding(padding, 0, padding, 0);
        // The right button stays hidden, taking no space, until setNavRight gives it text.
        navRight.setVisibility(GONE);
        addView(navRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitle(@StringRes int resId) {
        title.setText(resId);
    }

    /** Replaces the back glyph's default (finishing the activity). */
    public void setNavBackListener(OnClickListener listener) {
        // A null listener removes the default finish behaviour.
        navBack.setOnClickListener(listener);
    }

    /** Shows text as the right button. */
    public void setNavRight(String text) {
        navRight.setText(text);
        navRight.setVisibility(VISIBLE);
    }

    public void setRightClickListener(OnClickListener listener) {
        // The listener can be set before or after setNavRight. It only takes effect once the
        // button is visible.
        navRight.setOnClickListener(listener);
    }
}
