/*
 * Vertical header that switches between a pull indicator and a loading view, and sets the hint
 * text for each stage of a pull.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ys7.sdk.devops.R;

/**
 * 下拉刷新：拉动时放大的图标和提示，刷新时转动的加载动画
 */
public class YPullToRefreshHeader extends YLoadingLayout {
    private final YPullToLoadView pullView;
    private final YLoadingView loadingView;
    private final TextView hintView;

    public YPullToRefreshHeader(Context context) {
        // Always vertical and on the header side, whatever view it is placed in.
        super(context, true, YPullToRefreshBase.Orientation.VERTICAL);
        setContentView(R.layout.mdp_pull_to_refresh_header);
        pullView = findViewById(R.id.header_pull_view);
        loadingView = findViewById(R.id.header_loading_view);
        hintView = findViewById(R.id.header_hint);
        // Called here so a new header starts in its idle look.
        resetState();
    }

    @Override
    public void onPull(float progress) {
        // YPullToRefreshBase passes the scrolled distance over this header's height, so 1 marks
        // the release threshold and larger values occur while pulling further.
        pullView.setPullProgress(progress);
    }

    @Override
    public void resetState() {
        pullView.setVisibility(View.VISIBLE);
        pullView.setPullProgress(0f);
        loadingView.setVisibility(View.GONE);
        hintView.setText(R.string.mdp_pull_to_refresh_hint_normal);
    }

    @Override
    public void showLoading() {
        // The pull view is hidden while the loading view shows; resetState brings it back with
        // zero progress.
        pullView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        hintView.setText(R.string.mdp_pull_to_refresh_loading);
    }

    @Override
    public void showNoMore() {
    }

    @Override
    public void showPullHint() {
        hintView.setText(R.string.mdp_pull_to_refresh_hint_normal);
    }

    @Override
    public void showReleaseHint() {
        hintView.setText(R.string.mdp_pull_to_refresh_hint_ready);
    }
}
