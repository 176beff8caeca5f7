/*
 * Draws a rounded track across the full width, then draws the progress over its left part, scaled
 * by current/total. onProgressUpdate stores both numbers and asks for a redraw. onDraw reads
 * getFraction, which clamps the ratio to 0..1.
 */
package com.oblatix.ezdesign.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.oblatix.ezdesign.R;

/**
 * Thin horizontal progress bar: a rounded track with the done part filled in the brand colour.
 */
public class EDProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Defaults to 100, so before any update the bar is empty, because current starts at 0 and
     * 0/100 gives 0.
     */
    private int total = 100;
    private int current;

    public EDProgressBar(Context context) {
        this(context, null);
    }

    public EDProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EDProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.ed_system_backgrounds_tertiary));
        progressPaint.setColor(ContextCompat.getColor(context, R.color.ed_brand_color));
    }

    /** Shows current of total; a total of 0 or less shows an empty bar. */
    public void onProgressUpdate(int total, int current) {
        this.total = total;
        this.current = current;
        invalidate();
    }

    public float getFraction() {
        // Float division keeps the fraction: 3 of 4 gives 0.75, 5 of 4 clamps to 1 and -1 of 4 to
        // 0. The total check also keeps it from dividing by zero.
        return total <= 0 ? 0f : Math.max(0f, Math.min(1f, current / (float) total));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height gives fully round ends.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // The same rect is reused with only its right edge cut to the fraction, so a 400-pixel
        // width at 0.25 fills 100 pixels over the track.
        rect.right = getWidth() * getFraction();
        canvas.drawRoundRect(rect, radius, radius, progressPaint);
    }
}
