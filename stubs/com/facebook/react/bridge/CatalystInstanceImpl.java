/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.bridge;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Keeps the module registry and checks that each loaded script exists; no JS engine runs it. */
public class CatalystInstanceImpl implements CatalystInstance {
    private final NativeModuleRegistry mNativeModuleRegistry;
    private final List<String> mLoadedScripts = new ArrayList<>();
    private String mSourceURL;
    private volatile boolean mDestroyed;

    public CatalystInstanceImpl(NativeModuleRegistry registry, String sourceURL) {
        mNativeModuleRegistry = registry;
        mSourceURL = sourceURL;
    }

    @Override
    public String getSourceURL() {
        return mSourceURL;
    }

    public List<String> getLoadedScripts() {
        return new ArrayList<>(mLoadedScripts);
    }

    @Override
    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
        String name = assetURL.startsWith("assets://") ? assetURL.substring("assets://".length()) : assetURL;
        try (InputStream in = assetManager.open(name)) {
            mSourceURL = assetURL;
            mLoadedScripts.add(assetURL);
        } catch (IOException e) {
            throw new RuntimeException("Unable to load script " + assetURL, e);
        }
    }

    @Override
    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        if (!new File(fileName).isFile()) {
            throw new RuntimeException("Unable to load script " + fileName);
        }
        mSourceURL = sourceURL;
        mLoadedScripts.add(fileName);
    }

    @Override
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        return mNativeModuleRegistry.getModule(nativeModuleInterface);
    }

    @Override
    public NativeModule getNativeModule(String moduleName) {
        return mNativeModuleRegistry.getModule(moduleName);
    }

    @Override
    public Collection<NativeModule> getNativeModules() {
        return mNativeModuleRegistry.getAllModules();
    }

    /**
     * Calls the @ReactMethod of that name on the module of that name, as a JS call would; arguments
     * are bridge values (ReadableMap, ReadableArray, Callback, Promise, numbers, strings).
     */
    public Object callFunction(String moduleName, String methodName, Object... args) {
        NativeModule module = getNativeModule(moduleName);
        if (module == null) {
            throw new IllegalArgumentException("No native module " + moduleName);
        }
        for (Method method : module.getClass().getMethods()) {
            if (method.getName().equals(methodName) && method.isAnnotationPresent(ReactMethod.class)
                    && method.getParameterTypes().length == args.length) {
                try {
                    return method.invoke(module, args);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        throw new IllegalArgumentException("No @ReactMethod " + moduleName + "." + methodName);
    }

    @Override
    public boolean isDestroyed() {
        return mDestroyed;
    }

    @Override
    public void destroy() {
        mDestroyed = true;
        for (NativeModule module : getNativeModules()) {
            module.invalidate();
        }
    }
}
