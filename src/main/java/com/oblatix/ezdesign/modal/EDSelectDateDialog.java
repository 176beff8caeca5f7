/*
 * Shows a three-wheel year, month and day picker and hands the chosen date back to a listener.
 * onCreate runs initData, which builds the year strings and the zero-padded month and day strings,
 * and then initView, which wraps them in wheel adapters, applies the initial selection and wires
 * up the listeners. The day wheel swaps among four adapters of 28 to 31 entries as the year or
 * month wheel changes, so February and 30-day months do not offer days they lack. The shorter day
 * lists are prefixes of dayData31, so confirm and setSelected look up day indexes in dayData31
 * whichever adapter is showing.
 */
package com.oblatix.ezdesign.modal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.oblatix.ezdesign.R;
import com.oblatix.ezdesign.modal.wheel.ArrayWheelAdapter;
import com.oblatix.ezdesign.modal.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EDSelectDateDialog extends BaseSelectDialog {

    public static final String TAG = EDSelectDateDialog.class.getName();

    public String confirmBtnText;
    public String title;
    public String subTitle;
    public int startYear = 1900;
    public int endYear = 2100;
    /**
     * Passed to setCyclic on all three wheels in initView.
     */
    public boolean loop = true;
    /**
     * Month labels loaded from the i18n_month string array. The month wheel shows these, while
     * monData holds the matching "01".."12" values, so the array must list the twelve months in
     * order for one index to mean the same month in both.
     */
    public String[] i18nMonth;
    /**
     * Initial [year, month, day] strings. initView pads a one-digit month or day in place, so the
     * caller's array is changed.
     */
    public String[] selected;
    public OnDateSelectListener onDateSelectListener;
    public OnDisplayDateSelectListener onDisplayDateSelectListener;
    /**
     * Built once in initView. onYearChanged, onMonthChanged and setSelected switch among the four
     * day adapters instead of rebuilding them.
     */
    public ArrayWheelAdapter<String> yearAdapter;
    public ArrayWheelAdapter<String> monAdapter;
    public ArrayWheelAdapter<String> dayAdapter31;
    public ArrayWheelAdapter<String> dayAdapter30;
    public ArrayWheelAdapter<String> dayAdapter29;
    public ArrayWheelAdapter<String> dayAdapter28;
    /**
     * Month numbers checked by onMonthChanged to pick dayAdapter31. February is handled
     * separately, and all other months get 30 days.
     */
    public final List<Integer> MONTH_WITH_31_DAY = new ArrayList<>(Arrays.asList(1, 3, 5, 7, 8, 10, 12));
    /**
     * Filled by initData from startYear to endYear inclusive, so 1900..2100 gives 201 entries. An
     * end year before the start year leaves it empty.
     */
    public List<String> yearData = new ArrayList<>();
    public List<String> monData = new ArrayList<>();
    /**
     * Each day list runs from "01" up to its own length, so index i means day i+1 in all four
     * lists.
     */
    public List<String> dayData28 = new ArrayList<>();
    public List<String> dayData29 = new ArrayList<>();
    public List<String> dayData30 = new ArrayList<>();
    public List<String> dayData31 = new ArrayList<>();

    public EDSelectDateDialog(@NonNull Context context, String title, String subTitle, String[] selected
            , OnDateSelectListener listener) {
        // Defaults to the years 1900 to 2100 with cyclic wheels.
        this(context, title, subTitle, 1900, 2100, true, selected, listener);
    }

    public EDSelectDateDialog(@NonNull Context context, String title, String subTitle, int startYear, int endYear
            , boolean loop, String[] selected, OnDateSelectListener listener) {
        // An empty confirm text keeps the layout's own button label, because initView only
        // overrides the label when the text is non-empty.
        this(context, title, subTitle, startYear, endYear, loop, selected, listener, "");

    }

    public EDSelectDateDialog(@NonNull Context context, String title, String subTitle, String[] selected
            , OnDisplayDateSelectListener listener) {
        this(context, title, subTitle, 1900, 2100, true, selected, listener);
    }

    public EDSelectDateDialog(@NonNull Context context, String title, String subTitle, int startYear, int endYear
            , boolean loop, String[] selected, OnDisplayDateSelectListener listener) {
        this(context, title, subTitle, startYear, endYear, loop, selected, listener, "");
    }

    public EDSelectDateDialog(@NonNull Context context, String title, String subTitle, int startYear, int endYear
            , boolean loop, String[] selected, OnDateSelectListener listener, String confirmBtnText) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.selected = selected;
        this.startYear = startYear;
        this.confirmBtnText = confirmBtnText;
        this.endYear = endYear;
        this.loop = loop;
        // Only the plain listener is set here and the display listener stays null, so
        // onConfirmClick notifies just one of the two.
        this.onDateSelectListener = listener;
    }

    public EDSelectDateDialog(@NonNull Context context, String title, String subTitle, int startYear, int endYear
            , boolean loop, String[] selected, OnDisplayDateSelectListener listener, String confirmBtnText) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.selected = selected;
        this.startYear = startYear;
        this.confirmBtnText = confirmBtnText;
        this.endYear = endYear;
        this.loop = loop;
        this.onDisplayDateSelectListener = listener;
    }


    /**
     * The day string is read from dayData31 whatever adapter wheel3 shows. This works because
     * every shorter day list is a prefix of dayData31, so the same index gives the same string.
     */
    private void onConfirmClick(View view) {
        if (onDateSelectListener != null) {
            List<String> selectedDateList = new ArrayList<>();
            selectedDateList.add(yearData.get(wheel1.getCurrentItem()));
            selectedDateList.add(monData.get(wheel2.getCurrentItem()));
            selectedDateList.add(dayData31.get(wheel3.getCurrentItem()));
            onDateSelectListener.onSelect(this
                    , selectedDateList.toArray(new String[selectedDateList.size()]));
        }

        if (onDisplayDateSelectListener != null) {
            List<String> selectedDateList = new ArrayList<>();
            selectedDateList.add(yearData.get(wheel1.getCurrentItem()));
            selectedDateList.add(monData.get(wheel2.getCurrentItem()));
            selectedDateList.add(dayData31.get(wheel3.getCurrentItem()));
            // The display copy differs only in the month, which is the localized label at the same
            // wheel index instead of the two-digit value.
            List<String> selectedDateDisplayList = new ArrayList<>();
            selectedDateDisplayList.add(yearData.get(wheel1.getCurrentItem()));
            selectedDateDisplayList.add(i18nMonth[wheel2.getCurrentItem()]);
            selectedDateDisplayList.add(dayData31.get(wheel3.getCurrentItem()));
            onDisplayDateSelectListener.onSelect(this
                    , selectedDateList.toArray(new String[selectedDateList.size()])
                    , selectedDateDisplayList.toArray(new String[selectedDateDisplayList.size()]));
        }
    }

    /**
     * Acts only while February is selected. It works out whether the old and new years are leap
     * years and swaps the day adapter only when they differ. For example, going from 2024 to 2023
     * with day 29 selected (index 28) gives 28 + 1 > 28, so the day resets to index 0, which is
     * day 01.
     */
    private void onYearChanged(WheelView wheel, int oldIndex, int curIndex) {
        if ((wheel2.getCurrentItem() + 1) == 2) {
            int curYear = Integer.valueOf(yearData.get(curIndex));
            // && binds tighter than ||, so this reads as (divisible by 4 and not by 100) or
            // divisible by 400: 1900 gives 28 and 2000 gives 29. (curYear & 3) == 0 tests
            // divisibility by 4 for non-negative years.
            int days = (((curYear & 3) == 0) && (curYear % 100 != 0) || (curYear % 400 == 0)) ? 29 : 28;
            int oldYear = Integer.valueOf(yearData.get(oldIndex));
            int oldDays = (((oldYear & 3) == 0) && (oldYear % 100 != 0) || (oldYear % 400 == 0)) ? 29 : 28;
            if (days != oldDays) {
                int currentDay = wheel3.getCurrentItem();
                if (currentDay + 1 > days) {
                    currentDay = 0;
                }
                wheel3.setAdapter(days == 29 ? dayAdapter29 : dayAdapter28);
                wheel3.setCurrentItem(currentDay);
            }
        }
    }

    /**
     * Takes the month number from monData, not from the displayed label. February resets any day
     * past 28 or 29 to the first day, 31-day months keep the index, and 30-day months reset only
     * index 30. The kept index is set again on the new adapter at the end, so day 15 stays 15
     * across a month change.
     */
    private void onMonthChanged(WheelView wheel, int oldIndex, int curIndex) {
        int months = Integer.valueOf(monData.get(curIndex));
        int currentDay = wheel3.getCurrentItem();
        if (months == 2) {
            int year = Integer.valueOf(yearData.get(wheel1.getCurrentItem()));
            int days = (((year & 3) == 0) && (year % 100 != 0) || (year % 400 == 0)) ? 29 : 28;
            if (currentDay + 1 > days) {
                currentDay = 0;
            }
            wheel3.setAdapter(days == 29 ? dayAdapter29 : dayAdapter28);
        } else {
            if (MONTH_WITH_31_DAY.contains(months)) {
                wheel3.setAdapter(dayAdapter31);
            } else {
                wheel3.setAdapter(dayAdapter30);
                // index 30 is day 31, which a 30-day month lacks
                if (currentDay == 30) {
                    currentDay = 0;
                }
            }
        }
        wheel3.setCurrentItem(currentDay);
    }


    /**
     * Adds a leading zero to a one-digit month or day in place, so "3" becomes "03" and matches
     * setSelected's exact indexOf lookups. The year, strings that are not all digits and strings
     * of two or more characters pass through unchanged. A null array is ignored.
     */
    private void formatSelected(String[] selected) {
        if (selected == null) {
            return;
        }
        for (int i = 0; i < selected.length; i++) {
            if (selected[i] != null && !TextUtils.isEmpty(selected[i])) {
                if (i == 0) {
                    // 年
                } else if (i == 1) {
                    // 月
                    if (TextUtils.isDigitsOnly(selected[i]) && selected[i].length() < 2) {
                        selected[i] = "0" + selected[i];
                    }
                } else if (i == 2) {
                    // 日
                    if (TextUtils.isDigitsOnly(selected[i]) && selected[i].length() < 2) {
                        selected[i] = "0" + selected[i];
                    }
                }
            }
        }

    }

    /**
     * The month is 1-based, and any value outside 1..12 falls to the default and gets 30 days.
     */
    private int getDayOfMonth(int year, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                return 31;
            case 2:
                return (((year & 3) == 0) && (year % 100 != 0) || (year % 400 == 0)) ? 29 : 28;

            case 4:
            case 6:
            case 9:
            case 11:
            default:
                return 30;
        }
    }

    private void initData() {

        for (int i = this.startYear; i <= endYear; i++) {
            yearData.add(String.valueOf(i));
        }

        for (int i = 1; i <= 12; i++) {
            monData.add(i < 10 ? "0" + i : String.valueOf(i));
        }

        // Numbers below 10 go into all four lists. Numbers 10 to 28 also go into all four, 29
        // joins dayData29 and dayData30, and 30 joins only dayData30. Every number from 10 to 31
        // reaches dayData31, which gives list sizes of 28, 29, 30 and 31.
        for (int i = 1; i <= 31; i++) {
            if (i < 10) {
                dayData28.add("0" + i);
                dayData29.add("0" + i);
                dayData30.add("0" + i);
                dayData31.add("0" + i);
            } else {
                if (i <= 28) {
                    dayData28.add(String.valueOf(i));
                    dayData29.add(String.valueOf(i));
                    dayData30.add(String.valueOf(i));
                } else {
                    if (i <= 29) {
                        dayData29.add(String.valueOf(i));
                        dayData30.add(String.valueOf(i));
                    } else {
                        if (i <= 30) {
                            dayData30.add(String.valueOf(i));
                        }
                    }
                }
                dayData31.add(String.valueOf(i));
            }
        }
    }

    private void initView() {
        // Falls back to the ed_picker_date_title string when no title is given. An empty subtitle
        // hides its view.
        titleTv.setText(TextUtils.isEmpty(title) ? getContext().getText(R.string.ed_picker_date_title) : title);
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
        }
        if (!TextUtils.isEmpty(confirmBtnText)) {
            confirmTv.setText(confirmBtnText);
        }

        // toArray gives the adapters arrays separate from the lists, so editing the lists later
        // does not change the wheels.
        yearAdapter = new ArrayWheelAdapter<>(yearData.toArray(new String[yearData.size()]));
        i18nMonth = titleTv.getResources().getStringArray(R.array.i18n_month);
        monAdapter = new ArrayWheelAdapter<>(i18nMonth);
        dayAdapter31 = new ArrayWheelAdapter<>(dayData31.toArray(new String[dayData31.size()]));
        dayAdapter30 = new ArrayWheelAdapter<>(dayData30.toArray(new String[dayData30.size()]));
        dayAdapter29 = new ArrayWheelAdapter<>(dayData29.toArray(new String[dayData29.size()]));
        dayAdapter28 = new ArrayWheelAdapter<>(dayData28.toArray(new String[dayData28.size()]));

        wheel1.setAdapter(yearAdapter);
        wheel2.setAdapter(monAdapter);
        wheel3.setAdapter(dayAdapter31);

        wheel1.setCyclic(loop);
        wheel2.setCyclic(loop);
        wheel3.setCyclic(loop);

        // Padding must happen before setSelected, whose lookups need two-digit month and day
        // strings.
        formatSelected(selected);

        setSelected(selected);

        // The change listeners are attached only after the initial selection. setSelected chooses
        // the starting day adapter itself instead of through these listeners.
        wheel1.addChangingListener((view, oldIndex, curIndex) -> onYearChanged(view, oldIndex, curIndex));
        wheel2.addChangingListener((view, oldIndex, curIndex) -> onMonthChanged(view, oldIndex, curIndex));

        confirmTv.setOnClickListener(view -> onConfirmClick(view));

        // If both listener fields were set, the date listener would be registered here.
        if (onDateSelectListener != null) {
            setSelectListener(onDateSelectListener);
        } else if (onDisplayDateSelectListener != null) {
            setSelectListener(onDisplayDateSelectListener);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData must run first, because initView builds its adapters from the lists that
        // initData fills.
        initData();

        initView();
    }

    /**
     * When called directly it expects two-digit month and day strings, since only initView runs
     * formatSelected. A null array, or one with fewer than three entries, selects today's date
     * instead. Values not found give -1 and are clamped to index 0, so a year before startYear
     * selects startYear. The day adapter follows the chosen year and month: {"2024","02","09"}
     * gives month index 1 and getDayOfMonth(2024, 2) = 29, so dayAdapter29 is used with day index
     * 8.
     */
    @Override
    public void setSelected(String[] selected) {
        try {
            int defaultYear;
            int defaultMonth;
            int defaultDay;

            if (selected == null || selected.length < 3) {
                Calendar calendar = Calendar.getInstance();
                defaultYear = yearData.indexOf(String.valueOf(calendar.get(Calendar.YEAR)));      // 日历中月份是从0开始算的
                defaultMonth = monData.indexOf(String.format(Locale.US, "%02d", calendar.get(Calendar.MONTH) + 1)); // 故month要+1才是正确值
                defaultDay = dayData31.indexOf(String.format(Locale.US, "%02d", calendar.get(Calendar.DAY_OF_MONTH)));
            } else {
                // TextUtils.isEmpty is true for null as well as for "", so a missing entry selects
                // the first item of that wheel.
                defaultYear = TextUtils.isEmpty(selected[0]) ? 0 : yearData.indexOf(selected[0]);
                defaultMonth = TextUtils.isEmpty(selected[1]) ? 0 : monData.indexOf(selected[1]);
                defaultDay = TextUtils.isEmpty(selected[2]) ? 0 : dayData31.indexOf(selected[2]);
            }

            if (defaultYear < 0) {
                defaultYear = 0;
            }

            if (defaultMonth < 0) {
                defaultMonth = 0;
            }

            wheel1.setCurrentItem(defaultYear);
            wheel2.setCurrentItem(defaultMonth);
            // An empty year list makes the lookup throw. The catch below then leaves the
            // wheels as far as they had been set.
            switch (getDayOfMonth(Integer.parseInt(yearData.get(defaultYear)), defaultMonth + 1)) {
                case 28:
                    wheel3.setAdapter(dayAdapter28);
                    break;
                case 29:
                    wheel3.setAdapter(dayAdapter29);
                    break;
                case 30:
                    wheel3.setAdapter(dayAdapter30);
                    break;
                case 31:
                default:
                    wheel3.setAdapter(dayAdapter31);
                    break;
            }
            if (defaultDay < 0) {
                defaultDay = 0;
            }

            wheel3.setCurrentItem(defaultDay);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives [year, "MM", "dd"] strings from onConfirmClick.
     */
    public interface OnDateSelectListener extends OnSelectListener {

        void onSelect(EDSelectDateDialog dialog, String[] selected);
    }

    /**
     * Receives the same value array plus a copy whose month is the localized label from i18nMonth.
     */
    public interface OnDisplayDateSelectListener extends OnSelectListener {

        void onSelect(EDSelectDateDialog dialog, String[] selected, String[] displayedSelected);
    }

}
