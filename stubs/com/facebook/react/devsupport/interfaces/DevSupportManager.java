/* Stand-in for React Native (com.facebook.react): its runtime needs a JS engine and native libraries. No JS runs here; see README. */
package com.facebook.react.devsupport.interfaces;

/** The developer menu of a host. */
public interface DevSupportManager {
    void addCustomDevOption(String optionName, DevOptionHandler optionHandler);

    void setDevSupportEnabled(boolean isDevSupportEnabled);

    boolean getDevSupportEnabled();

    void showDevOptionsDialog();

    void handleReloadJS();
}
