/*
 * Feeds a wheel with the names of the CityData items in a list that setData can replace. A null
 * list is treated as empty.
 */
package com.oblatix.ezdesign.modal;

import com.oblatix.ezdesign.modal.wheel.WheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel adapter showing the names of a list of {@link CityData}; the list can be swapped.
 */
public class CityWheelAdapter implements WheelAdapter {

    private List<CityData> data;

    public CityWheelAdapter(List<CityData> data) {
        setData(data);
    }

    public void setData(List<CityData> data) {
        // Null becomes an empty list so the other methods need no null checks. The given list is
        // kept as it is, not copied.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public String getItem(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index < 0 || index >= data.size()) {
            return null;
        }
        return data.get(index).getName();
    }

    @Override
    public int getItemsCount() {
        return data.size();
    }

    @Override
    public int getMaximumLength() {
        int max = 0;
        for (CityData city : data) {
            // A null name counts as length 0.
            max = Math.max(max, city.getName() == null ? 0 : city.getName().length());
        }
        return max;
    }
}
