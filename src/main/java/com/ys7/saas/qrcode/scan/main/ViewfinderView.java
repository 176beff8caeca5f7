/*
 * Draws the scanner overlay from CameraManager's framing rectangle. Four translucent bands cover
 * the area around the rectangle and a white stroke outlines it. Nothing is drawn until
 * setCameraManager has been called, and refresh only schedules a redraw.
 */
package com.ys7.saas.qrcode.scan.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.ys7.saas.qrcode.scan.camera.CameraManager;

/**
 * Darkens the preview outside the framing rectangle and outlines it, so the user knows where to
 * hold the code.
 */
public final class ViewfinderView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraManager cameraManager;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 0x60000000 is black at alpha 0x60, about 38% opaque, so the preview stays visible behind
        // the mask.
        maskPaint.setColor(0x60000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    public void refresh() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return;
        }
        Rect frame = cameraManager.getFramingRect();
        int width = getWidth();
        int height = getHeight();
        // The bands are top, left, right and bottom. The side bands span only the frame's height,
        // so they do not overlap the full-width top and bottom bands. The rectangle is in screen
        // pixels, so it lines up when this view starts at the screen's top left.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        canvas.drawRect(frame, framePaint);
    }
}
