/*
 * Picker dialog that turns JSON option data into up to three wheel columns and reports the chosen
 * texts. onCreate runs the base view lookup, then initData parses data into firstList, secondList,
 * thirdList and dataMap. initView then builds adapters, hides unused wheels and attaches change
 * and confirm handling. In LINKAGE mode the change listeners take the lower wheels' lists from
 * dataMap whenever an upper wheel moves. ConfirmClickListener reads column, the three lists, the
 * wheels and onItemSelectListener directly, so those stay package-private.
 */
package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.oblatix.ezdesign.modal.wheel.ArrayWheelAdapter;
import com.oblatix.ezdesign.modal.wheel.OnWheelChangedListener;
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
 * Picker with one to three wheels. LINKAGE data is nested objects: each key is an option, and its
 * array holds the next wheel's options, with strings at the last level. Any other type expects one
 * string array per column. For example, column=2 with [{"A":["a1","a2"]},{"B":["b1"]}] gives
 * firstList [A,B] and dataMap [A]→[a1,a2], [B]→[b1]: dataMap is keyed by the path of options.
 */
public class EZBottomPickerView extends BaseSelectDialog {
    private static final String TAG = EZBottomPickerView.class.getName();

    private static final int LINKAGE = 0;
    private static final int NON_LINKAGE = 1;

    /**
     * These hide the base class fields of the same names; initView reads these.
     */
    private String title;
    private String subTitle;
    private int type;
    /**
     * Treated as 1 to 3: initView hides wheel3 for 2 and wheels 2 and 3 for 1, and parseNonlinkage
     * has only three lists to fill.
     */
    int column;
    private JSONArray data;
    OnItemSelectListener onItemSelectListener;
    /**
     * Option texts to preselect, matched by text per column; a null or unmatched entry selects
     * index 0.
     */
    private String[] selected;
    private boolean cyclic;
    private boolean isNumberPicker;
    /**
     * Optional. Keys wheel1 to wheel3 each hold an object with a string unit and an int offset for
     * WheelView.setUnit.
     */
    private JSONObject unitConfig;
    public EZBottomPickerView(@NonNull Context context, boolean cyclic, String title, String subTitle, int type, int column, String[] selected, JSONArray data, OnItemSelectListener listener) {
        // Same as the full constructor, with no unit configuration.
        this(context,cyclic,title,subTitle,type,column,selected,data,null,listener);
    }

    public EZBottomPickerView(@NonNull Context context, boolean cyclic, String title, String subTitle, int type, int column, String[] selected, JSONArray data, JSONObject unitConfig, OnItemSelectListener listener) {
        super(context);
        this.title = title;
        this.subTitle = subTitle;
        this.type = type;
        this.column = column;
        this.selected = selected;
        this.data = data;
        this.onItemSelectListener = listener;
        this.cyclic = cyclic;
        this.unitConfig = unitConfig;
        dataMap = new HashMap<>();
    }

    /**
     * Takes effect only if called before the dialog is first created, because initView reads the
     * flag once to show a dot in the first divider. Returns this for chaining.
     */
    public EZBottomPickerView setNumberFormat(){
        isNumberPicker = true;
        return this;
    }

    private ArrayWheelAdapter<String> firstAdapter, secondAdapter, thirdAdapter;
    private Map<List<String>, List<String>> dataMap;
    /**
     * In LINKAGE mode, secondList and thirdList hold only the options under the current upper
     * choices and are replaced as the wheels move.
     */
    List<String> firstList, secondList, thirdList;
    private static final String COLUMN_FIRST = "COLUMN_FIRST";
    private static final String COLUMN_SECOND = "COLUMN_SECOND";
    private static final String COLUMN_THIRD = "COLUMN_THIRD";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData must come first, because initView builds its adapters from the lists initData
        // fills.
        initData();
        initView();
    }

    private void initData() {
        // With no data the lists stay null.
        if(data == null || data.length() < 1){
            return;
        }
        firstList = new ArrayList<>();
        secondList = new ArrayList<>();
        thirdList = new ArrayList<>();
        if(type == LINKAGE) {
            parseLinkage(data);
        }else {
            parseNonlinkage(data);
        }
        // In LINKAGE mode parseLinkage fills only firstList, so this call loads secondList and
        // thirdList for the preselected first option before initView reads them.
        setSelected(selected);
    }

    private void parseLinkage(JSONArray data){
        if(data == null || data.length() < 1){
            return;
        }
        // Starts at level 0 with an empty path, so first-level keys get one-element paths.
        firstList = initMap(data,0,new ArrayList<>());
    }

    /**
     * Recursion stops at level == column. At level column-1 the elements are plain strings. Above
     * that, each object's keys become this level's options and their values recurse one level
     * down, under the path of the options above them.
     */
    private List<String> initMap(JSONArray arr,int level,List<String> path){
        // For column 3 and [{"A":[{"a1":["x","y"]}]}], level 0 records [A]→[a1], level 1 records
        // [A,a1]→[x,y], level 2 returns [x,y], and the call returns [A]. For column 1 the array is
        // read as strings at level 0.
        if(arr == null || arr.length() < 1 || level == column){
            return new ArrayList<>();
        }
        List<String> dist = new ArrayList<>();
        if(level == column-1){
            for (int i = 0; i < arr.length(); i++) {
                dist.add(arr.optString(i));
            }
        }else {
            for (int j = 0; j < arr.length(); j++) {
                JSONObject obj = arr.optJSONObject(j);
                Iterator<String> keys = obj.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    JSONArray nextLevel = obj.optJSONArray(key);
                    // dataMap is keyed by the path of option texts down to this key, so a name
                    // repeated under another parent keeps its own subtree. A non-array value maps
                    // to an empty list.
                    List<String> keyPath = new ArrayList<>(path);
                    keyPath.add(key);
                    // The subtree is parsed before the key is added. Keys are appended in the
                    // order keys() returns them, which sets the wheel order.
                    dataMap.put(keyPath, initMap(nextLevel, level + 1, keyPath));
                    dist.add(key);
                }
            }
        }
        return dist;
    }

    private void parseNonlinkage(JSONArray data){
        if(data == null || data.length() < 1){
            return;
        }
        List<List<String>> listOfLists = new ArrayList<>();
        listOfLists.add(firstList);
        listOfLists.add(secondList);
        listOfLists.add(thirdList);
        // Column i reads data[i]. For column 2 and [["1","2"],["a"]], firstList is [1,2] and
        // secondList is [a]. A missing or non-array entry leaves that column empty.
        for (int i = 0; i < column; i++) {
            JSONArray partition = data.optJSONArray(i);
            List<String> list = listOfLists.get(i);
            if(partition ==null){
                continue;
            }
            for (int j = 0; j < partition.length(); j++) {
                list.add(partition.optString(j));
            }
        }
    }

    @Override
    public void setSelected(String[] select) {
        // Any text that is not found keeps index 0.
        int first = 0,second = 0,third = 0;
        if(select != null && select.length > 0 && firstList.contains(select[0])) {
            first = firstList.indexOf(select[0]);
        }
        if(type == LINKAGE) {
            if(column > 1) {
                // Arrays.asList equals the ArrayList keys built by initMap because List equality
                // compares element by element, so a one-element path finds a first-level subtree.
                secondList = dataMap.get(Arrays.asList(firstList.get(first)));
                secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
                if (select != null && select.length > 1 && secondList.contains(select[1])) {
                    second = secondList.indexOf(select[1]);
                }
            }
            if(column > 2) {
                // Uses the second index resolved just above, so the third list belongs to the
                // preselected second option.
                thirdList = dataMap.get(Arrays.asList(firstList.get(first), secondList.get(second)));
                thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                if (select != null && select.length > 2 && thirdList.contains(select[2])) {
                    third = thirdList.indexOf(select[2]);
                }
            }
        }else {
            if(select != null && select.length > 1 && secondList.contains(select[1])) {
                second = secondList.indexOf(select[1]);
            }
            if(select != null && select.length > 2 && thirdList.contains(select[2])) {
                third = thirdList.indexOf(select[2]);
            }
        }
        // All three wheels are positioned, hidden ones included.
        wheel1.setCurrentItem(first);
        wheel2.setCurrentItem(second);
        wheel3.setCurrentItem(third);
    }

    private void initView() {
        titleTv.setText(title);
        // A null or empty subtitle hides the row.
        if(TextUtils.isEmpty(subTitle)){
            subTitleTv.setVisibility(View.GONE);
        }else {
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

        // Any other column value leaves every wheel visible.
        if(column == 2){
            wheel3.setVisibility(View.GONE);
        }else if(column == 1){
            wheel3.setVisibility(View.GONE);
            wheel2.setVisibility(View.GONE);
        }

        if(isNumberPicker){
            divider1Tv.setVisibility(View.VISIBLE);
            divider1Tv.setText(".");
        }
        // Called again now that the adapters are set, so the wheels scroll to the preselected
        // items.
        setSelected(selected);
        // 添加change事件
        wheel1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if(column > 1 && type == LINKAGE) {
                    // The old second text is kept so that it stays selected if the new first
                    // option has an entry with the same text; otherwise index 0 is used. Moving
                    // from A, with [a1,a2] at a2, to B, with [b1], finds no a2 and picks b1.
                    String last = secondList.get(wheel2.getCurrentItem());
                    secondList = dataMap.get(Arrays.asList(firstList.get(newValue)));
                    secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
                    wheel2.setAdapter(secondAdapter);
                    int index = secondList.indexOf(last);
                    index = (index == -1) ? 0 : index;
                    wheel2.setCurrentItem(index);
                }
                // Runs after the block above, so secondList and wheel2 already belong to the new
                // first choice.
                if(column > 2 && type == LINKAGE) {
                    String last = thirdList.get(wheel3.getCurrentItem());
                    // The path uses wheel2's reset position, not its old one.
                    thirdList = dataMap.get(Arrays.asList(firstList.get(newValue), secondList.get(wheel2.getCurrentItem())));
                    thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                    wheel3.setAdapter(thirdAdapter);
                    int index = thirdList.indexOf(last);
                    index = (index == -1) ? 0 : index;
                    wheel3.setCurrentItem(index);
                }
            }
        });

        wheel2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only the third column depends on the second, and the same keep-the-text rule
                // applies.
                if(column > 2 && type == LINKAGE) {
                    String last = thirdList.get(wheel3.getCurrentItem());
                    thirdList = dataMap.get(Arrays.asList(firstList.get(wheel1.getCurrentItem()), secondList.get(newValue)));
                    thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                    wheel3.setAdapter(thirdAdapter);
                    int index = thirdList.indexOf(last);
                    index = (index == -1) ? 0 : index;
                    wheel3.setCurrentItem(index);
                }
            }
        });
        // Confirm reads the wheels at click time, so no selection state is stored here.
        confirmTv.setOnClickListener(new ConfirmClickListener(this));
        // A missing key or a wrong type throws. The catch prints the stack trace, and wheels after
        // the failing one get no unit.
        try {
            if(unitConfig != null) {
                if (unitConfig.has("wheel1")) {
                    JSONObject config = unitConfig.getJSONObject("wheel1");
                    wheel1.setUnit(config.getString("unit"), config.getInt("offset"));
                }
                if (unitConfig.has("wheel2")) {
                    JSONObject config = unitConfig.getJSONObject("wheel2");
                    wheel2.setUnit(config.getString("unit"), config.getInt("offset"));
                }
                if (unitConfig.has("wheel3")) {
                    JSONObject config = unitConfig.getJSONObject("wheel3");
                    wheel3.setUnit(config.getString("unit"), config.getInt("offset"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs last because it needs cancelTv from onCreate.
        initBaseListener(onItemSelectListener);
    }




    /**
     * onCanceled comes from the base interface. onSelect receives the dialog itself and one text
     * per visible column.
     */
    public interface OnItemSelectListener extends BaseSelectDialog.OnSelectListener{
        void onSelect(EZBottomPickerView dialog, String[] select);
    }
}
