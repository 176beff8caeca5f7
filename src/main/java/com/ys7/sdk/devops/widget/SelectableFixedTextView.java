/*
 * A text view that turns quick taps into click callbacks while leaving long presses to the normal
 * TextView handling. The down time is recorded, and an up that comes sooner than the long-press
 * timeout calls callOnClick. The base view then gets a cancel instead of that up. Every other
 * event goes to the base view unchanged.
 */
package com.ys7.sdk.devops.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class SelectableFixedTextView extends AppCompatTextView {
    public SelectableFixedTextView(@NonNull Context context) {
        super(context);
    }

    public SelectableFixedTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableFixedTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private long lastDownTime = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consumed = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                // With a 500 ms timeout, an up 200 ms after the down counts as a tap, while one
                // after 600 ms is left to the base handling.
                long interval = System.currentTimeMillis() - lastDownTime;
                if (interval < ViewConfiguration.getLongPressTimeout()) {
                    consumed = true;
                    callOnClick();
                }
                break;
        }
        if (consumed) {
            //消耗掉单击事件
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
            return false;
        } else {
            //其他情况保持原样
            return super.onTouchEvent(event);
        }
    }
}
