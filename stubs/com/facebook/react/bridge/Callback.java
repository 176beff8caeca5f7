/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.bridge;

/** A JS function handed to a native method. */
public interface Callback {
    void invoke(Object... args);
}
