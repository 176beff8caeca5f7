/*
 * Shows an hour, minute and optional second picker in a dialog built from zero-padded labels.
 * onCreate fills the lists from hourLimit and from 0 to 59. initView then builds the adapters,
 * positions the wheels through setSelected, and hides the seconds wheel and its divider when
 * timeType is 0. The confirm button is wired to a SelectTimeConfirmClickListener holding this
 * dialog.
 */
package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.videogo.ysmp.R;
import com.oblatix.ezdesign.modal.wheel.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeDialog extends BaseSelectDialog {
    private String TAG = SelectTimeDialog.class.getName();

    /**
     * A value of 0 hides the seconds wheel and its divider; any other value shows them.
     */
    int timeType = 0;
    private String title;
    private String subTitle;
    private String[] selected;
    OnTimeSelectListener onTimeSelectListener;

    private ArrayWheelAdapter<String> hourAdapter;
    private ArrayWheelAdapter<String> minAdapter;
    private ArrayWheelAdapter<String> secAdapter;

    /**
     * Highest hour label; the hour list holds hourLimit + 1 entries starting at "00".
     */
    private int hourLimit = 23;

    List<String> hourData = new ArrayList<String>();
    List<String> minData = new ArrayList<String>();
    List<String> secData = new ArrayList<String>();

    public SelectTimeDialog(@NonNull Context context, String title, String subTitle,
                            int timeType, String[] selected, OnTimeSelectListener onTimeSelectListener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.timeType = timeType;
        this.selected = selected;
        this.onTimeSelectListener = onTimeSelectListener;
    }

    /**
     * Runs from onCreate and reads hourLimit here, so a later change to the limit does not alter
     * the hour wheel.
     */
    private void initData() {
        for (int i = 0; i <= hourLimit; i++) {
            if (i < 10) {
                hourData.add("0" + i);
            } else {
                hourData.add(String.valueOf(i));
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minData.add("" + "0" + i);
                secData.add("" + "0" + i);
            } else {
                minData.add("" + i);
                secData.add("" + i);
            }
        }
    }

    private void initView() {
        titleTv.setText(TextUtils.isEmpty(title) ? getContext().getText(R.string.ysmp_picker_time_title) : title);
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
        //设置是否循环
        wheel1.setCyclic(true);
        wheel2.setCyclic(true);
        wheel3.setCyclic(true);
        setSelected(selected);

        divider1Tv.setVisibility(View.VISIBLE);

        wheel3.setVisibility(timeType == 0 ? View.GONE : View.VISIBLE);
        divider2Tv.setVisibility(timeType == 0 ? View.GONE : View.VISIBLE);

        confirmTv.setOnClickListener(new SelectTimeConfirmClickListener(this));
        initBaseListener(onTimeSelectListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    /**
     * Accepts only 1 to 99; any other value keeps the current limit. It must be called before
     * onCreate runs to take effect. A limit of 99 gives labels "00" to "99".
     */
    public void setHourLimit(int maxHour) {
        if (maxHour > 0 && maxHour < 100) {
            hourLimit = maxHour;
        }
    }

    @Override
    public void setSelected(String[] selected) {
        // Each entry is looked up on its own. A missing or empty entry selects index 0, and an
        // unknown label gets indexOf's -1. For example, {"08", "30"} sets 08:30 and leaves seconds
        // at 00.
        int wheel1Index = (selected != null && selected.length >= 1 && !TextUtils.isEmpty(selected[0]))
                ? hourData.indexOf(selected[0]) : 0;

        int wheel2Index = (selected != null && selected.length >= 2 && !TextUtils.isEmpty(selected[1]))
                ? minData.indexOf(selected[1]) : 0;

        int wheel3Index = (selected != null && selected.length >= 3 && !TextUtils.isEmpty(selected[2]))
                ? secData.indexOf(selected[2]) : 0;

        wheel1.setCurrentItem(wheel1Index);
        wheel2.setCurrentItem(wheel2Index);
        wheel3.setCurrentItem(wheel3Index);
    }


    public interface OnTimeSelectListener extends OnSelectListener {
        void onSelect(SelectTimeDialog dialog, String[] selected);
    }
}
