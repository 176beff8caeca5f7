package com.oblatix.ezdesign.modal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.oblatix.ezdesign.R;
import com.oblatix.ezdesign.modal.wheel.ArrayWheelAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Single-column picker over a fixed list of strings; wheel2 and wheel3 are hidden.
 */
public class EDSelect7DateDialog extends BaseSelectDialog {

    public ArrayWheelAdapter<String> dataAdapter;
    public List<String> data;

    public String title;
    public String subTitle;

    public boolean loop; // 是否无限滚动
    public String selected; // 选中项目

    public OnDateSelectListener onDateSelectListener;


    public EDSelect7DateDialog(@NonNull Context context,
                               String title,
                               String subTitle,
                               boolean loop,
                               String selected,
                               String[] data,
                               OnDateSelectListener onDateSelectListener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.selected = selected;
        // Arrays.asList throws on null data. It returns a fixed-size list backed by the caller's
        // array, so later changes to that array show here.
        this.data = Arrays.asList(data);
        this.loop = loop;
        this.onDateSelectListener = onDateSelectListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    public interface OnDateSelectListener extends OnSelectListener {
        void onSelect(EDSelect7DateDialog dateDialog, String selectedValue);
    }

    /**
     * The dialog stays open after confirm; dismissing it is up to the listener.
     */
    private void onConfirmClick(View view) {
        if (onDateSelectListener != null) {
            onDateSelectListener.onSelect(this, data.get(wheel1.getCurrentItem()));
        }
    }

    private void initData() {
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);
    }

    private void initView() {
        // Falls back to the ed_picker_date_title string when no title is given.
        titleTv.setText(TextUtils.isEmpty(title) ? getContext().getText(R.string.ed_picker_date_title) : title);
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
        }

        dataAdapter = new ArrayWheelAdapter<>(data.toArray(new String[data.size()]));
        wheel1.setCyclic(loop);

        wheel1.setAdapter(dataAdapter);
        setSelected(selected);

        confirmTv.setOnClickListener(view -> onConfirmClick(view));
        setSelectListener(onDateSelectListener);
    }

    @Override
    public void setSelected(String selected) {
        //未指定时选中第一个
        int index = 0;
        if (selected != null && !TextUtils.isEmpty(selected)) {
            index = data.indexOf(selected);
        }
        wheel1.setCurrentItem(index);
    }
}
