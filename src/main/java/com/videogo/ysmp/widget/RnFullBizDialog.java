/*
 * Hosts a React Native screen in a dialog window sized to match its parent in both directions.
 * onCreate wires the close button, then builds a ReactRootView. The passed ReadableMap can set
 * that view's height and the close button's visibility. The view starts the EZHybrid application
 * with the map plus the public parameters from YsmpConfig as its initial props.
 * onDetachedFromWindow removes and unmounts that root view, so each instance owns one React
 * surface while it is shown.
 */
package com.videogo.ysmp.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableMap;
import com.videogo.ezhybridnativesdk.EZReactContextManager;
import com.videogo.ezhybridnativesdk.nativemodules.interfaces.PubParamsInterface;
import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;

// RN业务全屏弹窗
public class RnFullBizDialog extends Dialog {

    private final Activity mContext;
    /**
     * Caller-supplied props; also read for the optional close and height keys.
     */
    private final ReadableMap mData;
    private FrameLayout mContainer;
    private ImageView mClose;
    private ReactRootView reactRootView;

    public RnFullBizDialog(Activity context, ReadableMap data) {
        super(context, R.style.YsmpCommonDialog);
        mContext = context;
        getWindow().setGravity(Gravity.CENTER);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        mData = data;
    }

    public int dip2px(Context context, float dpValue) {
        if (context == null) {
            // Without a context the dp value is returned unconverted, truncated to int.
            return (int) dpValue;
        }
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 33 dp at density 1.5 gives 49.5 + 0.5 = 50.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ysmp_rn_biz_full_dialog);

        mClose = (ImageView) findViewById(R.id.close);
        mClose.setOnClickListener(new CloseClickListener(this));
        if (mData.hasKey("close")) {
            // The number goes straight to setVisibility, so it must be one of View.VISIBLE,
            // INVISIBLE or GONE.
            mClose.setVisibility(mData.getInt("close"));
        }
        mContainer = (FrameLayout) findViewById(R.id.container);
        reactRootView = new ReactRootView(this.getContext());
        // Without a height key the root view wraps its content; otherwise the value is taken as dp
        // and converted with dip2px.
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        if (mData.hasKey("height")) {
            height = dip2px(mContext, (float) mData.getDouble("height"));
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        reactRootView.setLayoutParams(params);
        // The caller's keys are copied first and the five public-parameter strings are put
        // afterwards, so those override any caller key with the same name.
        Bundle bundle = Arguments.toBundle(mData);
        PubParamsInterface pubParams = YsmpConfig.getInstance().getPubParams();
        bundle.putString("host", pubParams.getHost());
        bundle.putString("sessionId", pubParams.getSessionId());
        bundle.putString("clientType", pubParams.getClientType());
        bundle.putString("clientVersion", pubParams.getClientVersion());
        bundle.putString("netType", pubParams.getNetType());
        // Uses the shared ReactInstanceManager from EZReactContextManager's host rather than
        // creating one per dialog.
        reactRootView.startReactApplication(EZReactContextManager.getReactNativeHost().getReactInstanceManager(), "EZHybrid", bundle);
        // Clearing first leaves this root view as the container's only child.
        mContainer.removeAllViews();
        mContainer.addView(reactRootView);
    }

    @Override
    public void onDetachedFromWindow() {
        // The root view is detached and its React app unmounted before super runs; nulling the
        // reference makes a second detach skip the unmount.
        mContainer.removeAllViews();
        if (reactRootView != null) {
            reactRootView.unmountReactApplication();
            reactRootView = null;
        }
        super.onDetachedFromWindow();
    }
}
