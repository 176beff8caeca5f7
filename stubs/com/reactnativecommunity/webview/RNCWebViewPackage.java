/* Stand-in for a community React Native package (com.reactnativecommunity.webview): JS does not run here; the package registers
   its native modules and views by their JS names only (see standin.rn.NamedPackage and README). */
package com.reactnativecommunity.webview;

import standin.rn.NamedPackage;

public class RNCWebViewPackage extends NamedPackage {
    public RNCWebViewPackage() {
        super(new String[]{"RNCWebView"}, "RNCWebView");
    }
}
