/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.bridge;

/** One registered native module. */
public class ModuleHolder {
    private final NativeModule mModule;

    public ModuleHolder(NativeModule module) {
        mModule = module;
    }

    public String getName() {
        return mModule.getName();
    }

    public NativeModule getModule() {
        return mModule;
    }
}
