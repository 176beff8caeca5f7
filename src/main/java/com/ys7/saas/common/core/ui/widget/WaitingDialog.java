/*
 * Shows a loading overlay, an animation plus an optional message, by inflating a layout and adding
 * it as a child of the activity's android.R.id.content frame. The overlay is found again through
 * R.id.rlLoadingRoot, both to refuse a second copy and to remove it. All three methods work on the
 * same frame, and the show and dismiss methods print and swallow any exception.
 */
package com.ys7.saas.common.core.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.ys7.saas.common.R;

/**
 * This is not a Dialog. The spinner is a view added on top of the activity's content frame and
 * found again through R.id.rlLoadingRoot.
 */
public class WaitingDialog {

    /**
     * Does nothing for a null activity or a missing content frame, and removes the view with id
     * rlLoadingRoot if one is found.
     */
    public static void dismissWaitingDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (container == null) {
                return;
            }

            View loadingRoot = container.findViewById(R.id.rlLoadingRoot);
            if (loadingRoot != null) {
                container.removeView(loadingRoot);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * findViewById searches all descendants, so the indexOfChild check makes this true only when
     * the rlLoadingRoot view is a direct child of the content frame; unlike the other methods it
     * does not guard against a null activity.
     */
    public static boolean isLoading(Activity activity) {
        FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (container != null) {
            View loadingRoot = container.findViewById(R.id.rlLoadingRoot);
            if (loadingRoot != null) {
                int id = container.indexOfChild(loadingRoot);
                return id != -1;
            }
        }
        return false;
    }

    /**
     * Returns early when an overlay is already present, so repeated calls show only one.
     */
    public static void showWaitingDialog(final Activity activity, String msg, final boolean cancelable) {
        try {
            if (activity == null || isLoading(activity)) {
                return;
            }
            FrameLayout container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (container == null) {
                return;
            }
            View loadingView = LayoutInflater.from(activity).inflate(R.layout.ys_waiting_dialog, null);
            LottieAnimationView lottieAnimationView = loadingView.findViewById(R.id.lottie_view);
            lottieAnimationView.setAnimation(R.raw.loading);
            lottieAnimationView.playAnimation();

            // Setting a click listener makes the overlay clickable, so taps are taken by it and do
            // not reach the content below; only when cancelable is true does a tap also remove it.
            loadingView.findViewById(R.id.rlLoadingRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cancelable) {
                        dismissWaitingDialog(activity);
                    }
                }
            });

            TextView tvMessage = (TextView) loadingView.findViewById(R.id.tvMessage);
            // A null or empty message hides the text view and leaves only the animation.
            if (!TextUtils.isEmpty(msg)) {
                tvMessage.setText(msg);
                tvMessage.setVisibility(View.VISIBLE);
            } else {
                tvMessage.setVisibility(View.GONE);
            }

            container.removeView(loadingView);
            container.addView(loadingView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
