package com.videogo.ysmp.util;

import android.view.View;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.ModuleHolder;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.uimanager.NativeViewHierarchyManager;
import com.facebook.react.uimanager.UIImplementation;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.UIViewOperationQueue;
import com.videogo.ysmp.core.ExceptionHandler;
import com.videogo.ysmp.widget.VideoViewManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * @Description : 反射获取 React Native 中的视图
 */
public class ViewManagerFinder {
    /**
     * Filled by the reflection walk, then reused for later calls with the same context; walked
     * again when the context changes.
     */
    private static NativeViewHierarchyManager sNativeViewHierarchyManager;
    private static WeakReference<ReactContext> sReactContextRef;
    /**
     * Reads a private field declared on the object's runtime class itself; a field inherited from
     * a superclass is not found.
     */
    private static Object get(Object instance,String filedName) throws Exception{
        Field f = instance.getClass().getDeclaredField(filedName);
        f.setAccessible(true);
        return  f.get(instance);
    }

    /**
     * @Description : 根据TAG查找对应视图
     * @param reactContext :
     * @param tag :
     * @return android.view.View
     */
    public static View getViewManager(ReactContext reactContext,int tag) {
        // The walk runs while the cache is empty or belongs to another context, so after a failure
        // it is tried again on the next call.
        if(sNativeViewHierarchyManager == null || sReactContextRef == null || sReactContextRef.get() != reactContext) {
            // Each step reads a private React Native field by name; any missing field or failed
            // cast aborts the whole walk.
            try {
                //获取CatalystInstanceImpl
                CatalystInstanceImpl catalystInstance = (CatalystInstanceImpl) reactContext.getCatalystInstance();
                //获取mNativeModuleRegistry
                NativeModuleRegistry mNativeModuleRegistry = (NativeModuleRegistry) ViewManagerFinder.get(catalystInstance, "mNativeModuleRegistry");
                //获取mModules
                Map mModules = (Map) ViewManagerFinder.get(mNativeModuleRegistry, "mModules");
                //获取UIManager
                ModuleHolder moduleHolder= (ModuleHolder) mModules.get("UIManager");
                //找到了UIManagerModule，终于可以进行下一步了
                UIManagerModule manager=(UIManagerModule) moduleHolder.getModule();
                //获取mUIImplementation
                UIImplementation mUIImplementation =(UIImplementation) ViewManagerFinder.get(manager, "mUIImplementation");
                //获取mOperationsQueue
                UIViewOperationQueue mOperationsQueue =(UIViewOperationQueue)  ViewManagerFinder.get(mUIImplementation, "mOperationsQueue");
                //得到mNativeViewHierarchyManager
                sNativeViewHierarchyManager = (NativeViewHierarchyManager)  ViewManagerFinder.get(mOperationsQueue, "mNativeViewHierarchyManager");
                sReactContextRef = new WeakReference<>(reactContext);
            } catch (Exception e) {
                // 反射失败时直接返回
                sNativeViewHierarchyManager = null;
                return null;
            }
        }
        // Errors from resolveView are passed to ExceptionHandler and null is returned.
        try {
            if (sNativeViewHierarchyManager != null) {
                LogUtil.i(VideoViewManager.class.getName(), sNativeViewHierarchyManager.toString());
                return sNativeViewHierarchyManager.resolveView(tag);
            }
            return null;
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }
        return null;
    }

}
