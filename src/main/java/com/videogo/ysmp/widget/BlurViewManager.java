/*
 * Provides the "YSMPBlurView" React view as a plain View with a translucent background. Each
 * view's tag holds a two-element String array, {type, amount}, that both setters write and apply
 * reads to recolor the view.
 */
package com.videogo.ysmp.widget;

import android.graphics.Color;
import android.view.View;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

/**
 * "YSMPBlurView": a frosted layer over the content below it, drawn as a translucent veil of the
 * given blurType ("light", "xlight" or "dark") and blurAmount (0-100, the veil's opacity).
 */
public class BlurViewManager extends SimpleViewManager<View> {
    private final ReactApplicationContext mContext;

    public BlurViewManager(ReactApplicationContext reactContext) {
        mContext = reactContext;
    }

    @Override
    public String getName() {
        return "YSMPBlurView";
    }

    @Override
    protected View createViewInstance(ThemedReactContext reactContext) {
        View view = new View(reactContext);
        // The tag must be in place before apply, which casts and reads it. It starts as type
        // "light" and amount 50.
        view.setTag(new String[]{"light", "50"});
        apply(view);
        return view;
    }

    @ReactProp(name = "blurType")
    public void setBlurType(View view, String blurType) {
        ((String[]) view.getTag())[0] = blurType == null ? "light" : blurType;
        apply(view);
    }

    @ReactProp(name = "blurAmount", defaultInt = 50)
    public void setBlurAmount(View view, int blurAmount) {
        ((String[]) view.getTag())[1] = String.valueOf(Math.max(0, Math.min(100, blurAmount)));
        apply(view);
    }

    private static void apply(View view) {
        String[] state = (String[]) view.getTag();
        // Integer math turns the amount into an alpha: 50 gives 50 * 255 / 100 = 127, and 100
        // gives 255.
        int alpha = Integer.parseInt(state[1]) * 255 / 100;
        // Any type other than "dark" and "xlight", null included, takes the last rgb.
        int rgb = "dark".equals(state[0]) ? 0x1C1C1C : "xlight".equals(state[0]) ? 0xFFFFFF : 0xF2F2F2;
        view.setBackgroundColor(Color.argb(alpha, Color.red(rgb), Color.green(rgb), Color.blue(rgb)));
    }
}
