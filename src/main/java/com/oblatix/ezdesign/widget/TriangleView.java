/*
 * Draws a filled triangle with its apex at the top centre and its base along the bottom edge, so
 * the view's size sets the arrow's shape. The fill colour starts as the ed_toast_color resource.
 * setTriangleColor replaces it with a colour resource id and redraws.
 */
package com.oblatix.ezdesign.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.oblatix.ezdesign.R;

/**
 * The arrow of a bubble: a triangle pointing up, filling the view.
 */
public class TriangleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public TriangleView(Context context) {
        this(context, null);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ContextCompat.getColor(context, R.color.ed_toast_color));
    }

    /**
     * Takes a resource id, not a colour int; the id is resolved against the view's context.
     */
    public void setTriangleColor(@ColorRes int color) {
        paint.setColor(ContextCompat.getColor(getContext(), color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path is reused between draws, so it is reset first. A 20×10 view gives the points
        // (10,0), (20,10) and (0,10).
        path.reset();
        path.moveTo(getWidth() / 2f, 0);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
