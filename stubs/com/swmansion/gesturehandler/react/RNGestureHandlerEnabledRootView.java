/* Stand-in for react-native-gesture-handler's root view (com.swmansion.gesturehandler): gestures are
   handled in JS, which does not run here; the view is a plain React root view. See README. */
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {
    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }

    /** Drops the gesture state kept for this root; the stand-in keeps none. */
    public void tearDown() {
    }
}
