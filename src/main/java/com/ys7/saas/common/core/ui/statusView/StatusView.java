/*
 * Puts a FrameLayout in the exact slot of an existing view and keeps that view inside it. The slot
 * is the same parent, index and layout params. A centred TextView sits over the content and swaps
 * places with it to show empty, error or no-result notices. A StatusViewBuilder passed to config
 * decides which notices react to taps.
 */
package com.ys7.saas.common.core.ui.statusView;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ys7.saas.common.R;

/**
 * Wraps a content view and shows, in its place, the content, an empty notice, an error notice
 * (tap to retry) or a no-search-result notice.
 */
public class StatusView extends FrameLayout {
    private final View contentView;
    private final TextView stateView;
    /**
     * The default builder allows an empty-view retry but holds no listener, so no notice is
     * tappable until config supplies one.
     */
    private StatusViewBuilder config = new StatusViewBuilder();

    private StatusView(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
        stateView = new TextView(context);
        stateView.setGravity(Gravity.CENTER);
        stateView.setVisibility(GONE);
        // Added first, but the content is later inserted at index 0, so this text view ends up
        // drawn above the content.
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Wraps the view viewId of activity; null when the activity has no such view. */
    public static StatusView init(Activity activity, int viewId) {
        return wrap(activity.findViewById(viewId));
    }

    /** Wraps the view viewId of fragment's view; null when there is none. */
    public static StatusView init(Fragment fragment, int viewId) {
        View root = fragment.getView();
        return root == null ? null : wrap(root.findViewById(viewId));
    }

    private static StatusView wrap(View content) {
        if (content == null || !(content.getParent() instanceof ViewGroup)) {
            // A detached view, or one whose parent is not a ViewGroup, cannot be swapped in place,
            // so no wrapper is made.
            return null;
        }
        ViewGroup parent = (ViewGroup) content.getParent();
        // The index and params are read before removeView, because removal loses the slot and the
        // params belong to the old parent's layout type.
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeView(content);
        StatusView statusView = new StatusView(content.getContext(), content);
        statusView.setId(View.generateViewId());
        // The content fills the wrapper, while the wrapper takes over the content's old params, so
        // the parent's layout stays the same.
        statusView.addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        parent.addView(statusView, index, params);
        return statusView;
    }

    public void config(StatusViewBuilder builder) {
        this.config = builder;
    }

    public void showContentView() {
        contentView.setVisibility(VISIBLE);
        stateView.setVisibility(GONE);
    }

    public void showEmptyView() {
        // The empty notice reuses the error retry listener only while showEmptyRetry is true.
        // Otherwise it stays inert.
        showState(R.string.ys_status_empty, config.showEmptyRetry ? config.onErrorRetryClickListener : null);
    }

    public void showErrorView() {
        showState(R.string.ys_status_error, config.onErrorRetryClickListener);
    }

    public void showSearchView() {
        showState(R.string.ys_status_search_empty, null);
    }

    private void showState(int textId, OnClickListener retry) {
        contentView.setVisibility(GONE);
        stateView.setText(textId);
        stateView.setOnClickListener(retry);
        // setOnClickListener(null) does not turn clickable off. Without this line, a notice that
        // was tappable earlier would keep swallowing taps after switching to a notice with no
        // retry.
        stateView.setClickable(retry != null);
        stateView.setVisibility(VISIBLE);
    }
}
