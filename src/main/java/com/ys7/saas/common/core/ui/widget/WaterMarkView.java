/*
 * Draws a semi-transparent grey text watermark across the whole view, tiled along a 45-degree
 * diagonal. setContent stores the text, drops the cached layout and invalidates the view. onDraw
 * then passes the text and the measured size to drawMarkTextBitmap, which measures the lines,
 * builds a StaticLayout once and stamps it in a grid on a rotated canvas. The paint and spacing
 * set up in init are shared by every draw.
 */
package com.ys7.saas.common.core.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * 水印View
 */
public class WaterMarkView extends View {


    private float textSize = 0.0F;

    private float inter = 0.0F;

    private TextPaint markPaint;
    private final Rect markRect = new Rect();
    private StaticLayout markLayout;


    private String content;

    public WaterMarkView(Context context) {
        super(context);
        init(null, 0, context);
    }

    public WaterMarkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, context);
    }


    public WaterMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, context);
    }


    private void init(AttributeSet attrs, int defStyle, Context context) {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0F, context.getResources().getDisplayMetrics());
        inter = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18.0F, context.getResources().getDisplayMetrics());

        markPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        markPaint.setColor(Color.parseColor("#8F8F8F"));
        // Alpha is set after the color because setColor replaces the alpha with the color's own;
        // 153 of 255 gives about 60% opacity.
        markPaint.setAlpha(153);
        markPaint.setDither(true);
        markPaint.setFilterBitmap(true);

    }


    public void drawMarkTextBitmap(String mText, int width, int height, Canvas canvas) {
        // This is the diagonal of a square whose side is the larger dimension, side times root
        // two; for a 1000 x 600 view it is about 1414.
        int diagonal = (int) (width > height ? Math.sqrt(width * width * 2) : Math.sqrt(height * height * 2));
        markPaint.setTextSize(textSize);

        // Splitting on newlines lets the loop below measure each line on its own.
        String[] list = mText.split("\n");

        // total height of all lines and width of the widest line
        int lineHeight = 0;
        int lineWidth = 0;
        for (int i = 0; i < list.length; i++) {
            String line = list[i];
            markPaint.getTextBounds(line, 0, line.length(), markRect);
            int w = markRect.width();
            lineHeight = markRect.height() + lineHeight;
            lineWidth = w > lineWidth ? w : lineWidth;
        }

        if (markLayout == null) {
            // The layout is twice as wide as the widest line so that lines do not wrap. It is
            // built only when none is cached, and setContent clears the cache.
            markLayout = new StaticLayout(mText, markPaint, lineWidth << 1, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);

        }
        try {
            canvas.drawColor(Color.TRANSPARENT);
            if (width > height) {
                // Shifts the origin left and down before rotating so the tiled grid covers the
                // view; with 1000 x 600 and an inter of 18 the shift is (-432, 432).
                canvas.translate(width - diagonal - inter, diagonal - width + inter);
            } else {
                canvas.translate(height - diagonal - inter, diagonal - height + inter);
            }
            canvas.rotate(-45.0F);
            // tile the text in a 30 x 30 grid along the rotated axes
            for (int i = 0; i < 30; i++) {
                canvas.save();
                // Each column is offset by 1.5 widest-line widths along the rotated x axis.
                canvas.translate(i * 1.5f * lineWidth, 0.0F);
                markLayout.draw(canvas);
                // The loop starts at 1 because row 0 of this column was already drawn just above.
                for (int j = 1; j < 30; j++) {
                    canvas.save();
                    // Rows are spaced at twice the summed height of all lines.
                    canvas.translate(0.0F, j * 1.0F * lineHeight * 2);
                    markLayout.draw(canvas);
                    canvas.restore();
                }
                canvas.restore();
            }

        } catch (Exception e) {
        }
    }

    public String getContent() {
        return this.content;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null or empty content leaves the view blank.
        if (!TextUtils.isEmpty(content)) {

            int mWidth = getMeasuredWidth();
            int mHeight = getMeasuredHeight();
            drawMarkTextBitmap(content, mWidth, mHeight, canvas);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public void setContent(String content) {
        this.content = content;
        // rebuild the layout for the new text on the next draw
        markLayout = null;
        invalidate();
    }
}
