package com.oblatix.ezdesign.modal;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.oblatix.ezdesign.modal.wheel.ArrayWheelAdapter;
import com.oblatix.ezdesign.modal.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * picker选择器，可设置
 * androidx.annotation.IntRange(from = 1, to = 3) 1-3列
 * 是否联动型
 */
public class EDBottomPickerView extends BaseSelectDialog {

    public static final String TAG = EDBottomPickerView.class.getName();

    public static final String COLUMN_FIRST = "COLUMN_FIRST";
    public static final String COLUMN_SECOND = "COLUMN_SECOND";
    public static final String COLUMN_THIRD = "COLUMN_THIRD";

    public static final int LINKAGE = 0;
    public static final int NON_LINKAGE = 1;

    public OnItemSelectListener onItemSelectListener;


    public ArrayWheelAdapter<String> firstAdapter;
    public ArrayWheelAdapter<String> secondAdapter;
    public ArrayWheelAdapter<String> thirdAdapter;

    public List<String> firstList;
    public List<String> secondList;
    public List<String> thirdList;

    public boolean isNumberPicker; //是否需要.号，默认不需要

    /**
     * Hides BaseSelectDialog.title. initView reads this field, while the inherited setTitle
     * methods update only the base field and the view.
     */
    public String title;
    public String subTitle;

    public int type; // 类型，联动型：0
    public int column; // 列数 1-3
    public boolean cyclic; // 是否循环显示？

    public String[] selected; // 默认选中的值
    public JSONArray data; // 选项数据
    /**
     * Children of every label on every level share this one map, keyed by the path of labels from
     * the first column, so a label that appears under two parents keeps the children of each.
     */
    public Map<List<String>, List<String>> dataMap;

    /**
     * data layout: for LINKAGE, an array of objects mapping each label to its children, with the
     * last column holding plain strings, e.g. for two columns [{"A":["a1","a2"]},{"B":["b1"]}].
     * For NON_LINKAGE, one string array per column, e.g. [["1","2"],["0","5"]]. column must be 1
     * to 3.
     */
    public EDBottomPickerView(@NonNull Context context,
                              boolean cyclic,
                              String title,
                              String subTitle,
                              int type,
                              int column,
                              String[] selected,
                              JSONArray data,
                              OnItemSelectListener onItemSelectListener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.column = column;
        this.selected = selected;
        this.data = data;
        this.onItemSelectListener = onItemSelectListener;
        this.cyclic = cyclic;
        dataMap = new HashMap<>();
    }

    /**
     * Read in initView, so call it before the dialog is first shown. Returns this for chaining.
     */
    public EDBottomPickerView setNumberFormat() {
        isNumberPicker = true;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initView();
    }

    /**
     * Sends one value per visible column, in wheel order. The dialog stays open, so closing it is
     * up to the listener.
     */
    private void confirmSelection(View view) {
        if (onItemSelectListener != null) {
            List<String> text = new ArrayList<>();
            text.add(firstList.get(wheel1.getCurrentItem()));
            if (column > 1) {
                text.add(secondList.get(wheel2.getCurrentItem()));
            }
            if (column > 2) {
                text.add(thirdList.get(wheel3.getCurrentItem()));
            }
            onItemSelectListener.onSelect(this, text.toArray(new String[text.size()]));
        }
    }

    /**
     * newIndex is the new index of wheel1. The second column keeps its previous value when the new
     * branch holds it, else it goes to its first item. Switching from A to B with a2 selected,
     * where B holds [b1, a2], keeps a2 at index 1.
     */
    private void onFirstWheelChanged(WheelView wheel, int oldIndex, int newIndex) {
        if (column > 1) {
            if (type == LINKAGE) { // 只在联动类型的时候生效
                String selectedSecondValue = secondList.get(wheel2.getCurrentItem());
                secondList = dataMap.get(Arrays.asList(firstList.get(newIndex)));

                secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
                wheel2.setAdapter(secondAdapter);

                int index = secondList.indexOf(selectedSecondValue);
                if (index == -1) {
                    index = 0;
                }
                wheel2.setCurrentItem(index);
            }
        }
        if (column > 2) {
            if (type == LINKAGE) { // 只在联动类型的时候生效
                String selectedThirdValue = thirdList.get(wheel3.getCurrentItem());
                thirdList = dataMap.get(Arrays.asList(firstList.get(newIndex), secondList.get(wheel2.getCurrentItem())));

                thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                wheel3.setAdapter(thirdAdapter);

                int index = thirdList.indexOf(selectedThirdValue);
                if (index == -1) {
                    index = 0;
                }
                wheel3.setCurrentItem(index);
            }
        }
    }

    private void onSecondWheelChanged(WheelView wheel, int oldIndex, int newIndex) {
        if (column > 2) {
            if (type == LINKAGE) { // 只在联动类型的时候生效
                String selectedThirdValue = thirdList.get(wheel3.getCurrentItem());
                thirdList = dataMap.get(Arrays.asList(firstList.get(wheel1.getCurrentItem()), secondList.get(newIndex)));

                thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                wheel3.setAdapter(thirdAdapter);

                int index = thirdList.indexOf(selectedThirdValue);
                if (index == -1) {
                    index = 0;
                }
                wheel3.setCurrentItem(index);
            }
        }
    }

    private void initData() {
        if (data == null || data.length() < 1) {
            return;
        }
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        thirdList = new ArrayList<>();

        if (type == LINKAGE) {
            parseLinkage(data);
        } else {
            parseNonlinkage(data);
        }

        // parseLinkage fills only firstList. This call fills secondList and thirdList from dataMap
        // for the selected branch so that initView can build their adapters.
        setSelected(selected);
    }

    /**
     * 构造Map
     *
     * @param data
     * @param level
     * @param path  the labels above data, from the first column
     * @return
     */
    private List<String> initMap(JSONArray data, int level, List<String> path) {
        if (data ==null || data.length() < 1) {
            return new ArrayList<>();
        }
        // Recursion stops below the last column, so leaf labels map to an empty list.
        if (level == column) {
            return new ArrayList<>();
        }
        List<String> firstList = new ArrayList<>();
        // At the deepest level the array holds plain strings. Above it, it holds objects whose
        // keys become labels and whose arrays are parsed one level down.
        if (level == column - 1) {
            for (int i = 0; i < data.length(); i++) {
                firstList.add(data.optString(i));
            }
        } else {
            for (int i = 0; i < data.length(); i++) {
                JSONObject branch = data.optJSONObject(i);
                Iterator<String> keys = branch.keys();
                while (keys.hasNext()) {
                    String next = keys.next();
                    JSONArray arr = branch.optJSONArray(next);
                    List<String> nextPath = new ArrayList<>(path);
                    nextPath.add(next);
                    dataMap.put(nextPath, initMap(arr, level + 1, nextPath));
                    firstList.add(next);
                }
            }
        }
        return firstList;
    }

    /**
     * 初始化UI
     */
    private void initView() {
        titleTv.setText(title);
        if (TextUtils.isEmpty(subTitle)) {
            subTitleTv.setVisibility(View.GONE);
        } else {
            subTitleTv.setText(subTitle);
        }

        firstAdapter = new ArrayWheelAdapter<>(firstList.toArray(new String[firstList.size()]));
        secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
        thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
        wheel1.setAdapter(firstAdapter);
        wheel2.setAdapter(secondAdapter);
        wheel3.setAdapter(thirdAdapter);
        wheel1.setCyclic(cyclic);
        wheel2.setCyclic(cyclic);
        wheel3.setCyclic(cyclic);

        if (column == 2) {
            wheel3.setVisibility(View.GONE);
        } else if (column == 1) {
            wheel3.setVisibility(View.GONE);
            wheel2.setVisibility(View.GONE);
        }

        if (isNumberPicker) {
            divider1Tv.setVisibility(View.VISIBLE);
            divider1Tv.setText(".");
        }


        // Positions the wheels again now that their adapters are attached.
        setSelected(selected);

        // Change listeners are added only after the initial positioning, so that positioning does
        // not trigger them.
        wheel1.addChangingListener((wheel, oldValue, newValue) -> onFirstWheelChanged(wheel, oldValue, newValue));
        wheel2.addChangingListener((wheel, oldValue, newValue) -> onSecondWheelChanged(wheel, oldValue, newValue));
        confirmTv.setOnClickListener(view -> confirmSelection(view));

        setSelectListener(onItemSelectListener);
    }

    /**
     * 联动型解析
     *
     * @param data
     */
    private void parseLinkage(JSONArray data) {
        if (data ==null || data.length() < 1) {
            return;
        }
        firstList = initMap(data, 0, new ArrayList<>());
    }

    /**
     * 非联动型解析
     *
     * @param data
     */
    private void parseNonlinkage(JSONArray data) {
        if (data ==null || data.length() < 1) {
            return;
        }
        List<List<String>> temp = new ArrayList<>();
        temp.add(firstList);
        temp.add(secondList);
        temp.add(thirdList);
        // A column with no array at index i, or with a non-array entry there, stays empty.
        for (int i = 0; i < column; i++) {
            JSONArray array = data.optJSONArray(i);
            List<String> items = temp.get(i);
            if (array != null) {
                for (int j = 0; j < array.length(); j++) {
                    items.add(array.optString(j));
                }
            }
        }
    }

    @Override
    public void setSelected(String[] selected) {
        // Values that are not given, or are missing from their list, fall back to index 0. In
        // LINKAGE, secondList and thirdList are replaced by the children of the chosen first and
        // second items; in NON_LINKAGE they stay as parsed.
        int firstIndex = 0, secondIndex = 0, thirdIndex = 0;
        if (selected != null &&  selected.length > 0 && firstList.contains(selected[0])) {
            firstIndex = firstList.indexOf(selected[0]);
        }
        if (type == LINKAGE) {
            if (column > 1) {
                secondList = dataMap.get(Arrays.asList(firstList.get(firstIndex)));
                secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
                if (selected != null && selected.length > 1) {
                    if (secondList.contains(selected[1])) {
                        secondIndex = secondList.indexOf(selected[1]);
                    }
                }
            }
            if (column > 2) {
                thirdList = dataMap.get(Arrays.asList(firstList.get(firstIndex), secondList.get(secondIndex)));
                thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));

                if (selected != null && selected.length > 2) {
                    if (thirdList.contains(selected[2])) {
                        thirdIndex = thirdList.indexOf(selected[2]);
                    }
                }
            }
        } else {
            if (selected != null && selected.length > 1) {
                if (secondList.contains(selected[1])) {
                    secondIndex = secondList.indexOf(selected[1]);
                }
            }
            if (selected != null && selected.length > 2) {
                if (thirdList.contains(selected[2])) {
                    thirdIndex = thirdList.indexOf(selected[2]);
                }
            }
        }

        wheel1.setCurrentItem(firstIndex);
        wheel2.setCurrentItem(secondIndex);
        wheel3.setCurrentItem(thirdIndex);

    }


    public interface OnItemSelectListener extends OnSelectListener {

        /**
         * 选中的项目
         *
         * @param selectedValue
         */
        void onSelect(EDBottomPickerView edBottomPickerView, String[] selectedValue);
    }
}
