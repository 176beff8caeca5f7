/*
 * Collects the settings for a floating view through a fluent builder and turns them into a
 * FloatingView when build is called. Each build call creates a new view, which registers itself
 * for lifecycle callbacks.
 */
package com.ys7.sdk.devops.floating.view;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public class FloatWindow {
  public static Builder create(@NonNull Application application) {
    return new Builder(application);
  }

  private FloatWindow() {}

  public static class Builder {
    Application application;
    @LayoutRes int layoutId;
    ViewGroup.LayoutParams layoutParams;
    Class<? extends Activity>[] excludedActivities;
    IFloatingView floatingView;
    /**
     * An empty tag is replaced by FloatingView's class name when the view is built.
     */
    String tag = "";

    private Builder(Application application) {
      this.application = application;
    }

    public Builder layoutId(@LayoutRes int layoutId) {
      this.layoutId = layoutId;
      return this;
    }

    public Builder layoutParams(ViewGroup.LayoutParams layoutParams) {
      this.layoutParams = layoutParams;
      return this;
    }

    /**
     * Stores the given array as is; matching later compares exact class names, so subclasses are
     * not excluded.
     */
    public Builder excludeActivities(@NonNull Class<? extends Activity>... activities) {
      excludedActivities = activities;
      return this;
    }

    public Builder tag(String tag) {
      this.tag = tag;
      return this;
    }

    public IFloatingView build() {
      floatingView = new FloatingView(this);
      return floatingView;
    }
  }
}
