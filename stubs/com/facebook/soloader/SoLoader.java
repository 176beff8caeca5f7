/* Stand-in for SoLoader (com.facebook.soloader): React Native's native library loader; no native RN library exists here. See README. */
package com.facebook.soloader;

import android.content.Context;

/** Remembers that it was initialised; the stand-in runtime loads no native library. */
public class SoLoader {
    private static boolean sInitialized;

    public static void init(Context context, boolean nativeExopackage) {
        sInitialized = true;
    }

}
