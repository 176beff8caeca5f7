/*
 * Connects YsHybridFragment's view fields and click handling to the views inflated under a source
 * view, then undoes that wiring on unbind. The constructor looks up sixteen views by id and
 * assigns them to the fragment. Eleven views are also given click listeners, and every listener
 * forwards to the fragment's single onClick(View). For each of those eleven views, a private
 * reference is kept so that unbind can detach its listener later. A lookup of a required id fails
 * in the constructor if the view is missing or has the wrong type. unbind may run only once per
 * instance.
 */
package com.ys7.saas.hybird.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ys7.saas.common.core.ui.widget.YsTextView;
import com.ys7.saas.hybird.R;
import com.ys7.saas.hybird.dsbridge.DWebView;

public class YsHybridFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment from the constructor until unbind. unbind sets it to null and uses
     * that null as its "already cleared" marker.
     */
    private YsHybridFragment target;
    /**
     * The view* fields hold the clickable views only so that unbind can remove their listeners.
     * Several of them, such as tvRetry and llShade, have no matching field on the fragment.
     */
    private View viewIvRefresh;
    private View viewYsHybirdShare;
    private View viewYsBack;
    private View viewTvRetry;
    private View viewYsHybirdAppMore;
    private View viewLlShade;
    private View viewYsHybirdAppClose;
    private View viewLlAppDetail;
    private View viewLlAppBuy;
    private View viewLlShortCut;
    private View viewLlServiceAuthorityClick;

    /**
     * Must run on the UI thread after the fragment's layout is inflated under source. Each find or
     * cast throws if an id is absent or its view is not of the requested class, and the quoted
     * description names the field or method in that error.
     */
    @UiThread
    public YsHybridFragment_ViewBinding(final YsHybridFragment target, View source) {
        this.target = target;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", DWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // ivRefresh is both a fragment field and a click source. It is stored as a plain View, so
        // no cast is checked.
        View view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onClick'");
        target.ivRefresh = view;
        this.viewIvRefresh = view;
        // Butterknife's debouncing listener drops further clicks on any debounced view until the
        // main thread re-enables them, so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                // Every handler forwards to the same onClick, so the fragment must tell the source
                // apart from v, for example by its id.
                target.onClick(v);
            }
        });
        target.llErrorPage = Utils.findRequiredView(source, R.id.llErrorPage, "field 'llErrorPage'");
        target.viewStatusBar = Utils.findRequiredView(source, R.id.viewStatusBar, "field 'viewStatusBar'");
        target.layoutMoreFunc = Utils.findRequiredViewAsType(source, R.id.layoutMoreFunc, "field 'layoutMoreFunc'", LinearLayout.class);
        // The fragment field titleText is bound to the id R.id.title, not to an id named
        // titleText.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleText'", TextView.class);
        target.prevTitle = Utils.findRequiredViewAsType(source, R.id.prevTitle, "field 'prevTitle'", TextView.class);
        target.llRightButton = Utils.findRequiredViewAsType(source, R.id.llRightButton, "field 'llRightButton'", LinearLayout.class);
        // Found first as a plain View for the listener, then cast separately. castView throws if
        // the view is not a YsTextView, so a layout change to another widget class fails here.
        View shareView = Utils.findRequiredView(source, R.id.ysHybirdShare, "field 'ysHybirdShare' and method 'onClick'");
        target.ysHybirdShare = Utils.castView(shareView, R.id.ysHybirdShare, "field 'ysHybirdShare'", YsTextView.class);
        this.viewYsHybirdShare = shareView;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View backView = Utils.findRequiredView(source, R.id.ysBack, "field 'ysBack' and method 'onClick'");
        target.ysBack = Utils.castView(backView, R.id.ysBack, "field 'ysBack'", YsTextView.class);
        this.viewYsBack = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llShortCutMain = Utils.findRequiredViewAsType(source, R.id.llShortCutMain, "field 'llShortCutMain'", LinearLayout.class);
        target.llAppBuyMain = Utils.findRequiredViewAsType(source, R.id.llAppBuyMain, "field 'llAppBuyMain'", LinearLayout.class);
        target.llAppDetailMain = Utils.findRequiredViewAsType(source, R.id.llAppDetailMain, "field 'llAppDetailMain'", LinearLayout.class);
        target.llServiceAuthority = Utils.findRequiredViewAsType(source, R.id.llServiceAuthority, "field 'llServiceAuthority'", LinearLayout.class);
        // tvRetry is wired for clicks only, and no fragment field receives it.
        View retryView = Utils.findRequiredView(source, R.id.tvRetry, "method 'onClick'");
        this.viewTvRetry = retryView;
        retryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View appMoreView = Utils.findRequiredView(source, R.id.ysHybirdAppMore, "method 'onClick'");
        this.viewYsHybirdAppMore = appMoreView;
        appMoreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llShade is a click target like the buttons, so taps on it also reach onClick.
        View shadeView = Utils.findRequiredView(source, R.id.llShade, "method 'onClick'");
        this.viewLlShade = shadeView;
        shadeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View appCloseView = Utils.findRequiredView(source, R.id.ysHybirdAppClose, "method 'onClick'");
        this.viewYsHybirdAppClose = appCloseView;
        appCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View appDetailView = Utils.findRequiredView(source, R.id.llAppDetail, "method 'onClick'");
        this.viewLlAppDetail = appDetailView;
        appDetailView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View appBuyView = Utils.findRequiredView(source, R.id.llAppBuy, "method 'onClick'");
        this.viewLlAppBuy = appBuyView;
        appBuyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View shortCutView = Utils.findRequiredView(source, R.id.llShortCut, "method 'onClick'");
        this.viewLlShortCut = shortCutView;
        shortCutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The listener sits on llServiceAuthorityClickView, while the field llServiceAuthority
        // bound earlier refers to a different id.
        View serviceAuthorityClickView = Utils.findRequiredView(source, R.id.llServiceAuthorityClickView, "method 'onClick'");
        this.viewLlServiceAuthorityClick = serviceAuthorityClickView;
        serviceAuthorityClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls every fragment field set by the constructor and detaches all eleven listeners. After
     * this call, the fragment's view fields must not be read.
     */
    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        YsHybridFragment ysHybridFragment = this.target;
        // A second call, or a call after a failed clear, throws instead of silently doing nothing.
        if (ysHybridFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        ysHybridFragment.titleBar = null;
        ysHybridFragment.webView = null;
        ysHybridFragment.progressBar = null;
        ysHybridFragment.ivRefresh = null;
        ysHybridFragment.llErrorPage = null;
        ysHybridFragment.viewStatusBar = null;
        ysHybridFragment.layoutMoreFunc = null;
        ysHybridFragment.titleText = null;
        ysHybridFragment.prevTitle = null;
        ysHybridFragment.llRightButton = null;
        ysHybridFragment.ysHybirdShare = null;
        ysHybridFragment.ysBack = null;
        ysHybridFragment.llShortCutMain = null;
        ysHybridFragment.llAppBuyMain = null;
        ysHybridFragment.llAppDetailMain = null;
        ysHybridFragment.llServiceAuthority = null;
        // Each anonymous listener captures the fragment, so clearing it keeps the views from
        // holding a reference back to the fragment. The view reference is then dropped as well.
        this.viewIvRefresh.setOnClickListener(null);
        this.viewIvRefresh = null;
        this.viewYsHybirdShare.setOnClickListener(null);
        this.viewYsHybirdShare = null;
        this.viewYsBack.setOnClickListener(null);
        this.viewYsBack = null;
        this.viewTvRetry.setOnClickListener(null);
        this.viewTvRetry = null;
        this.viewYsHybirdAppMore.setOnClickListener(null);
        this.viewYsHybirdAppMore = null;
        this.viewLlShade.setOnClickListener(null);
        this.viewLlShade = null;
        this.viewYsHybirdAppClose.setOnClickListener(null);
        this.viewYsHybirdAppClose = null;
        this.viewLlAppDetail.setOnClickListener(null);
        this.viewLlAppDetail = null;
        this.viewLlAppBuy.setOnClickListener(null);
        this.viewLlAppBuy = null;
        this.viewLlShortCut.setOnClickListener(null);
        this.viewLlShortCut = null;
        this.viewLlServiceAuthorityClick.setOnClickListener(null);
        this.viewLlServiceAuthorityClick = null;
    }
}
