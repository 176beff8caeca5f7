/*
 * Pull indicator whose picture follows the pull progress set by setPullProgress. Below 0.65 it
 * shows only the first frame at full opacity. Above 0.65 it fades in the other three frames and
 * spreads all four around the center in proportion to the progress past the threshold. It also
 * provides dpToPx, which YLoadingView uses, and measures to the same minimum size as YLoadingView.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class YPullToLoadView extends LoadingViewBase {
    private float pullProgress;
    /**
     * Pull progress below this value shows only the first frame.
     */
    private float triggerThreshold = 0.65F;
    private int bitmapHalfSize;
    private int radius;
    private Paint paint;
    private int centerY;
    private int centerX;

    public YPullToLoadView(Context context) {
        this(context, null);
    }

    public YPullToLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YPullToLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if ((frames == null) || (frames[0] == null))
            loadFrames(context);
        bitmapHalfSize = (frames[0].getWidth() / 2);

        paint = new Paint();
        paint.setAntiAlias(true);

        radius = dpToPx(context, 15.0F);

        setMinimumHeight(radius + bitmapHalfSize * 2);
        setMinimumWidth(radius + bitmapHalfSize * 2);
    }

    /**
     * Rounds half up: 15 dp at density 1.5 is 22.5 + 0.5, which gives 23 px; a null context
     * returns the dp value cut to an int.
     */
    public static int dpToPx(Context context, float dpValue) {
        if (context == null)
            return (int) dpValue;

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) (dpValue * displayMetrics.density + 0.5F);
    }

    public void setPullProgress(float pullProgress) {
        // Each update triggers a redraw.
        this.pullProgress = pullProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pullProgress < triggerThreshold) {
            // Alpha is reset here because a previous draw past the threshold may have left it
            // lowered.
            paint.setAlpha(255);
            canvas.drawBitmap(frames[0], centerX - bitmapHalfSize, centerY - bitmapHalfSize, paint);
            return;
        }

        canvas.save();
        // Rescales the progress past the threshold to 0..1: 0.825 gives (0.825 − 0.65) / 0.35 =
        // 0.5, which is alpha 127, and with radius 30 an offset of 7.5 px.
        float progress = pullProgress - triggerThreshold;
        progress /= 1.0F - triggerThreshold;
        float fraction = progress;
        // Progress above 1 is clamped, so the spread stops at radius/2 and the alpha stops at 255.
        if (progress > 1.0F) {
            fraction = 1.0F;
        }

        paint.setAlpha((int) (255.0F * fraction));
        progress = fraction * (radius / 2.0F);
        // The first frame sits left of and below the center by the offset; the canvas turns place
        // the others.
        float x = centerX - progress;
        float y = centerY + progress;

        // Frames 3 to 1 use the faded alpha and frame 0 full alpha; the own-point rotation cancels
        // the −90° turns made so far, keeping each bitmap upright.
        for (int i = 3; i >= 0; i--) {

            canvas.save();
            canvas.rotate(90 * (3 - i), x, y);
            if (i == 0)
                paint.setAlpha(255);

            canvas.drawBitmap(frames[i], x - bitmapHalfSize, y - bitmapHalfSize, this.paint);
            canvas.restore();
            canvas.rotate(-90.0F, centerX, centerY);
        }

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        int minimum = radius + bitmapHalfSize * 2;

        switch (widthMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                width = minimum;
                break;
            case MeasureSpec.EXACTLY:
                width = Math.max(width, minimum);
                break;
        }

        switch (heightMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.UNSPECIFIED:
                height = minimum;
                break;
            case MeasureSpec.EXACTLY:
                height = Math.max(height, minimum);
        }

        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, widthMode);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, heightMode);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;
    }
}
