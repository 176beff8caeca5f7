/*
 * Shows a picker of up to three wheel columns inside a React Native view and reports the chosen
 * labels through OnSelectListener. setColumn has to run first: setData and setSelected re-post
 * themselves while the column count is still 0. In linked mode the data is a nested array of maps.
 * It is parsed recursively into dataMap, keyed by the path of labels chosen above, and each
 * wheel's change listener reloads the wheels below it from that map. In non-linked mode the data
 * is one string array per column. Every change writes into the shared selected array and schedules
 * a callback 200 ms later.
 */
package com.videogo.ysmp.widget.selector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.uimanager.PointerEvents;
import com.facebook.react.uimanager.ReactPointerEventsView;
import com.videogo.ysmp.R;
import com.videogo.ysmp.util.DebugToast;
import com.oblatix.ezdesign.modal.wheel.ArrayWheelAdapter;
import com.oblatix.ezdesign.modal.wheel.OnWheelChangedListener;
import com.oblatix.ezdesign.modal.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports PointerEvents.NONE to React Native's touch handling through getPointerEvents.
 */
public class NativePickerView extends FrameLayout implements ReactPointerEventsView {
    private static final String TAG = "NativePickerView";
    private OnSelectListener onSelectListener;
    /**
     * The values setType compares its int against. The default type is NON_LINKAGE.
     */
    private static final int LINKAGE = 0;
    private static final int NON_LINKAGE = 1;
    private int type = NON_LINKAGE;
    /**
     * Holds the current label for each column. It starts with three slots and setColumn resizes it
     * to the column count. The same array instance is passed to the listener.
     */
    private String[] selected = new String[3];
    /**
     * Stays 0 until setColumn runs. setData and setSelected use 0 as the signal to defer
     * themselves.
     */
    private int column; // 列数
    private ArrayWheelAdapter<String> firstAdapter;
    private ArrayWheelAdapter<String> secondAdapter;
    private ArrayWheelAdapter<String> thirdAdapter;

    private List<String> firstList = new ArrayList<>();
    private List<String> secondList = new ArrayList<>();
    private List<String> thirdList = new ArrayList<>();

    private boolean cyclic = false; //是否循环展示

    /**
     * With two columns, data [{"A":["a1","a2"]}] gives the entry ["A"] -> ["a1","a2"]. A
     * three-level path such as ["A","x"] maps to third-column labels. Lookups with Arrays.asList
     * work because List equality and hashCode depend only on the contents.
     */
    private Map<List<String>, List<String>> dataMap = new HashMap<>(); // keyed by the path of options

    /**
     * Holds the raw array from the last setData, which refresh parses again.
     */
    private ReadableArray data;

    public NativePickerView(@NonNull Context context) {
        this(context, null);
    }

    public NativePickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativePickerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.ysmp_native_piker_view, this);

        wheel1 = findViewById(R.id.wheel1);
        wheel2 = findViewById(R.id.wheel2);
        wheel3 = findViewById(R.id.wheel3);

        wheel1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Stores the label now under wheel1. In linked mode the lower wheels below are
                // reloaded to match it.
                selected[0] = wheel.getAdapter().getItem(newValue);
                if (column > 1 && type == LINKAGE) {
                    secondList = dataMap.get(Arrays.asList(firstList.get(newValue)));
                    secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
                    wheel2.setAdapter(secondAdapter);
                    // Resetting to 0 keeps wheel2 consistent with the third-column lookup below,
                    // which uses secondList.get(0).
                    wheel2.setCurrentItem(0);
                    selected[1] = wheel2.getAdapter().getItem(0);
                }
                if (column > 2 && type == LINKAGE) {
                    // Uses the first entry of the freshly loaded second list as the second path
                    // element, matching the reset of wheel2.
                    thirdList = dataMap.get(Arrays.asList(firstList.get(newValue), secondList.get(0)));
                    thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                    wheel3.setAdapter(thirdAdapter);
                    wheel3.setCurrentItem(0);
                    selected[2] = wheel3.getAdapter().getItem(0);
                }
                // Debounced, so scrolling through many items produces one callback.
                postResult();
            }
        });

        wheel2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selected[1] = wheel.getAdapter().getItem(newValue);
                if (column > 2 && type == LINKAGE) {
                    // Takes the first path element from wheel1's current position, because this
                    // listener does not know which item wheel1 shows.
                    thirdList = dataMap.get(Arrays.asList(firstList.get(wheel1.getCurrentItem()), secondList.get(newValue)));
                    thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                    wheel3.setAdapter(thirdAdapter);
                    wheel3.setCurrentItem(0);
                    selected[2] = wheel3.getAdapter().getItem(0);
                }
                postResult();
            }
        });
        wheel3.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                selected[2] = wheel.getAdapter().getItem(newValue);
                postResult();
            }
        });

    }


    /**
     * Null or empty data returns early and leaves the previous lists unchanged. Otherwise the
     * lists are cleared first because parseNonlinkage appends into them.
     */
    private void initData() {
        if (data == null || data.size() < 1) {
            return;
        }
        firstList.clear();
        secondList.clear();
        thirdList.clear();
        if (type == LINKAGE) {
            parseLinkage(data);
        } else {
            parseNonlinkage(data);
        }
    }

    /**
     * 解析联动数据
     */
    private List<String> initMap(ReadableArray data, int lev, List<String> path) {
        try {
            if (data == null || data.size() < 1 || lev == column) {
                return new ArrayList<>();
            }
            List<String> resList = new ArrayList<>();
            if (lev == column - 1) {
                for (int i = 0; i < data.size(); i++) {
                    resList.add(data.getString(i));
                }
                return resList;
            }
            for (int j = 0; j < data.size(); j++) {
                ReadableMap dataJsonObject = data.getMap(j);
                ReadableMapKeySetIterator objectKeys = dataJsonObject.keySetIterator();
                while (objectKeys.hasNextKey()) {
                    String key = objectKeys.nextKey();
                    ReadableArray array = dataJsonObject.getArray(key);
                    // A fresh copy per key is needed. Sharing one list would change the keys
                    // already stored in dataMap.
                    List<String> keyPath = new ArrayList<>(path);
                    keyPath.add(key);
                    List<String> list = initMap(array, lev + 1, keyPath);
                    // Stored after the recursive call, so deeper paths are added before their
                    // parent.
                    dataMap.put(keyPath, list);
                    resList.add(key);
                }
            }
            return resList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Collections.emptyList();
    }

    private void parseLinkage(ReadableArray items) {
        if (items == null || items.size() < 1) {
            return;
        }
        firstList = initMap(items, 0, new ArrayList<>());
        // When no selection array exists, each level defaults to its first option by walking
        // dataMap down the first labels.
        if (selected == null) {
            selected = new String[column];
            selected[0] = firstList.get(0);
            if (column > 1) {
                selected[1] = dataMap.get(Arrays.asList(selected[0])).get(0);
            }
            if (column > 2) {
                selected[2] = dataMap.get(Arrays.asList(selected[0], selected[1])).get(0);
            }
        }
    }

    /**
     * 解析非联动数据
     */
    private void parseNonlinkage(ReadableArray items) {
        if (items == null || items.size() < 1) {
            return;
        }
        // allData holds the field lists themselves, so adding to tempList fills firstList,
        // secondList and thirdList directly. items[i] supplies the labels of column i.
        List<List<String>> allData = new ArrayList<>();
        allData.add(firstList);
        allData.add(secondList);
        allData.add(thirdList);
        for (int i = 0; i < column; i++) {
            ReadableArray array = items.getArray(i);
            List<String> tempList = allData.get(i);
            if (array != null) {
                for (int j = 0; j < array.size(); j++) {
                    tempList.add(array.getString(j));
                }
            }
        }
    }

    protected WheelView wheel1, wheel2, wheel3;

    /**
     * Reads selected when it runs rather than when it was posted, so it reports the state after
     * the last change.
     */
    private Runnable runnable = new Runnable() {

        @Override
        public void run() {
            if (onSelectListener != null)
                onSelectListener.onSelect(selected);
        }

    };

    private void postResult() {
        try {
            // Removing the pending runnable before posting again means changes less than 200 ms
            // apart collapse into one callback. getHandler returns null while the view is
            // detached; the resulting NullPointerException is caught and nothing is scheduled.
            getHandler().removeCallbacks(runnable);
            getHandler().postDelayed(runnable, 200L);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * init view
     */
    private void refresh() {
        initData(); //初始化数据
        updateView();
    }

    /**
     * Adapters are built for all three lists, including hidden wheels. setSelectedState then
     * applies the stored selection, which in linked mode replaces the second and third adapters.
     */
    private void updateView() {
        firstAdapter = new ArrayWheelAdapter<>(firstList.toArray(new String[firstList.size()]));
        secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
        thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));

        wheel1.setAdapter(firstAdapter);
        wheel2.setAdapter(secondAdapter);
        wheel3.setAdapter(thirdAdapter);

        wheel1.setCyclic(cyclic);
        wheel2.setCyclic(cyclic);
        wheel3.setCyclic(cyclic);
        setSelectedState(selected);
    }

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    @Override
    public PointerEvents getPointerEvents() {
        return PointerEvents.NONE;
    }

    public void setColumn(int col) {
        // Repeating the current count does nothing. One column is refused while the type is
        // LINKAGE.
        if (col == column) {
            return;
        }
        if (col == 1 && type == LINKAGE) {
            DebugToast.show("只有一列时不能是联动的");
            return;
        }
        column = col;
        // Replacing the array drops the earlier selection, but only when the length changes.
        if (selected.length != column) {
            selected = new String[column];
        }
        // Column counts other than 1 to 3 leave wheel visibility as it was.
        if (column == 1) {
            wheel2.setVisibility(View.GONE);
            wheel3.setVisibility(View.GONE);
        } else if (column == 2) {
            wheel2.setVisibility(View.VISIBLE);
            wheel3.setVisibility(View.GONE);
        } else if (column == 3) {
            wheel2.setVisibility(View.VISIBLE);
            wheel3.setVisibility(View.VISIBLE);
        }
    }

    public void setCyclic(boolean c) {
        cyclic = c;
    }

    public void setData(ReadableArray data) {
        if (column == 0) {
            // Re-calls itself after the current message queue pass, repeating until setColumn has
            // given a non-zero count.
            post(() -> setData(data));
        } else {
            this.data = data;
            refresh();
        }

    }

    /**
     * 设置数据回调
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 选中的回调
     */
    public interface OnSelectListener {
        void onSelect(String[] selected);
    }

    /**
     * 设置选中的item位置
     */
    public void setSelected(String[] selectedItems) {
        if (column == 0) {
            post(() -> setSelected(selectedItems));
        } else {
            // The array must have exactly one entry per column. It is kept by reference. Without
            // data it is only stored, and it is applied on the next refresh through updateView.
            if (selectedItems == null || selectedItems.length != column) {
                DebugToast.show("传入的选中参数不正确");
                return;
            }
            selected = selectedItems;
            if (data != null) setSelectedState(selected);
        }
    }

    /**
     * Each label is turned into its index in its list, and a label that is missing gives 0. For
     * example, firstList [A,B] maps "B" to 1 and an unknown "C" to 0. In linked mode the second
     * and third lists are first reloaded from dataMap along the resolved path.
     */
    public void setSelectedState(String[] selectedItems) {
        int indexSelected1 = 0;
        int indexSelected2 = 0;
        int indexSelected3 = 0;
        if (selectedItems != null && selectedItems.length > 0) {
            if (firstList.contains(selectedItems[0])) {
                indexSelected1 = firstList.indexOf(selectedItems[0]);
            }
        }
        if (type == LINKAGE) {
            if (column > 1) {
                secondList = dataMap.get(Arrays.asList(firstList.get(indexSelected1)));
                secondAdapter = new ArrayWheelAdapter<>(secondList.toArray(new String[secondList.size()]));
                if (selectedItems != null && selectedItems.length > 1) {
                    if (secondList.contains(selectedItems[1])) {
                        indexSelected2 = secondList.indexOf(selectedItems[1]);
                    }
                }
                wheel2.setAdapter(secondAdapter);
            }
            if (column > 2) {
                thirdList = dataMap.get(Arrays.asList(firstList.get(indexSelected1), secondList.get(indexSelected2)));
                thirdAdapter = new ArrayWheelAdapter<>(thirdList.toArray(new String[thirdList.size()]));
                if (selectedItems != null && selectedItems.length > 2) {
                    if (thirdList.contains(selectedItems[2])) {
                        indexSelected3 = thirdList.indexOf(selectedItems[2]);
                    }
                }
                wheel3.setAdapter(thirdAdapter);
            }
        } else {
            if (selectedItems != null && selectedItems.length > 1) {
                if (secondList.contains(selectedItems[1])) {
                    indexSelected2 = secondList.indexOf(selectedItems[1]);
                }
            }
            if (selectedItems != null && selectedItems.length > 2) {
                if (thirdList.contains(selectedItems[2])) {
                    indexSelected3 = thirdList.indexOf(selectedItems[2]);
                }
            }
        }

        // Moves all three wheels to the resolved positions, hidden ones included.
        wheel1.setCurrentItem(indexSelected1);
        wheel2.setCurrentItem(indexSelected2);
        wheel3.setCurrentItem(indexSelected3);
        try {
            // Writes back the labels actually shown, so unknown labels become the first option. An
            // empty list throws IndexOutOfBoundsException, which is caught and reported through
            // DebugToast.
            selected[0] = firstList.get(indexSelected1);
            if (column > 1) {
                selected[1] = secondList.get(indexSelected2);
            }
            if (column > 2) {
                selected[2] = thirdList.get(indexSelected3);
            }
        } catch (IndexOutOfBoundsException e) {
            DebugToast.show("传输数据为空或格式不符合要求");
        }
    }

    public void setType(int type) {
        // Refused only when one column is already set. The new type does not reparse the data; it
        // takes effect on the next setData.
        if (column == 1 && type == LINKAGE) {
            DebugToast.show("只有一列时不能是联动的");
            return;
        }
        this.type = type;
    }
}
