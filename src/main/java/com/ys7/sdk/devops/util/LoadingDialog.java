/*
 * Shows a loading overlay by inflating a layout and adding it on top of the activity's content
 * FrameLayout instead of using a real dialog. isShowing and dismiss find the overlay again through
 * the rlLoadingRoot view id, and that id ties the three methods together. show returns early when
 * an overlay is already present, so repeated calls add only one. show and dismiss catch and log
 * their exceptions.
 */
package com.ys7.sdk.devops.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ys7.sdk.devops.R;

public class LoadingDialog {
    public static void show(final Activity activity, String text, final boolean canceledOnTouchOutside) {
        try {
            if (activity == null) {
                return;
            }
            if (isShowing(activity)) {
                return;
            }
            FrameLayout contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (contentView == null) {
                return;
            }
            final View loadingView = LayoutInflater.from(activity).inflate(R.layout.mdp_waiting_dialog, null);
            // A tap on the overlay root dismisses it only when canceledOnTouchOutside is true.
            // Otherwise the listener does nothing, but it still makes the root clickable.
            loadingView.findViewById(R.id.rlLoadingRoot).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canceledOnTouchOutside) {
                        LoadingDialog.dismiss(activity);
                    }
                }
            });

            TextView tvMessage = loadingView.findViewById(R.id.tvMessage);
            // Null or empty text hides the message line completely.
            if (!TextUtils.isEmpty(text)) {
                tvMessage.setText(text);
                tvMessage.setVisibility(View.VISIBLE);
            } else {
                tvMessage.setVisibility(View.GONE);
            }
            contentView.removeView(loadingView);
            // Added as the last child, so it is drawn above the existing content.
            contentView.addView(loadingView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isShowing(Activity activity) {
        FrameLayout contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (contentView != null) {
            // findViewById searches the whole content tree. The indexOfChild check confirms the
            // match is a direct child of the content view and not a view with the same id nested
            // deeper.
            View loadingView = contentView.findViewById(R.id.rlLoadingRoot);
            if (loadingView != null) {
                return contentView.indexOfChild(loadingView) != -1;
            }
        }
        return false;
    }

    /**
     * No message text, and taps do not dismiss the overlay.
     */
    public static void showDefault(final Activity mActivity) {
        show(mActivity, null, false);
    }

    public static void dismiss(final Activity mActivity) {
        if (mActivity == null) {
            return;
        }
        try {
            FrameLayout contentView = mActivity.getWindow().getDecorView().findViewById(android.R.id.content);
            if (contentView != null) {
                // Removes only the first view found with this id.
                View loadingView = contentView.findViewById(R.id.rlLoadingRoot);
                if (loadingView != null) {
                    contentView.removeView(loadingView);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
