/*
 * Feeds a wheel from an array kept as given, turning each element into text with String.valueOf.
 */
package com.oblatix.ezdesign.modal.wheel;

/**
 * Wheel adapter over a fixed array; each item shows as its toString().
 */
public class ArrayWheelAdapter<T> implements WheelAdapter {

    private final T[] items;

    public ArrayWheelAdapter(T[] items) {
        this.items = items;
    }

    @Override
    public String getItem(int index) {
        if (index < 0 || index >= items.length) {
            return null;
        }
        // String.valueOf turns a null element into the text "null".
        return String.valueOf(items[index]);
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (T item : items) {
            // Takes the longest text length over all elements, or 0 for an empty array.
            max = Math.max(max, String.valueOf(item).length());
        }
        return max;
    }
}
