/*
 * Builds a horizontal row of text buttons, one per operation model, each as wide as its text plus
 * padding and as tall as the row. bindOperation replaces any earlier buttons, so it can be called
 * again whenever the operations change. The shared click listener tells the buttons apart by their
 * tag, which holds the model's operation key.
 */
package com.oblatix.ezdesign.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.oblatix.ezdesign.widget.list.EDSlideOperationModel;

import java.util.List;

/**
 * The row of operation buttons revealed by swiping a list item; each button carries its model's
 * operationKey as tag.
 */
public class EDSwipeOperationView extends LinearLayout {

    public EDSwipeOperationView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void bindOperation(List<EDSlideOperationModel> operations, @Nullable View.OnClickListener listener) {
        // Clears the buttons from a previous bind so that rebinding does not stack a second row.
        removeAllViews();
        // 16dp of side padding converted to pixels, e.g. 32 px on a screen with density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        for (EDSlideOperationModel model : operations) {
            TextView button = new TextView(getContext());
            button.setText(model.getOperationName());
            button.setGravity(Gravity.CENTER);
            button.setPadding(padding, 0, padding, 0);
            button.setMaxLines(model.getMaxLine());
            button.setEllipsize(TextUtils.TruncateAt.END);
            button.setBackgroundColor(model.getOperationItemBgColor());
            button.setTextColor(model.getTextColor());
            button.setTag(model.getOperationKey());
            // One listener serves every button; it reads the tag set above to learn which
            // operation was tapped.
            button.setOnClickListener(listener);
            addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }
}
