/*
 * Loading spinner that draws the four shared frames in four quadrants around the center. Each 600
 * ms phase turns the group a further 90 degrees while the frames slide outward, and it redraws
 * itself without end. Time advances a fixed 16 ms per draw rather than by the clock, over a 2400
 * ms cycle. onMeasure enforces a minimum size and sets the center that onDraw uses, and
 * setVisibility restarts the cycle whenever the view becomes visible.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class YLoadingView extends LoadingViewBase {
    /**
     * Length of one full cycle of four phases, so each phase lasts 600 ms.
     */
    private long duration = 2400;
    /**
     * Half the first frame's width, used for both axes when centering a bitmap.
     */
    private int bitmapHalfSize;
    private int radius;
    private Paint paint;
    private int centerY;
    private int centerX;
    private long startTime;
    private long currentTime;

    public YLoadingView(Context context) {
        this(context, null);
    }

    public YLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if ((frames == null) || (frames[0] == null))
            loadFrames(context);

        bitmapHalfSize = (frames[0].getWidth() / 2);

        this.paint = new Paint();
        this.paint.setAntiAlias(true);

        // 15 dp converted to pixels with YPullToLoadView.dpToPx.
        this.radius = YPullToLoadView.dpToPx(context, 15.0f);

        // Minimum size is the radius plus one full frame width.
        setMinimumHeight(radius + bitmapHalfSize * 2);
        setMinimumWidth(radius + bitmapHalfSize * 2);

        startTime = System.currentTimeMillis();
        // Starts one tick behind, so the first onDraw computes an elapsed time of 0.
        currentTime = (startTime - 16L);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Each draw advances 16 ms, so the spin speed follows the actual draw rate.
        currentTime += 16L;

        long elapsed = currentTime - startTime;
        // progress runs from 0 to 4 over one cycle. For elapsed = 1500, progress = 4 × 1500 / 2400 =
        // 2.5, which gives phase 2, a 180-degree turn and a half-way offset.
        float progress = (float) (4L * (elapsed % duration)) / (float) duration;
        int phase = (int) progress;

        int angle = 90 * phase;
        canvas.rotate(angle, centerX, centerY);

        // Within a phase, x slides from centerX − radius/2 to centerX + radius/2 (integer
        // halving); with radius 40 at phase fraction 0.5, x equals centerX.
        float x = radius * (progress - phase) - radius / 2 + centerX;
        float y = centerY - radius / 2;

        // Each pass turns the canvas 90° about the center and counter-rotates the bitmap about its
        // own point by the total turn, so every frame stays upright in its quadrant.
        for (int i = 0; ; i++) {
            if (i >= 4) {
                canvas.restore();
                // Invalidating after each draw schedules the next frame, so the animation keeps
                // running as long as the view is drawn.
                invalidate();
                return;
            }

            canvas.save();
            canvas.rotate(-angle - i * 90, x, y);
            canvas.drawBitmap(frames[i], x - bitmapHalfSize, y - bitmapHalfSize, this.paint);
            canvas.restore();
            canvas.rotate(90.0f, centerX, centerY);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);

        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);

        int minimum = radius + bitmapHalfSize * 2;

        // AT_MOST and UNSPECIFIED both take exactly the minimum; EXACTLY is raised to at least the
        // minimum.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                width = minimum;
                break;
            case MeasureSpec.EXACTLY:
                width = Math.max(width, minimum);
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                height = minimum;
                break;
            case MeasureSpec.EXACTLY:
                height = Math.max(height, minimum);
        }

        super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, widthMode), View.MeasureSpec.makeMeasureSpec(height, heightMode));

        // The center comes from the measured size and is used by onDraw.
        centerX = (getMeasuredWidth() / 2);
        centerY = (getMeasuredHeight() / 2);
    }

    @Override
    public void setVisibility(int visibility) {
        // Restarts the cycle only on a change from not visible to visible.
        if ((this).getVisibility() != View.VISIBLE && visibility == View.VISIBLE) {
            startTime = System.currentTimeMillis();
            currentTime = (startTime - 16L);
        }

        super.setVisibility(visibility);
    }
}
