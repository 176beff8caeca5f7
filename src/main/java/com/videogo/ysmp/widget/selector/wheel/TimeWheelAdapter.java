/*
 * Supplies a wheel with the integers from start to end inclusive, as strings. Index i maps to
 * start + i, so a range of 3..7 gives five items, "3" to "7".
 */
package com.videogo.ysmp.widget.selector.wheel;

import com.oblatix.ezdesign.modal.wheel.WheelAdapter;

public class TimeWheelAdapter implements WheelAdapter {

    private int start = 0;
    private int end = 0;

    public TimeWheelAdapter(int start, int end) {
        setCount(start, end);
    }

    @Override
    public String getItem(int index) {
        return String.valueOf(start + index);
    }

    @Override
    public int getItemsCount() {
        return end - start + 1;
    }

    @Override
    public int getMaximumLength() {
        return Math.max(String.valueOf(start).length(), String.valueOf(end).length());
    }

    public void setCount(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
