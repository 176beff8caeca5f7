/*
 * Draws the current item of a WheelAdapter in the middle, between two lines, with its neighbours
 * above and below, and lets the user drag or fling it. A GestureDetector turns drags into doScroll
 * calls and flings into a Scroller run, which computeScroll feeds into doScroll frame by frame.
 * doScroll shifts scrollOffset and steps currentItem through setCurrentItem each time a whole item
 * height is passed. When the finger lifts or the fling ends, justify snaps to the nearest item,
 * and the scrolling flag pairs each started callback with one finished callback. Cyclic mode wraps
 * indices round; otherwise they stop at the ends.
 */
package com.oblatix.ezdesign.modal.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: shows the adapter's items around the current one, scrolls by drag and
 * fling, snaps to an item and reports each change of the current item to its listeners.
 */
public class WheelView extends View {

    /**
     * getItemHeight divides the view height by this count, so 500 pixels give 100 per item.
     */
    private static final int VISIBLE_ITEMS = 5;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    /** Pixels the items are moved from their rest position while scrolling. */
    private int scrollOffset;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Scroller position at the previous computeScroll, so each frame passes only the change to
     * doScroll.
     */
    private int lastScrollY;
    /**
     * True from onDown until justify. It keeps the started and finished callbacks to one of each
     * per scroll.
     */
    private boolean scrolling;
    /** Text drawn right of the current item, unitOffset pixels away (set by setUnit). */
    private String unit;
    private int unitOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling at once, so the finger takes over from the current
                // position.
                scroller.forceFinished(true);
                startScrolling();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the previous position minus the current one. Dragging down
                // therefore gives a positive delta, which moves the items down and toward earlier
                // indices.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The fling starts at 0, so lastScrollY is reset to match before computeScroll
                // takes differences.
                lastScrollY = 0;
                // Fling travel is limited to the whole list height each way, so 10 items of 100
                // pixels allow ±1000 pixels.
                int range = getItemsCount() * getItemHeight();
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -range, range);
                invalidate();
                return true;
            }
        });
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // Drops any part-way scroll. currentItem is pulled back inside the new count, or to 0 for
        // an empty adapter, without telling the changing listeners.
        scrollOffset = 0;
        if (currentItem >= getItemsCount()) {
            currentItem = Math.max(0, getItemsCount() - 1);
        }
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item (wrapped round when cyclic, else ignored when out of range)
     * and tells the changing listeners when it differs from the old one.
     */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // The double modulo keeps the result non-negative. With 5 items, -1 gives ((-1 % 5) +
            // 5) % 5 = 4, and 7 gives 2.
            index = ((index % count) + count) % count;
        }
        // Listeners fire only on a real change, but the view redraws either way.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int getItemHeight() {
        int h = getHeight() / VISIBLE_ITEMS;
        // Before layout the height is 0, so this falls back to 2.5 text sizes, the same row height
        // onMeasure asks for.
        return h > 0 ? h : (int) (textPaint.getTextSize() * 2.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows of 2.5 text sizes each. At 48-pixel text that gives 120-pixel rows
        // and 600 pixels, which resolveSize then bounds by the parent's spec.
        int height = (int) (textPaint.getTextSize() * 2.5f) * VISIBLE_ITEMS;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        int itemHeight = getItemHeight();
        int centerY = getHeight() / 2;
        // The two lines frame the middle row, half an item height above and below centre.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (count == 0) {
            return;
        }
        // Draws three rows on each side, one more than fit, so rows entering or leaving during a
        // part-way scroll are drawn too.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Each row sits i item heights from centre, shifted by the live scrollOffset.
            float y = centerY + i * itemHeight + scrollOffset;
            textPaint.setColor(i == 0 ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            // Subtracting half of descent plus ascent centres the glyphs on y, instead of using y
            // as the baseline.
            canvas.drawText(text, getWidth() / 2f, y - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        if (unit != null) {
            String current = adapter.getItem(currentItem);
            // Starts just right of the centred current text: the centre, plus half the text's
            // width, plus unitOffset.
            float x = getWidth() / 2f + (current == null ? 0 : textPaint.measureText(current) / 2) + unitOffset;
            textPaint.setColor(Color.parseColor("#333333"));
            textPaint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(unit, x, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            // Restores centre alignment, which the item loop relies on in the next draw.
            textPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /** Shows unit right of the current item, offset pixels from its text. */
    public void setUnit(String unit, int offset) {
        this.unit = unit;
        this.unitOffset = offset;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled or empty wheels still consume touches, so the events do not pass to views
        // below.
        if (!isEnabled() || getItemsCount() == 0) {
            return true;
        }
        // Snaps only when the detector did not handle the up or cancel and no fling is running.
        // After a fling, computeScroll snaps once it stops.
        if (!gestureDetector.onTouchEvent(event) && (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset advances the fling and returns false once it has finished, so this
        // block runs only during a fling.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            if (scroller.isFinished()) {
                justify();
            } else {
                // Requests the next frame, which calls computeScroll again.
                postInvalidateOnAnimation();
            }
        }
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /** Moves the items by delta pixels, stepping the current item each whole item passed. */
    private void doScroll(int delta) {
        scrollOffset += delta;
        int itemHeight = getItemHeight();
        // Integer division truncates toward zero, so only whole items count. With 100-pixel items,
        // an offset of -250 gives -2 steps: the current item moves forward by 2 and -50 pixels
        // remain.
        int steps = scrollOffset / itemHeight;
        if (steps != 0) {
            int count = getItemsCount();
            int target = currentItem - steps;
            if (!cyclic) {
                // Without cyclic mode the target is clamped to the list. steps is then recomputed,
                // so the offset shrinks only by the items actually moved.
                target = Math.max(0, Math.min(count - 1, target));
                steps = currentItem - target;
            }
            scrollOffset -= steps * itemHeight;
            setCurrentItem(target);
        }
        // At the first or last item the offset cannot pull past the end, so it is reset. At item
        // 0, a downward drag stays at offset 0.
        if (!cyclic && ((currentItem == 0 && scrollOffset > 0)
                || (currentItem == getItemsCount() - 1 && scrollOffset < 0))) {
            scrollOffset = 0;
        }
        invalidate();
    }

    /** Snaps to the nearest item once scrolling ends. */
    private void justify() {
        int itemHeight = getItemHeight();
        // More than half an item off moves to the neighbour. With 100-pixel items, an offset of 60
        // scrolls 40 more, reaching 100, which steps to the previous item. Otherwise the offset is
        // simply dropped and the current item stays.
        if (Math.abs(scrollOffset) > itemHeight / 2) {
            doScroll(scrollOffset > 0 ? itemHeight - scrollOffset : -itemHeight - scrollOffset);
        }
        scrollOffset = 0;
        invalidate();
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
    }
}
