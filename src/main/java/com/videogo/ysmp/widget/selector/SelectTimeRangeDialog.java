/*
 * Shows a duration picker whose wheels choose hours, minutes and seconds within min..max seconds.
 * The hour or seconds column is hidden depending on type. onCreate calls initView, which builds
 * one TimeWheelAdapter per column from ranges derived from min, max and the curHour, curMinute and
 * curSecond fields. It then applies an optional initial selection. Moving a wheel updates its cur
 * field and recomputes the ranges of the columns to its right, so earlier columns limit later
 * ones. SelectTimeRangeDialog$4 reads the package-private type, adapters and listener to report
 * the chosen total in seconds.
 */
package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.oblatix.ezdesign.modal.wheel.OnWheelChangedListener;
import com.videogo.ysmp.widget.selector.wheel.TimeWheelAdapter;
import com.oblatix.ezdesign.modal.wheel.WheelView;

import java.util.List;

/**
 * 持续时间选择器
 */
public class SelectTimeRangeDialog extends BaseSelectDialog {

    public static final int HMS_3_COL = 0;  // 时分秒，3列
    public static final int HM_2_COL = 1;   // 时分，2列
    public static final int MS_2_COL = 2;   // 分秒，2列

    private String title;
    private String subTitle;
    /**
     * Package-private so the confirm listener can tell whether to add the seconds column.
     */
    int type;
    private int selected;
    OnItemSelectListener onItemSelectListener;

    private int min = 0;        //持续时间最小值，单位即为s
    private int max;        //持续时间最大值，单位即为s

    TimeWheelAdapter firstAdapter;
    TimeWheelAdapter secondAdapter;
    TimeWheelAdapter thirdAdapter;

    /**
     * The range getters read these, so each must be set before the ranges that depend on it are
     * computed.
     */
    private int curHour;
    private int curMinute;
    private int curSecond;

    private List<String> unit;//时、分、秒各列的单位

    /**
     * For the two-column types the caller's unit list is padded with an empty entry, so unit
     * always has three entries for initView. The list is modified in place and must therefore
     * accept add.
     */
    public SelectTimeRangeDialog(@NonNull Context context,
                                 String title,
                                 String subTitle,
                                 int type,
                                 int selected,//需要大于min
                                 int min,
                                 int max,
                                 List<String> unit,
                                 OnItemSelectListener onItemSelectListener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.selected = selected;
        this.onItemSelectListener = onItemSelectListener;
        this.min = min;
        this.max = max;
        if (type == HMS_3_COL) {
            this.unit = unit;
        } else if (type == HM_2_COL) {
            unit.add("");
            this.unit = unit;
        } else if (type == MS_2_COL) {
            unit.add(0, "");
            this.unit = unit;
        }
    }

    private void initView() {
        titleTv.setText(title);
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
        }
        // curHour and curMinute are set before the minute and second ranges are read, because
        // those getters depend on them.
        curHour = getHourStart();
        int firstStart = getHourStart();
        int firstEnd = getHourEnd();
        curMinute = getMinuteStart();
        int secondStart = getMinuteStart();
        int secondEnd = getMinuteEnd();
        curSecond = getSecondStart();
        int thirdStart = getSecondStart();
        int thirdEnd = getSecondEnd();

        //时
        firstAdapter = new TimeWheelAdapter(firstStart, firstEnd);
        //分
        secondAdapter = new TimeWheelAdapter(secondStart, secondEnd);
        //秒
        thirdAdapter = new TimeWheelAdapter(thirdStart, thirdEnd);

        wheel1.setAdapter(firstAdapter);
        wheel2.setAdapter(secondAdapter);
        wheel3.setAdapter(thirdAdapter);

        wheel1.setCyclic(false);
        wheel2.setCyclic(false);
        wheel3.setCyclic(false);

        divider1Tv.setText(unit.get(0));
        divider2Tv.setText(unit.get(1));
        divider3Tv.setText(unit.get(2));

        divider1Tv.setVisibility(View.VISIBLE);
        divider2Tv.setVisibility(View.VISIBLE);

        if (type == HMS_3_COL) {//时分秒
            divider3Tv.setVisibility(View.VISIBLE);
        } else if (type == HM_2_COL) {//时分
            wheel3.setVisibility(View.GONE);
        } else {//分秒
            divider3Tv.setVisibility(View.VISIBLE);
            divider1Tv.setVisibility(View.GONE);
            wheel1.setVisibility(View.GONE);
        }
        // Without a selection above min, every wheel stays on its first item, which is the min
        // duration.
        if (selected > min) {
            setSelectedTime(selected);
        }

        // A new hour changes which minutes and seconds are allowed. The old minute and second are
        // kept when still in range, otherwise they are reset to the new start.
        wheel1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curHour = Integer.parseInt(firstAdapter.getItem(wheel1.getCurrentItem()));
                int start = getMinuteStart();
                int end = getMinuteEnd();
                secondAdapter.setCount(start, end);
                if (curMinute < start || curMinute > end) {
                    wheel2.setCurrentItem(0);
                    curMinute = start;
                } else {
                    wheel2.setCurrentItem(curMinute - start);
                }
                wheel2.setAdapter(secondAdapter);
                start = getSecondStart();
                end = getSecondEnd();
                thirdAdapter.setCount(start, end);
                if (curSecond < start || curSecond > end) {
                    wheel3.setCurrentItem(0);
                    curSecond = start;
                } else {
                    wheel3.setCurrentItem(curSecond - start);
                }
                wheel3.setAdapter(thirdAdapter);
            }
        });
        wheel2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curMinute = Integer.parseInt(secondAdapter.getItem(wheel2.getCurrentItem()));
                int start = getSecondStart();
                int end = getSecondEnd();
                thirdAdapter.setCount(start, end);
                if (curSecond < start || curSecond > end) {
                    wheel3.setCurrentItem(0);
                    curSecond = start;
                } else {
                    wheel3.setCurrentItem(curSecond - start);
                }
                wheel3.setAdapter(thirdAdapter);
            }
        });
        wheel3.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                curSecond = Integer.parseInt(thirdAdapter.getItem(wheel3.getCurrentItem()));
            }
        });

        confirmTv.setOnClickListener(new SelectTimeRangeDialog$4(this));
        initBaseListener(onItemSelectListener);
    }

    public int getHourStart() {
        // Integer division truncates, so min = 5400 (1h30m) gives a first hour of 1.
        return min / 3600;
    }

    public int getHourEnd() {
        return max / 3600;
    }

    private int getMinuteStart() {
        // Negative while the hour is below the hour of min. Example: min = 5400 and curHour = 1
        // gives (3600 - 5400) / 60 = -30, so minutes start at 30. With curHour = 2 it is 30, so
        // they start at 0.
        int temp = (curHour * 3600 - min) / 60;
        return temp > 0 ? 0 : -temp;
    }

    private int getMinuteEnd() {
        // Example: max = 7500 (2h05m) and curHour = 2 gives 5, so the last minute is 5. With
        // curHour = 1 it gives 65, which is capped at 59.
        int temp = (max - curHour * 3600) / 60;
        return temp < 60 ? temp : 59;
    }

    public int getSecondStart() {
        // Counts seconds from min to the current hour and minute. A negative value means those
        // seconds still fall short of min. Example: min = 5430 at 1h30m gives -30, so seconds
        // start at 30.
        int temp = curHour * 3600 + curMinute * 60 - min;
        return temp > 0 ? 0 : -temp;
    }

    public int getSecondEnd() {
        // Seconds left before max. At or past a full minute away, the column runs to 59.
        int temp = max - (curHour * 3600 + curMinute * 60);
        return temp < 60 ? temp : 59;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * Dereferences the adapters, so it is only usable after initView has created them. Example:
     * 5415 splits into 1 h, 30 min, 15 s. Each wheel index is the value minus its column's start.
     */
    public void setSelectedTime(int selectedTime) {
        curHour = selectedTime / 3600;
        curMinute = (selectedTime - curHour * 3600) / 60;
        curSecond = selectedTime - curHour * 3600 - curMinute * 60;
        int firstStart = getHourStart();
        int firstEnd = getHourEnd();
        int secondStart = getMinuteStart();
        int secondEnd = getMinuteEnd();
        int thirdStart = getSecondStart();
        int thirdEnd = getSecondEnd();
        firstAdapter.setCount(firstStart, firstEnd);
        secondAdapter.setCount(secondStart, secondEnd);
        thirdAdapter.setCount(thirdStart, thirdEnd);
        wheel1.setCurrentItem(curHour - getHourStart());
        wheel2.setCurrentItem(curMinute - getMinuteStart());
        wheel3.setCurrentItem(curSecond - getSecondStart());
    }

    /**
     * Receives the chosen duration in seconds.
     */
    public interface OnItemSelectListener extends OnSelectListener {
        void onSelect(SelectTimeRangeDialog dialog, int time);
    }

}
