/*
 * Builds a dialog in code: a vertical, centered, padded layout on a translucent dark background,
 * holding a spinner and a text line. setWaitText sets that line and shows it only when it has
 * text.
 */
package com.videogo.ysmp.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional line of text below it.
 */
public class WaitDialog extends Dialog {
    private final TextView mTextView;

    public WaitDialog(Context context, int theme) {
        super(context, theme);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // The padding is 16 dp in pixels. For example, a density of 2 gives 32.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // The ARGB string puts alpha CC over black.
        layout.setBackgroundColor(Color.parseColor("#CC000000"));
        layout.addView(new ProgressBar(context));
        mTextView = new TextView(context);
        mTextView.setTextColor(Color.WHITE);
        // The text stays hidden until setWaitText gives it non-empty text.
        mTextView.setVisibility(TextView.GONE);
        layout.addView(mTextView);
        setContentView(layout);
    }

    public void setWaitText(String text) {
        mTextView.setText(text);
        // A null or empty text hides the line again, so the spinner shows alone.
        mTextView.setVisibility(text == null || text.isEmpty() ? TextView.GONE : TextView.VISIBLE);
    }
}
