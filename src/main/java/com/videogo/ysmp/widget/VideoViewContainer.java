/*
 * Hosts a video view inside a FrameLayout for a React Native themed context. The constructor asks
 * the configured widget factory for a VideoViewInterface implementation, adds it as a child, and
 * exposes it through getVideoView.
 */
package com.videogo.ysmp.widget;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.facebook.react.uimanager.ThemedReactContext;
import com.videogo.ysmp.api.VideoViewInterface;
import com.videogo.ysmp.api.YsmpConfig;

public class VideoViewContainer extends FrameLayout {

    VideoViewInterface videoView;

    public VideoViewContainer(@NonNull ThemedReactContext context) {
        super(context);
        // The created object is cast to View, so the factory must return a View subclass or the
        // constructor throws ClassCastException.
        videoView = YsmpConfig.getInstance().getCustomWidgetInterface().createView(context);
        addView((View) videoView);
    }

    public VideoViewInterface getVideoView() {
        return videoView;
    }
}
