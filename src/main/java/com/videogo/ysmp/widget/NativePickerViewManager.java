/*
 * React Native view manager that exposes NativePickerView to JavaScript. createViewInstance builds
 * each picker and hooks its selection callback. That callback packs the chosen column strings into
 * a map under ret and sends it as a direct onSelected event through RCTEventEmitter, addressed by
 * the view's id. The type, column and loop props pass straight to the view. The data and selected
 * props are posted to the view's queue before they are applied.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.videogo.ysmp.widget.selector.NativePickerView;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class NativePickerViewManager extends SimpleViewManager<NativePickerView> {

    private static final String TAG = "NativePickerViewManager";
    /**
     * Returned by getName; the JavaScript side must request the native component by this exact
     * name.
     */
    public static final String REACT_CLASS = "YSRNPickerView";
    /**
     * Application context used only to reach the JS event emitter and the current activity.
     */
    private ReactApplicationContext mContext;

    public NativePickerViewManager(ReactApplicationContext context) {
        mContext = context;
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * 创建选择器视图，选中时向JS发送onSelected事件
     */
    @Override
    protected NativePickerView createViewInstance(ThemedReactContext reactContext) {
        final NativePickerView pickerView = new NativePickerView(reactContext);
        pickerView.setOnSelectListener(new NativePickerView.OnSelectListener() {
            @Override
            public void onSelect(String[] result) {
                // Example: result {"a","b"} becomes the payload {ret: ["a","b"]}, one string per
                // column in order.
                WritableArray array = new WritableNativeArray();
                for(String column : result) {
                    array.pushString(column);
                }
                WritableMap map = new WritableNativeMap();
                map.putArray("ret", array);
                jsEventEmitter(pickerView, ReactEvents.ON_SELECTED.name, map);
            }
        });
        return pickerView;
    }


    /**
     * props和events
     */

    @ReactProp(defaultInt = 1, name = "type")
    public void setType(NativePickerView pickerView, int type) {
        pickerView.setType(type);
    }
    @ReactProp(defaultInt = 2, name = "column")
    public void setColumn(NativePickerView pickerView, int column) {
        pickerView.setColumn(column);
    }
    @ReactProp(name = "data" )
    public void setData(final NativePickerView pickerView, ReadableArray dataList) {
        final ReadableArray data = dataList;
        // Defers setData to a later pass of the view's queue, so it runs after the other setters
        // called in the same update, such as type and column, whatever their order.
        pickerView.post(new Runnable() {
            @Override
            public void run() {
                pickerView.setData(data);
            }
        });
    }
    @ReactProp(name = "selected" )
    public void setSelected(final NativePickerView pickerView, ReadableArray selectedList) {
        final ReadableArray selected = selectedList;
        // A null selected prop is ignored, so the picker's current selection is not touched.
        if (null != selectedList) {
            pickerView.post(new Runnable() {
                @Override
                public void run() {
                    // Copies the ReadableArray index by index into a String[] of the same length,
                    // e.g. ["3","7"] to {"3","7"}, the form setSelected takes.
                    String[] select = new String[selected.size()];
                    for(int i = 0; i < selected.size(); i++) {
                        select[i] = selected.getString(i);
                    }
                    pickerView.setSelected(select);
                }
            });
        }
    }
    @ReactProp(defaultBoolean = true, name = "loop")
    public void setLoop(NativePickerView pickerView, boolean loop) {
        pickerView.setCyclic(loop);
    }

    @Nullable
    @Override
    public Map<String, Object> getExportedCustomBubblingEventTypeConstants() {
        // onSelected is a direct event (see getExportedCustomDirectEventTypeConstants); no
        // bubbling events.
        return null;
    }

    /**
     * 可以被外部立即执行的JS事件
     *
     */
    @Override
    public Map<String, Object> getExportedCustomDirectEventTypeConstants() {
        // Yields {onSelected: {registrationName: onSelected}}, so JS receives the event through an
        // onSelected prop; any constant added to ReactEvents is exported the same way.
        Map<String,Object> map = new HashMap<String,Object>();
        for (ReactEvents event : ReactEvents.values()) {
            map.put(event.name, MapBuilder.of("registrationName", event.name));
        }
        return map;
    }

    private void jsEventEmitter(View pickerView, String eventName, WritableMap params) {
        // Any exception while reaching the JS module or sending the event is printed and
        // swallowed, so it does not propagate out of the picker's select callback.
        try {
            mContext
                    .getJSModule(RCTEventEmitter.class)
                    .receiveEvent(pickerView.getId(), eventName, params);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取js当前activity
     **/
    private Activity getCurrentActivity() {
        return mContext.getCurrentActivity();
    }

    /**
     * 判断当前的activity是否正在结束
     */
    private boolean isFinishing() {
        // A missing current activity also counts as finishing.
        return getCurrentActivity() == null || getCurrentActivity().isFinishing();
    }

    enum ReactEvents {
        ON_SELECTED("onSelected");

        /**
         * Serves as both the exported event key and its registrationName.
         */
        String name;

        ReactEvents(String name) {
            this.name = name;
        }
    }
}
