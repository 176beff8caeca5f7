/*
 * Shows an hour, minute and optional second wheel picker and returns the chosen time to a
 * listener. onCreate runs initData, which fills zero-padded hour strings from 00 up to hourLimit
 * and minute and second strings from 00 to 59, and then initView, which wraps them in adapters,
 * applies the initial selection and wires up the confirm button. When timeType is 0 the seconds
 * wheel and the second divider are hidden.
 */
package com.oblatix.ezdesign.modal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.oblatix.ezdesign.R;
import com.oblatix.ezdesign.modal.wheel.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class EDSelectTimeDialog extends BaseSelectDialog {

    public String TAG = EDSelectTimeDialog.class.getName();

    public String title;
    public String subTitle;
    public boolean loop = true;
    public int timeType = 0; // 1 = 时分秒，0 = 时分
    /**
     * The highest hour offered, inclusive. Only initData reads it, so setHourLimit must be called
     * before the dialog is created for the limit to take effect.
     */
    public int hourLimit = 23;
    public String[] selected;
    public OnTimeSelectListener onTimeSelectListener;
    public ArrayWheelAdapter<String> hourAdapter;
    public ArrayWheelAdapter<String> minAdapter;
    public ArrayWheelAdapter<String> secAdapter;
    public List<String> hourData = new ArrayList<>();
    public List<String> minData = new ArrayList<>();
    public List<String> secData = new ArrayList<>();

    public EDSelectTimeDialog(@NonNull Context context, String title, String subTitle
            , boolean loop, int timeType, String[] selected
            , OnTimeSelectListener onTimeSelectListener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.timeType = timeType;
        this.selected = selected;
        this.loop = loop;
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Hour and minute are always returned. The second is added only when timeType is 1, so a
     * hidden seconds wheel never adds a value.
     */
    private void onConfirmClick(View view) {
        if (onTimeSelectListener != null) {
            List<String> selectedTimeList = new ArrayList<>();
            selectedTimeList.add(hourData.get(wheel1.getCurrentItem()));
            selectedTimeList.add(minData.get(wheel2.getCurrentItem()));
            if (timeType == 1) {
                selectedTimeList.add(secData.get(wheel3.getCurrentItem()));
            }
            onTimeSelectListener.onSelect(this, selectedTimeList.toArray(new String[selectedTimeList.size()]));
        }
    }

    private void initData() {
        // With the default limit of 23 this gives 24 entries, "00" to "23".
        for (int i = 0; i <= hourLimit; i++) {
            hourData.add(i < 10 ? "0" + i : String.valueOf(i));
        }

        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minData.add("0" + i);
                secData.add("0" + i);
            } else {
                minData.add(String.valueOf(i));
                secData.add(String.valueOf(i));
            }
        }
    }

    private void initView() {
        titleTv.setText(TextUtils.isEmpty(title) ? getContext().getText(R.string.ed_picker_time_title) : title);
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
        }

        hourAdapter = new ArrayWheelAdapter<>(hourData.toArray(new String[hourData.size()]));
        minAdapter = new ArrayWheelAdapter<>(minData.toArray(new String[minData.size()]));
        secAdapter = new ArrayWheelAdapter<>(secData.toArray(new String[secData.size()]));

        wheel1.setAdapter(hourAdapter);
        wheel2.setAdapter(minAdapter);
        wheel3.setAdapter(secAdapter);

        wheel1.setCyclic(loop);
        wheel2.setCyclic(loop);
        wheel3.setCyclic(loop);

        // This also positions the seconds wheel, even when it is hidden just below.
        setSelected(selected);

        divider1Tv.setVisibility(View.VISIBLE);
        // Any timeType other than 0 shows the seconds wheel, but onConfirmClick reads it only when
        // timeType is 1.
        wheel3.setVisibility(timeType == 0 ? View.GONE : View.VISIBLE);
        divider2Tv.setVisibility(timeType == 0 ? View.GONE : View.VISIBLE);

        confirmTv.setOnClickListener(view -> onConfirmClick(view));
        setSelectListener(onTimeSelectListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ed_select_time_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initData();

        initView();
    }

    /**
     * 设置小时上限
     *
     * @param limit (0, 100)
     */
    public void setHourLimit(int limit) {
        // Only limits from 1 to 99 are accepted, and any other value keeps the current limit. Hour
        // strings stay two digits across that whole range.
        if (limit > 0 && limit < 100) {
            hourLimit = limit;
        }
    }

    @Override
    public void setSelected(String[] selected) {
        // Lookups are exact string matches, so callers must pass two-digit strings such as "05"
        // rather than "5". Missing, null or empty entries select index 0.
        int defaultHour = selected == null || selected.length < 1 || TextUtils.isEmpty(selected[0]) ? 0 : hourData.indexOf(selected[0]);
        int defaultMin = selected == null || selected.length < 2 || TextUtils.isEmpty(selected[1]) ? 0 : minData.indexOf(selected[1]);
        int defaultSec = selected == null || selected.length < 3 || TextUtils.isEmpty(selected[2]) ? 0 : secData.indexOf(selected[2]);

        wheel1.setCurrentItem(defaultHour);
        wheel2.setCurrentItem(defaultMin);
        wheel3.setCurrentItem(defaultSec);
    }

    public interface OnTimeSelectListener extends OnSelectListener {

        void onSelect(EDSelectTimeDialog dialog, String[] selected);
    }

}
