/*
 * Draws an image view as a disc. A circle of the background colour is painted first, then the
 * image is drawn clipped to the same circle. Both colour setters parse a colour string and request
 * a redraw.
 */
package com.ys7.saas.common.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round image (the user's head) drawn over a round background colour; the text colour is kept
 * for a name drawn in its place.
 */
public class TextCircleImageView extends AppCompatImageView {
    /**
     * Until setBackgroundViewColor runs, this paint keeps Paint's default colour.
     */
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset before use, because addCircle appends to the path rather than
     * replacing it.
     */
    private final Path clip = new Path();
    private int textColor = Color.WHITE;

    public TextCircleImageView(Context context) {
        super(context);
    }

    public TextCircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** color is "#AARRGGBB" or "#RRGGBB". */
    public void setTextColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        textColor = Color.parseColor(color);
        invalidate();
    }

    public void setBackgroundViewColor(String color) {
        backgroundPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is half the shorter side, centred in the view. For example, a 120 by 80 view
        // gets r = 40 at (60, 40).
        float r = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, backgroundPaint);
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, r, Path.Direction.CW);
        // save and restore keep the circular clip from reaching anything drawn later on this
        // canvas.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
