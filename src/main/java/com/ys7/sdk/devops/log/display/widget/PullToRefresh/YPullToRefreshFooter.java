/*
 * Load-more footer built on YLoadingLayout from a layout with a hint text, a loading row and an
 * extra "more" hint. Its state methods change only visibility and text: resetState restores the
 * normal hint, showLoading swaps the hint for the loading row, and showNoMore depends on the
 * chosen Style.
 */
package com.ys7.sdk.devops.log.display.widget.PullToRefresh;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ys7.sdk.devops.R;

/**
 * 上拉加载更多
 */
public class YPullToRefreshFooter extends YLoadingLayout {
    protected TextView hintView;
    protected TextView moreHintView;
    private LinearLayout loadingLayout;
    private Style style = Style.NORMAL;

    public YPullToRefreshFooter(Context context) {
        this(context, Style.NORMAL);
    }

    public YPullToRefreshFooter(Context context, Style style) {
        super(context, false, YPullToRefreshBase.Orientation.VERTICAL);
        // The content must be inflated before the findViewById lookups below can find the hint and
        // loading views.
        setContentView(R.layout.mdp_pull_to_refresh_footer);
        loadingLayout = ((LinearLayout) findViewById(R.id.footer_loading_layout));
        hintView = ((TextView) findViewById(R.id.footer_hint));
        moreHintView = ((TextView) findViewById(R.id.footer_hint_more));
        // Style is read only by showNoMore.
        this.style = style;
    }

    @Override
    public void onPull(float progress) {
    }

    @Override
    public void resetState() {
        hintView.setText(R.string.mdp_xlistview_footer_hint_normal);
        hintView.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        moreHintView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // The "more" hint is not touched here, so it stays as the last call left it.
        hintView.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoMore() {
        // MORE shows the extra hint and EMPTY_NO_MORE hides the main hint. Every style gets the
        // no-more text, which stays hidden for EMPTY_NO_MORE, and the loading row is not hidden
        // here.
        if (style == Style.MORE) {
            moreHintView.setVisibility(View.VISIBLE);
        } else if (style == Style.EMPTY_NO_MORE) {
            hintView.setVisibility(View.GONE);
        }
        hintView.setText(R.string.mdp_xlistview_footer_no_more);
    }

    @Override
    public void showPullHint() {
        hintView.setText(R.string.mdp_xlistview_footer_hint_normal);
    }

    @Override
    public void showReleaseHint() {
        hintView.setText(R.string.mdp_xlistview_footer_hint_ready);
    }

    /**
     * Chooses how showNoMore presents the end of the data.
     */
    public enum Style {
        NORMAL,
        MORE,
        EMPTY_NO_MORE;
    }

}
