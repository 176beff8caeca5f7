/*
 * Draws four L-shaped corner marks at the view's edges. While scanning, it also draws a line image
 * that sweeps from one third of the height down to the bottom. A ValueAnimator writes the current
 * position into scanY and invalidates the view, and onDraw reads scanY and the scanning flag to
 * place the image. Attaching to a window decodes the image if needed and posts startAnimation so
 * it runs after layout. Detaching stops the animator and recycles the image.
 */
package com.ys7.saas.qrcode.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.ys7.saas.qrcode.R;

/**
 * @ClassName: CornerScanView
 */
public class CornerScanView extends View {
    /**
     * Arm length and stroke width are in pixels and can be changed through setCornerLength and
     * setLineWidth.
     */
    private int cornerLength = 50;
    private int lineWidth = 16;
    private int lineColor = Color.WHITE;
    private Paint paint;

    /**
     * Written only by the animator and read only in onDraw.
     */
    private int scanY = 0;
    private Bitmap lineBitmap;
    private ValueAnimator animator;
    /**
     * Stops startAnimation from building a second animator, and decides in onDraw whether the line
     * is drawn.
     */
    private boolean scanning = false;

    public CornerScanView(Context context) {
        super(context);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true);
        // Decoded here, recycled when the view detaches and decoded again when it reattaches.
        lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrscan_line);
    }

    public CornerScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * cancel stops the position updates. Clearing scanning hides the line and lets a later
     * startAnimation build a new animator.
     */
    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
            scanning = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lineBitmap == null || lineBitmap.isRecycled())
            lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.qrscan_line);
        // Posted so it runs after the pending layout pass, when getHeight is no longer 0.
        post(new Runnable() {
            @Override
            public void run() {
                startAnimation();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
        // stopAnimation runs first, so no further frame draws the bitmap after it is recycled.
        if (lineBitmap != null && !lineBitmap.isRecycled())
            lineBitmap.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        drawCorners(canvas, width, height);
        // The range check matches the animator's range, so the starting scanY of 0 draws nothing.
        if (lineBitmap != null && scanning && scanY >= height / 3 && scanY <= height) {
            // Centers the image horizontally and on scanY vertically. In a 400 px wide view, a 300
            // by 20 px image at scanY 500 is drawn at x 50, y 490.
            int x = (width - lineBitmap.getWidth()) / 2;
            canvas.drawBitmap(lineBitmap, x, scanY - lineBitmap.getHeight() / 2, paint);
        }
    }

    public void startAnimation() {
        if (scanning) return;
        // Returns without starting when the view has not been laid out yet. Nothing in this class
        // retries, so startAnimation must be called again later.
        if (getHeight() == 0) return;
        scanning = true;

        int height = getHeight();
        int startY = height / 3;
        int endY = height;
        
        // The range uses the height at start time. For a height of 600, the line moves from 200 to
        // 600 in 3 s at constant speed, then jumps back to 200 and repeats until cancelled.
        animator = ValueAnimator.ofInt(startY, endY);
        animator.setDuration(3000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scanY = (int) animation.getAnimatedValue();
                invalidate();
            }
        });

        animator.start();
    }

    // 设置角标长度
    public void setCornerLength(int length) {
        // Takes effect on the next draw, because only drawCorners reads this value.
        cornerLength = length;
        invalidate();
    }

    // 设置线条颜色
    public void setLineColor(int color) {
        lineColor = color;
        paint.setColor(lineColor);
        invalidate();
    }

    // 设置线条宽度
    public void setLineWidth(int width) {
        lineWidth = width;
        paint.setStrokeWidth(lineWidth);
        invalidate();
    }

    // 绘制角标
    private void drawCorners(Canvas canvas, int width, int height) {
        // Each line is stroked centered on the view's edge, so half of the stroke width lies past
        // the view's bounds.
        int length = cornerLength;

        // 左上角
        canvas.drawLine(0, 0, length, 0, paint); // 横线
        canvas.drawLine(0, 0, 0, length, paint);  // 竖线

        // 右上角
        canvas.drawLine(width - length, 0, width, 0, paint); // 横线
        canvas.drawLine(width, 0, width, length, paint);      // 竖线

        // 左下角
        canvas.drawLine(0, height, length, height, paint); // 横线
        canvas.drawLine(0, height - length, 0, height, paint); // 竖线

        // 右下角
        canvas.drawLine(width - length, height, width, height, paint); // 横线
        canvas.drawLine(width, height - length, width, height, paint);  // 竖线
    }

}
