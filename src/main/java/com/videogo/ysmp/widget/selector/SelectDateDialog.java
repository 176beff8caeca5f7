/*
 * Shows a three-wheel year, month and day picker in a dialog and reports the chosen date as
 * zero-padded strings. onCreate builds the label lists first. initView then makes one adapter per
 * list, positions the wheels through setSelected, and only afterwards attaches the change
 * listeners that keep the day wheel's length matched to the chosen month and year. The four day
 * lists of 28 to 31 entries share the same leading labels, so a day index means the same day
 * whichever list is shown. The confirm button passes the year, month and day labels to the
 * OnDateSelectListener.
 */
package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.videogo.ysmp.R;
import com.oblatix.ezdesign.modal.wheel.ArrayWheelAdapter;
import com.oblatix.ezdesign.modal.wheel.OnWheelChangedListener;
import com.oblatix.ezdesign.modal.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日期选择组件
 **/
public class SelectDateDialog extends BaseSelectDialog {
    private static final String TAG = SelectDateDialog.class.getName();
    private String title;
    private String subTitle;
    private String[] selected;
    private int startYear;
    private int endYear;
    private OnDateSelectListener onDateSelectListener;
    private ArrayWheelAdapter<String> yearAdapter;
    private ArrayWheelAdapter<String> monAdapter;
    private ArrayWheelAdapter<String> dayAdapter28;
    private ArrayWheelAdapter<String> dayAdapter29;
    private ArrayWheelAdapter<String> dayAdapter30;
    private ArrayWheelAdapter<String> dayAdapter31;
    /**
     * Months that take the 31-day list in the month wheel's listener; every other month except
     * February gets the 30-day list.
     */
    private final List<Integer> MONTH_WITH_31_DAY = new ArrayList<>(Arrays.asList(1, 3, 5, 7, 8, 10, 12));

    List<String> yearData = new ArrayList<>();
    List<String> monData = new ArrayList<>();

    /**
     * Day labels run from "01" up to "28", "29", "30" and "31"; each list is a prefix of the
     * longer ones.
     */
    List<String> dayData28 = new ArrayList<>();
    List<String> dayData29 = new ArrayList<>();
    List<String> dayData30 = new ArrayList<>();
    List<String> dayData31 = new ArrayList<>();

    /**
     * Uses the year range 1900 to 2100, both ends included.
     */
    public SelectDateDialog(@NonNull Context context, String title, String subTitle, String[] selected, OnDateSelectListener onDateSelectListener) {
        this(context, title, subTitle, selected, 1900, 2100, onDateSelectListener);
    }

    /**
     * startYear and endYear bound the year wheel inclusively, and initData adds one label per
     * year, so an endYear below startYear leaves the year list empty.
     */
    public SelectDateDialog(@NonNull Context context, String title, String subTitle, String[] selected, int startYear, int endYear, OnDateSelectListener onDateSelectListener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.selected = selected;
        this.onDateSelectListener = onDateSelectListener;
        this.startYear = startYear;
        this.endYear = endYear;
    }

    /**
     * 获取一个月中的天数
     **/
    private int getDayOfMonth(int year, int month) {
        // Returns 28 to 31 for months 1 to 12. February follows the Gregorian leap rule, where
        // (year & 3) == 0 tests divisibility by 4, so 2000 gives 29 and 1900 gives 28. A month
        // outside 1 to 12 gives 30.
        int day;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                day = 30;
                break;
            case 2:
                day = (((year & 3) == 0) && ((year % 100) != 0) ||
                        ((year % 400) == 0)) ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    /**
     * Fills the label lists; onCreate calls it before initView, which turns them into adapters.
     * The lists are never cleared, so a second call would append duplicate labels.
     */
    private void initData() {
        for (int i = startYear; i <= endYear; i++) {
            yearData.add(String.valueOf(i));
        }
        // Month labels are "01" to "12", so a month's wheel index is the month minus 1.
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monData.add("0" + i);
            } else {
                monData.add(String.valueOf(i));
            }
        }
        for (int i = 1; i <= 31; i++) {
            if (i < 10) {
                dayData28.add("0" + i);
                dayData29.add("0" + i);
                dayData30.add("0" + i);
                dayData31.add("0" + i);
            } else if (i <= 28) {
                dayData28.add(String.valueOf(i));
                dayData29.add(String.valueOf(i));
                dayData30.add(String.valueOf(i));
                dayData31.add(String.valueOf(i));
            } else if (i <= 29) {
                dayData29.add(String.valueOf(i));
                dayData30.add(String.valueOf(i));
                dayData31.add(String.valueOf(i));
            } else if (i <= 30) {
                dayData30.add(String.valueOf(i));
                dayData31.add(String.valueOf(i));
            } else {
                dayData31.add(String.valueOf(i));
            }
        }
    }


    /**
     * Needs initData to have run first, because every adapter is built from its list.
     */
    private void initView() {
        titleTv.setText(TextUtils.isEmpty(title) ? getContext().getText(R.string.ysmp_picker_date_title) : title);
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
        }
        yearAdapter = new ArrayWheelAdapter<>(yearData.toArray(new String[yearData.size()]));
        monAdapter = new ArrayWheelAdapter<>(monData.toArray(new String[monData.size()]));
        dayAdapter31 = new ArrayWheelAdapter<>(dayData31.toArray(new String[dayData31.size()]));
        dayAdapter30 = new ArrayWheelAdapter<>(dayData30.toArray(new String[dayData30.size()]));
        dayAdapter29 = new ArrayWheelAdapter<>(dayData29.toArray(new String[dayData29.size()]));
        dayAdapter28 = new ArrayWheelAdapter<>(dayData28.toArray(new String[dayData28.size()]));
        wheel1.setAdapter(yearAdapter);
        wheel2.setAdapter(monAdapter);
        // Starts with the 31-day list; setSelected below swaps in the list that fits the selected
        // month.
        wheel3.setAdapter(dayAdapter31);
        //设置是否循环
        wheel1.setCyclic(true);
        wheel2.setCyclic(true);
        wheel3.setCyclic(true);
        // Runs before the change listeners are added, so setting the initial positions does not
        // trigger the linked day-wheel adjustments.
        setSelected(selected);

        //添加联动监听
        wheel1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only February depends on the year. The code compares the leap status of the old
                // and new year, and when it differs it swaps the day list; a day index past the
                // new end resets to 0. For example, 29 Feb 2024 (index 28) moved to 2023 gives 28
                // days, 28 + 1 > 28, so the wheel shows 01.
                if (wheel2.getCurrentItem() + 1 == 2) {
                    int newYear = Integer.valueOf(yearData.get(newValue));
                    int day = (((newYear & 3) == 0) && ((newYear % 100) != 0) ||
                            ((newYear % 400) == 0)) ? 29 : 28;
                    int oldYear = Integer.valueOf(yearData.get(oldValue));
                    int oldDay = (((oldYear & 3) == 0) && ((oldYear % 100) != 0) ||
                            ((oldYear % 400) == 0)) ? 29 : 28;
                    if (day != oldDay) {
                        int curValue = wheel3.getCurrentItem();
                        int newDayValue = curValue + 1 > day ? 0 : curValue;
                        wheel3.setAdapter(day == 29 ? dayAdapter29 : dayAdapter28);
                        wheel3.setCurrentItem(newDayValue);
                    }
                }
            }
        });
        wheel2.addChangingListener((wheel, oldValue, newValue) -> {
            // Picks the day list from the new month and keeps the current day index. For February
            // the year wheel decides 28 or 29, and an index past the end falls back to 0.
            int mon = Integer.valueOf(monData.get(newValue));
            int curValue = wheel3.getCurrentItem();
            if (mon == 2) {
                int year = Integer.valueOf(yearData.get(wheel1.getCurrentItem()));
                int day = (((year & 3) == 0) && ((year % 100) != 0) ||
                        ((year % 400) == 0)) ? 29 : 28;
                curValue = curValue + 1 > day ? 0 : curValue;
                wheel3.setAdapter(day == 29 ? dayAdapter29 : dayAdapter28);
            } else if (MONTH_WITH_31_DAY.contains(mon)) {
                wheel3.setAdapter(dayAdapter31);
            } else {
                wheel3.setAdapter(dayAdapter30);
                curValue = curValue == 31 ? 0 : curValue;
            }
            wheel3.setCurrentItem(curValue);
        });

        // The day label is read from dayData31; the shorter lists share its prefix, so the index
        // gives the same label as the list on screen.
        confirmTv.setOnClickListener(v -> {
            if (onDateSelectListener != null) {
                List<String> selected = new ArrayList<>();
                selected.add(yearData.get(wheel1.getCurrentItem()));
                selected.add(monData.get(wheel2.getCurrentItem()));
                selected.add(dayData31.get(wheel3.getCurrentItem()));
                onDateSelectListener.onSelect(this, selected.toArray(new String[selected.size()]));
            }
        });
        initBaseListener(onDateSelectListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    @Override
    public void setSelected(String[] selected) {
        try {
            int yearIndex, monIndex, dayIndex;
            Calendar c = null;
            // Without a full three-entry array the wheels show today's date. Calendar months count
            // from 0, so 1 is added to match the "01" to "12" labels.
            if (selected == null || selected.length < 3) {
                c = Calendar.getInstance();
                yearIndex = yearData.indexOf(String.valueOf(c.get(Calendar.YEAR)));
                // month and day entries are zero-padded to two digits
                monIndex = monData.indexOf(String.format(Locale.US, "%02d", c.get(Calendar.MONTH) + 1));
                dayIndex = dayData31.indexOf(String.format(Locale.US, "%02d", c.get(Calendar.DAY_OF_MONTH)));
            } else {
                // An empty entry selects index 0; a label that is not in its list gets indexOf's
                // -1.
                yearIndex = TextUtils.isEmpty(selected[0]) ? 0 : yearData.indexOf(selected[0]);
                monIndex = TextUtils.isEmpty(selected[1]) ? 0 : monData.indexOf(selected[1]);
                dayIndex = TextUtils.isEmpty(selected[2]) ? 0 : dayData31.indexOf(selected[2]);
            }
            // Year and month are placed first, then the day list matching them is chosen before
            // the day index is set. With an explicit selection the day count comes from parsing
            // selected[0] and selected[1]. A non-numeric year or month makes parseInt throw; the
            // catch below only prints the trace and leaves the day wheel unchanged.
            wheel1.setCurrentItem(yearIndex);
            wheel2.setCurrentItem(monIndex);
            int day = c != null
                    ? getDayOfMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1)
                    : getDayOfMonth(Integer.parseInt(selected[0]), Integer.parseInt(selected[1]));
            switch (day) {
                case 28:
                    wheel3.setAdapter(dayAdapter28);
                    break;
                case 29:
                    wheel3.setAdapter(dayAdapter29);
                    break;
                case 30:
                    wheel3.setAdapter(dayAdapter30);
                    break;
                default:
                    wheel3.setAdapter(dayAdapter31);
                    break;
            }
            wheel3.setCurrentItem(dayIndex);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Confirm reports the year, month and day labels in that order, e.g. {"2024", "02", "29"}.
     */
    public interface OnDateSelectListener extends OnSelectListener {
        void onSelect(SelectDateDialog dialog, String[] selected);
    }
}
