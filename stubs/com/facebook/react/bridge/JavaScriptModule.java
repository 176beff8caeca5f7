/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.bridge;

/** Marks an interface whose calls go to JS; the context records them. */
public interface JavaScriptModule {
}
