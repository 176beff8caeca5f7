/*
 * An overlay that fills the activity's content area with a tip text. It is inflated once in the
 * constructor and attached or detached on demand. show and showWithAnimation add the view, and the
 * latter also slides it down from above. dismiss removes the view through a post on the content
 * view, so the removal and the flag reset happen on a later pass of the UI thread. release stops
 * further show calls and dismisses the overlay if it is showing.
 */
package com.videogo.ysmp.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.videogo.ysmp.R;

/**
 * @Description : 权限悬浮提示框
 */
public class YsPermissionTipsView {
    private Activity activity;
    private View rootView;
    private TextView contentTv;
    /**
     * Set when the view is added; cleared in dismiss's posted runnable, or at once by release.
     */
    private boolean iShowing = false;
    private TranslateAnimation mInAnimator = null;
    private boolean isRelease = false;
    public YsPermissionTipsView(Activity activity){
        this.activity = activity;
        rootView = LayoutInflater.from(activity).inflate(R.layout.ys_permission_tips_layout,null);
        contentTv = rootView.findViewById(R.id.permission_tips_content_tv);
        // Clicks anywhere on the overlay go to a listener that holds this instance.
        rootView.setOnClickListener(new YsPermissionTipsViewClickListener(this));
    }

    public boolean isShowing() {
        return iShowing;
    }

    public void show(String tips) {
        if (isRelease) {
            return;
        }
        contentTv.setText(tips);
        // Call only while the overlay is not showing, because adding rootView while it already has
        // a parent throws IllegalStateException.
        activity.addContentView(rootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        iShowing = true;

    }

    public void dismiss(){
        // On a finishing activity nothing is removed, and iShowing keeps its value.
        if (!activity.isFinishing()) {
            final ViewGroup viewGroup = activity.findViewById(android.R.id.content);
            // Posting defers the removal, so isShowing still returns true until the runnable runs.
            viewGroup.post(new Runnable() {
                @Override
                public void run() {
                    viewGroup.removeView(rootView);
                    iShowing = false;
                }
            });
        }
    }
    private void startAnimation() {
        // The Y offset moves from -1 to 0 times the view's own height, so the view slides down
        // into place over 1000 ms; fillAfter keeps the end position.
        mInAnimator = new TranslateAnimation( Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        mInAnimator.setDuration(1000);
        mInAnimator.setFillAfter(true);
        rootView.startAnimation(mInAnimator);
    }

    public void showWithAnimation(View view) {
        iShowing = true;
        activity.addContentView(rootView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        startAnimation();
    }

    public void release(){
        isRelease =true;
        if(!activity.isFinishing()){
            if (iShowing) {//需要判断一下当前是隐藏状态 还是 显示状态，根据不同的状态处理
                // Cleared before dismiss so that isShowing reads false at once, ahead of the
                // posted removal.
                iShowing = false;
                dismiss();
            }
        }
    }
}
