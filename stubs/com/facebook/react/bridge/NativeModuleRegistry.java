/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The native modules of one context, by name; a later module of the same name must be allowed to override. */
public class NativeModuleRegistry {
    private final ReactApplicationContext mReactApplicationContext;
    private final Map<String, ModuleHolder> mModules = new LinkedHashMap<>();

    public NativeModuleRegistry(ReactApplicationContext reactApplicationContext) {
        mReactApplicationContext = reactApplicationContext;
    }

    public void add(NativeModule module) {
        String name = module.getName();
        if (mModules.containsKey(name) && !module.canOverrideExistingModule()) {
            throw new IllegalStateException("Native module " + name + " tried to override "
                    + mModules.get(name).getModule().getClass().getName());
        }
        mModules.put(name, new ModuleHolder(module));
    }

    public void initializeModules() {
        for (ModuleHolder holder : mModules.values()) {
            holder.getModule().initialize();
        }
    }

    public NativeModule getModule(String name) {
        ModuleHolder holder = mModules.get(name);
        return holder == null ? null : holder.getModule();
    }

    public <T extends NativeModule> T getModule(Class<T> moduleInterface) {
        for (ModuleHolder holder : mModules.values()) {
            if (moduleInterface.isInstance(holder.getModule())) {
                return moduleInterface.cast(holder.getModule());
            }
        }
        return null;
    }

    public Collection<NativeModule> getAllModules() {
        List<NativeModule> modules = new ArrayList<>();
        for (ModuleHolder holder : mModules.values()) {
            modules.add(holder.getModule());
        }
        return modules;
    }
}
