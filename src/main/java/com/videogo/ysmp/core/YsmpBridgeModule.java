/*
 * Routes each call from JS through callMethod to a native handler picked by module name and method
 * name. callMethod reads module, methodName and appIdentify from the map, rejects empty values and
 * asks AuthHelper whether that app may call the method. invokeMethod then wraps the callback with
 * logging and dispatches the call. It tries the default modules built reflectively in the
 * constructor first. For YsmpInnerModule only, it then tries the configured extend class, and
 * after that the extra modules given through setExtraModules. Handlers are found as declared
 * methods taking (ReadableMap, Callback), and results reach JS only through that callback.
 */
package com.videogo.ysmp.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.core.module.YsmpBleModule;
import com.videogo.ysmp.core.module.YsmpCommonModule;
import com.videogo.ysmp.core.module.YsmpDeviceModule;
import com.videogo.ysmp.core.module.YsmpEventModule;
import com.videogo.ysmp.core.module.YsmpInnerModule;
import com.videogo.ysmp.core.module.YsmpPageModule;
import com.videogo.ysmp.core.module.YsmpStorageModule;
import com.videogo.ysmp.core.module.YsmpUiModule;
import com.videogo.ysmp.core.module.YsmpUserModule;
import com.videogo.ysmp.util.AuthHelper;
import com.videogo.ysmp.util.CallHelper;
import com.videogo.ysmp.util.LogUtil;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * react-native 调用入口
 */
public class YsmpBridgeModule extends ReactContextBaseJavaModule implements ActivityEventListener {

    public static final String LOG_TAG = YsmpBridgeModule.class.getSimpleName();

    /**
     * Used together with TAG_YSMP as the type and tag of the log entry that YsmpImpl.sendEvent
     * writes after emitting an event.
     */
    public static final String TYPE_CODE = "CODE";

    public static final String TAG_YSMP = "YSMP";


    /**
     * extend modules, looked up when no default module handles the call
     */
    private List<NativeModule> extraModules = Collections.emptyList();

    /**
     * default modules
     */
    private Map<String, NativeModule> modules = new HashMap<>();

    /**
     * Each class needs a public constructor taking a ReactApplicationContext. Instances are keyed
     * by getName(), so when two classes share a name only the later one in this array is kept.
     */
    private Class[] defaultJavaModules
            = {YsmpStorageModule.class, YsmpUiModule.class, YsmpCommonModule.class, YsmpPageModule.class,
            YsmpDeviceModule.class, YsmpInnerModule.class, YsmpEventModule.class, YsmpBleModule.class, YsmpUserModule.class};

    public YsmpBridgeModule(ReactApplicationContext reactContext) {
        super(reactContext);
        // Registers for activity events, although onNewIntent and onActivityResult do nothing
        // here.
        reactContext.addActivityEventListener(this);

        /**
         * 初始化默认模块
         */
        try {
            /************ 实例化默认模块    ********************/
            Class[] moduleConstructorParams = {ReactApplicationContext.class};

            // 原 Java 模块
            for (Class moduleClass : defaultJavaModules) {
                // getConstructor finds only public constructors. Any exception jumps to the single
                // catch below and ends the loop, so modules earlier in the array stay registered
                // and later ones are never created.
                Constructor moduleConstructor = moduleClass.getConstructor(moduleConstructorParams);
                BaseJavaModule moduleInstance = (BaseJavaModule) moduleConstructor.newInstance(reactContext);
                modules.put(moduleInstance.getName(), moduleInstance);
            }
            /************ 实例化默认模块    ********************/
        } catch (Exception e) {
            ExceptionHandler.handleException(e);
        }

    }

    /**
     * Linear search by getName() that returns the first match, or null when nothing matches or the
     * list is null.
     */
    private NativeModule getExtraModule(String moduleName) {
        if (extraModules != null) {
            for (NativeModule nativeModule : extraModules) {
                if (moduleName.equals(nativeModule.getName()))
                    return nativeModule;
            }
        }
        return null;
    }

    /**
     * 使用额外模块处理请求
     *
     * @return true 如果找到额外模块并完成调用
     */
    private boolean handleByExtraModule(String moduleName, String methodName, ReadableMap param
        , Callback callback) {
        try {
            NativeModule nativeModule = getExtraModule(moduleName);
            if (nativeModule != null) {
                // getDeclaredMethod sees only methods declared on the runtime class itself, not
                // inherited ones. A missing method throws NoSuchMethodException, which is reported
                // through the callback below, and the method then returns false.
                Method method = nativeModule.getClass().getDeclaredMethod(methodName, ReadableMap.class, Callback.class);
                // An exception thrown inside the handler arrives wrapped in
                // InvocationTargetException and takes the same catch path.
                method.invoke(nativeModule, param, callback);
                return true;
            }
        } catch (Exception e) {
            LogUtil.e(LOG_TAG, "module:" + moduleName + " method:" + methodName + " invoke error. " +
                    "No inner or extra handler can deal with.");
            ExceptionHandler.handleException(param, e, callback);
        }
        return false;
    }

    /**
     * Falls back only when the inner module lacks the method and the module is YsmpInnerModule
     * with a non-null extendModule. The method is looked up on the configured extend class, not on
     * extendModule's runtime class. Returns true if that call succeeded, or if an error from this
     * fallback was already reported through the callback.
     */
    private boolean handleByInnerExtendModule(String moduleName, String methodName, ReadableMap param
        , Callback callback, Class moduleClass, Exception moduleExcetion) {
        try {
            if (moduleExcetion instanceof NoSuchMethodException) {
                if (moduleClass == YsmpInnerModule.class) {
                    // The cast holds because moduleClass was taken from this same map entry and
                    // has just been compared to YsmpInnerModule.
                    YsmpInnerModule innerModule = (YsmpInnerModule) modules.get(moduleName);
                    if (innerModule.extendModule != null) {
                        Class<?> extendModuleClass = YsmpConfig.getInstance().getInnerExtendModuleClass();
                        Method method = extendModuleClass.getDeclaredMethod(methodName, ReadableMap.class, Callback.class);
                        method.invoke(innerModule.extendModule, param, callback);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Returns true after reporting so that handleByInnerModule does not also report the
            // original NoSuchMethodException, which would call the callback twice.
            ExceptionHandler.handleException(param, e, callback);
            return true;
        }
        return false;
    }

    /**
     * 使用内部模块处理请求
     *
     * @return true 如果存在该内部模块（调用失败时也已回调错误）
     */
    private boolean handleByInnerModule(String moduleName, String methodName, ReadableMap params, Callback callback) {
        // Once the name is a default module, this returns true even when the call fails, so the
        // extra modules are never tried for that name.
        if (modules.containsKey(moduleName)) {
            Class moduleClass = modules.get(moduleName).getClass();
            try {
                Method method = moduleClass.getDeclaredMethod(methodName, ReadableMap.class, Callback.class);
                method.invoke(modules.get(moduleName), params, callback);
                return true;
            } catch (Exception e) {
                // Example: a call on the YsmpInnerModule name for a method it does not declare
                // throws NoSuchMethodException, and the configured extend class is tried next. If
                // that does not apply, false comes back and the original exception is reported at
                // the next step.
                boolean innerExendSuccess = handleByInnerExtendModule(moduleName, methodName, params, callback, moduleClass, e);
                if (innerExendSuccess) return true;

                ExceptionHandler.handleException(params, e, callback);
                return true;
            }
        }
        return false;
    }

    /**
     * 根据模块名称，检查是否安卓端是否存在该模块
     *
     * @param moduleName module name
     * @return true:存在；false：不存在
     */
    private boolean hasModule(String moduleName) {
        // Checks both the default and the extra modules, so an unknown name gets a methodNotFound
        // reply instead of no reply at all.
        if (modules.get(moduleName) != null) {
            return true;
        }
        if (extraModules != null) {
            for (NativeModule nativeModule : extraModules) {
                if (moduleName.equals(nativeModule.getName())) return true;
            }
        }
        return false;
    }

    private void invokeMethod(String module, String method, ReadableMap params, final Callback callback) {

        // Logs the first callback argument, then forwards. An exception from the forwarded invoke
        // is handled here rather than reaching the module that called back.
        Callback currCallback = (args) -> {
            try {
                printLogInfoIfNecessary(module, method, args);
                callback.invoke(args);
            } catch (Exception e) {
                ExceptionHandler.handleException(YsmpBridgeModule.class, e);
            }
        };
        // 先查找安卓端是否存在该模块，如果不存在，直接返回
        if (!hasModule(module)) {
            CallHelper.methodNotFound("native client has no module with name [" + module + "] found", currCallback);
            return;
        }

        // Default modules are tried first, so a default module hides any extra module that has the
        // same name.
        boolean handledByInnerModule = handleByInnerModule(module, method, params, currCallback);
        if (!handledByInnerModule) {
            handleByExtraModule(module, method, params, currCallback);
        }
    }

    private void printLogInfoIfNecessary(String module, String method, Object[] args) {
        if (args != null && args.length > 0) {
            LogUtil.d(LOG_TAG, "Native callback RN:" + module + "." + method + "：" + args[0]);
        } else {
            LogUtil.d(LOG_TAG, "Native callback RN:" + module + "." + method);
        }
    }


    /**
     * 单接口黑盒模式
     *
     * @param param    参数，json对象键名
     *                 {
     *                 "appIdentify":"appIdentify",
     *                 "module":"moduleName",
     *                 "methodName":"methodName",
     *                 "data":{},
     *                 "optional":{}
     *                 }
     * @param callback 回调
     */
    @ReactMethod
    public void callMethod(ReadableMap param, final Callback callback) {
        try {

            // Expects the keys shown above. An exception here, or anywhere below, is logged and
            // reported through the callback.
            String module = param.getString("module");
            String methodName = param.getString("methodName");
            String appIdentify = param.getString("appIdentify");
            LogUtil.d(LOG_TAG, "Mp call Native:" + module + "." + methodName + "(" + param + ")");
            // Only methodName "close", on any module, gets the placeholder id when appIdentify is
            // missing. That lets such a call pass the emptiness check below.
            if (TextUtils.isEmpty(appIdentify) && "close".equals(methodName)) {
                appIdentify = "fakeIdForDebug";
                LogUtil.e(LOG_TAG, "appIdentify没有传入");
            }

            if (TextUtils.isEmpty(module) || TextUtils.isEmpty(methodName)
                    || TextUtils.isEmpty(appIdentify)) {
                CallHelper.paramsError("存在关键参数为空:"
                        + " module:" + module
                        + "__methodName:" + methodName
                        + "__appIdentify:" + appIdentify
                        , callback);
                return;
            }
            // When the check returns false, nothing is invoked and the denial is reported.
            if (AuthHelper.checkMethod(appIdentify, module, methodName)) {
                // The whole param map, including module and methodName, is passed on to the
                // handler, not just its "data" entry.
                invokeMethod(module, methodName, param, callback);
            } else {
                CallHelper.permissionDenied("no access to " + module + "." + methodName, callback);
            }
        } catch (Exception e) {
            LogUtil.e(LOG_TAG, "小程序接口调用异常："
                    + "\n InputParams:"+ "\n" + param.toString()
                    + "\n 错误堆栈:" + "\n" + Log.getStackTraceString(e));
            ExceptionHandler.handleException(param, e, callback);
        }

    }

    @Override
    public String getName() {
        // JS reaches this module under this name, not under the class name.
        return "YSRNBridgeModule";
    }

    /**
     * Called by YsmpPackage. A null list is tolerated because getExtraModule and hasModule both
     * check for null.
     */
    public void setExtraModules(List<NativeModule> extraModules) {
        this.extraModules = extraModules;
    }

    /**
     * The default modules are not registered with React Native, so they are invalidated here.
     */
    @Override
    public void invalidate() {
        // Each default module's invalidate() is called before this module's own.
        for (NativeModule module : modules.values()) {
            module.invalidate();
        }
        super.invalidate();
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }
}
