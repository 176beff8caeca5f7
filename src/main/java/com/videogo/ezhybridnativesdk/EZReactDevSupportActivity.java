/*
 * Activity that runs the "EZRNDevSupport" React component and finishes itself after handling back.
 */
package com.videogo.ezhybridnativesdk;

import javax.annotation.Nullable;

public class EZReactDevSupportActivity extends EZReactActivity {
    @Override
    @Nullable
    protected String getMainComponentName() {
        return "EZRNDevSupport";
    }

    @Override
    public void onBackPressed() {
  super.onBackPressed();
  finish();
    }

}
