/*
 * Draws a coloured diagonal band across a square view, with optional text laid along it.
 * Attributes are read once in the constructor, and initPaints copies them into the paints that
 * onDraw reads. onSizeChanged sets radius to half the shorter side. onDraw moves the origin to the
 * centre and rotates by 90 degrees per position, then builds the band in that frame and places the
 * text parallel to the diagonal. onMeasure keeps the view square, so radius matches both sides.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.ys7.sdk.devops.R;

public class CornerLabelView extends View {

    private int radius;

    /**
     * Default band width of 40dp along an edge, converted to pixels; an mdp_side_length attribute
     * replaces it.
     */
    private int sideLength = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            40f, getResources().getDisplayMetrics());

    private int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            14f, getResources().getDisplayMetrics());

    private int textColor = 0xffffffff;
    private int bgColor = 0xffff0000;
    private int position;

    private Path path;
    private Paint bgPaint;
    private TextPaint textPaint;
    private int marginLeanSide = -1; // 与倾斜边的距离
    private String text;

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.mdpCornerLabelView, 0, 0);
        // Only attributes present in the XML are visited, so the others keep the field defaults
        // above.
        for (int i = 0; i < ta.getIndexCount(); i++) {
            int attr = ta.getIndex(i);
            if (attr == R.styleable.mdpCornerLabelView_mdp_position) {
                this.position = ta.getInt(attr, 0);
            } else if (attr == R.styleable.mdpCornerLabelView_mdp_side_length) {
                this.sideLength = ta.getDimensionPixelSize(attr, sideLength);
            } else if (attr == R.styleable.mdpCornerLabelView_mdp_text_size) {
                this.textSize = ta.getDimensionPixelSize(attr, textSize);
            } else if (attr == R.styleable.mdpCornerLabelView_mdp_text_color) {
                this.textColor = ta.getColor(attr, textColor);
            } else if (attr == R.styleable.mdpCornerLabelView_mdp_text) {
                this.text = ta.getString(attr);
            } else if (attr == R.styleable.mdpCornerLabelView_mdp_bg_color) {
                this.bgColor = ta.getColor(attr, bgColor);
            } else if (attr == R.styleable.mdpCornerLabelView_mdp_margin_lean_side) {
                this.marginLeanSide = ta.getDimensionPixelSize(attr, marginLeanSide);
            }
        }

        ta.recycle();
    }

    /**
     * The paints take the attribute values once; after this the setters change the paints
     * directly, and the paints are what onDraw reads.
     */
    private void initPaints() {
        path = new Path();
        bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(bgColor);
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
    }

    public CornerLabelView setBgColor(int bgColor) {
        bgPaint.setColor(bgColor);
        invalidate();
        return this;
    }

    public CornerLabelView setBgColorRes(int bgColor) {
        this.bgColor = getResources().getColor(bgColor);
        bgPaint.setColor(this.bgColor);
        invalidate();
        return this;
    }

    public CornerLabelView setText(String text) {
        this.text = text;
        invalidate();
        return this;
    }

    public CornerLabelView setTextRes(int textRes) {
        this.text = getResources().getString(textRes);
        invalidate();
        return this;
    }

    public CornerLabelView setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
        return this;
    }

    public CornerLabelView setTextColorRes(int textColor) {
        this.textColor = getResources().getColor(textColor);
        textPaint.setColor(this.textColor);
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With the origin at the centre, each extra quarter turn of position moves the band to the
        // next corner.
        canvas.translate(radius, radius);
        canvas.rotate(90 * position);

        // The clamp is kept in a local, so the configured side length stays for later draws and
        // onMeasure.
        int side = sideLength;
        if (side > 2 * radius) {
            side = 2 * radius;
        }
        if (marginLeanSide < 0 && side > radius) {
            side = radius;
        }

        path.reset();
        // The band lies between the diagonal from top-left to bottom-right and a parallel line
        // meeting the top edge side pixels from the left and the right edge side pixels from the
        // bottom; with side equal to 2*radius it fills the whole top-right triangle.
        path.moveTo(-radius, -radius);
        path.lineTo(side - radius, -radius);
        path.lineTo(radius, radius - side);
        path.lineTo(radius, radius);
        path.close();

        canvas.drawPath(path, bgPaint);
        // Without text only the band is drawn.
        if (text == null) {
            return;
        }
        // After this quarter-diagonal turn the x axis runs along the diagonal, and negative y
        // points into the band.
        canvas.rotate(45f);

        // The band's width measured across, side times √2/2; for side 40 that is 28.
        int r = (int) ((Math.sqrt(2f) / 2f) * side);
        int scaleLen = r;

        // ascent is negative, so this is |ascent| minus descent; halving (nameHeight - width)
        // gives a baseline that centres the glyphs between the diagonal and the band's outer edge.
        int nameHeight = (int) -(textPaint.ascent() + textPaint.descent());
        // The text starts half its width left of the origin, so it is centred on the diagonal's
        // midpoint.
        int nameWidth = (int) -textPaint.measureText(text) / 2;
        int y;
        // Unset margin: the side was cut to at most radius above, and the baseline is
        // centered. With sideLength 40 and nameHeight 10, the value is
        // (int)(-28.28 + 10) = -18, halved to a baseline y of -9.
        if (marginLeanSide < 0) {
            r = (int) ((-Math.sqrt(2f) / 2f) * side + nameHeight) / 2;
            y = r;
        } else {
            // Positions 1 and 2 are drawn in the flipped frame set up below, so distance places
            // the text's ascent line marginLeanSide pixels from the diagonal, falling back to
            // centring once that passes the middle. With scaleLen 28, nameHeight 10 and ascent -8,
            // a margin of 2 gives distance 18 and y -18; a margin of 20 gives distance 0, below 9,
            // so y is -9.
            if (position == 1 || position == 2) {
                float distance = scaleLen - (marginLeanSide - textPaint.ascent());
                int space = scaleLen - nameHeight;
                if (distance < space / 2) {
                    y = -space / 2;
                } else {
                    y = (int) -distance;
                }
            } else {
                // The margin is kept between the descent and half the free space, so the glyphs
                // stay inside the band. The clamp is kept in a local, as the side is above.
                int margin = marginLeanSide;
                if (margin < textPaint.descent()) {
                    margin = (int) textPaint.descent();
                }

                if (margin > (scaleLen - nameHeight) / 2) {
                    margin = (scaleLen - nameHeight) / 2;
                }

                y = -margin;
            }
        }

        // At these positions the turns so far leave the text upside down; shifting across the band
        // and scaling by -1 on both axes makes it read upright, still inside the band.
        if (position == 1 || position == 2) {
            canvas.translate(0, (float) (-(Math.sqrt(2f) / 2f) * side));
            canvas.scale(-1, -1);
        }

        canvas.drawText(text, nameWidth, y, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no exact size on either axis the view is 2*sideLength square, so radius equals
        // sideLength and the band reaches the middle of each edge. One exact axis is copied to the
        // other, and two unequal exact sizes shrink to the smaller. Two equal exact sizes keep the
        // result of super.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthModel = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightModel = MeasureSpec.getMode(heightMeasureSpec);

        if (widthModel != MeasureSpec.EXACTLY && heightModel != MeasureSpec.EXACTLY) {
            setMeasuredDimension(sideLength * 2, sideLength * 2);
        } else if (widthModel != MeasureSpec.EXACTLY) {
            setMeasuredDimension(heightSize, heightSize);
        } else if (heightModel != MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthSize, widthSize);
        } else if (widthSize != heightSize) {
            int m = Math.min(widthSize, heightSize);
            setMeasuredDimension(m, m);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the shorter side, so the drawing fits a square even if the layout imposes a
        // non-square size.
        radius = Math.min(w, h) / 2;
    }

}
