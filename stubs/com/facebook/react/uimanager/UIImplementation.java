/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Creates views through their managers by component name and sets their @ReactProp props. */
public class UIImplementation {
    private final ReactApplicationContext mReactContext;
    private final Map<String, ViewManager> mViewManagers = new LinkedHashMap<>();
    private final UIViewOperationQueue mOperationsQueue = new UIViewOperationQueue();

    public UIImplementation(ReactApplicationContext reactContext, List<ViewManager> viewManagers) {
        mReactContext = reactContext;
        for (ViewManager viewManager : viewManagers) {
            mViewManagers.put(viewManager.getName(), viewManager);
        }
    }

    public ViewManager getViewManager(String className) {
        ViewManager viewManager = mViewManagers.get(className);
        if (viewManager == null) {
            throw new NativeViewHierarchyManager.IllegalViewOperationException("No ViewManager defined for class " + className);
        }
        return viewManager;
    }

    public Map<String, ViewManager> getViewManagers() {
        return mViewManagers;
    }

    @SuppressWarnings("unchecked")
    public void createView(int tag, String className, int rootViewTag, ReadableMap props) {
        // The view is made and given its props at once on the calling thread, with no shadow node
        // or layout; React Native builds a shadow node and queues native view creation for the UI
        // thread.
        ViewManager viewManager = getViewManager(className);
        android.content.Context base = mReactContext.getCurrentActivity() != null
                ? mReactContext.getCurrentActivity() : mReactContext;
        View view = viewManager.createView(new ThemedReactContext(mReactContext, base));
        mOperationsQueue.getNativeViewHierarchyManager().addView(tag, view, viewManager);
        updateView(tag, className, props);
    }

    @SuppressWarnings("unchecked")
    public void updateView(int tag, String className, ReadableMap props) {
        if (props == null) {
            return;
        }
        View view = mOperationsQueue.getNativeViewHierarchyManager().resolveView(tag);
        ViewManager viewManager = mOperationsQueue.getNativeViewHierarchyManager().resolveViewManager(tag);
        ReadableMapKeySetIterator keys = props.keySetIterator();
        while (keys.hasNextKey()) {
            String key = keys.nextKey();
            // Each prop scans every public method for a matching @ReactProp name and ignores
            // @ReactPropGroup; React Native looks setters up in a cached per-class table.
            for (Method method : viewManager.getClass().getMethods()) {
                ReactProp prop = method.getAnnotation(ReactProp.class);
                if (prop != null && prop.name().equals(key) && method.getParameterTypes().length == 2) {
                    invoke(method, viewManager, view, propValue(props, key, method.getParameterTypes()[1], prop));
                }
            }
        }
        viewManager.onAfterUpdateTransaction(view);
    }

    private static Object propValue(ReadableMap props, String key, Class<?> type, ReactProp prop) {
        boolean isNull = props.getType(key) == ReadableType.Null;
        if (type == boolean.class) {
            return isNull ? prop.defaultBoolean() : props.getBoolean(key);
        } else if (type == int.class) {
            return isNull ? prop.defaultInt() : props.getInt(key);
        } else if (type == float.class) {
            return isNull ? prop.defaultFloat() : (float) props.getDouble(key);
        } else if (type == double.class) {
            return isNull ? prop.defaultDouble() : props.getDouble(key);
        } else if (isNull) {
            return null;
        } else if (type == String.class) {
            return props.getString(key);
        } else if (type == ReadableArray.class) {
            return props.getArray(key);
        }
        return props.getMap(key);
    }

    /** Dispatches a command by its number (from getCommandsMap) or by its name. */
    @SuppressWarnings("unchecked")
    public void dispatchViewManagerCommand(int reactTag, Object commandId, ReadableArray commandArgs) {
        View view = mOperationsQueue.getNativeViewHierarchyManager().resolveView(reactTag);
        ViewManager viewManager = mOperationsQueue.getNativeViewHierarchyManager().resolveViewManager(reactTag);
        if (commandId instanceof Number) {
            viewManager.receiveCommand(view, ((Number) commandId).intValue(), commandArgs);
        } else {
            viewManager.receiveCommand(view, (String) commandId, commandArgs);
        }
    }

    public void removeView(int tag) {
        mOperationsQueue.getNativeViewHierarchyManager().dropView(tag);
    }

    private static void invoke(Method method, Object target, Object... args) {
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Setter failures surface as a plain RuntimeException; React Native raises
            // JSApplicationIllegalArgumentException naming the property and view manager.
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
