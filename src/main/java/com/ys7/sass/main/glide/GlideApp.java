/*
 * Static entry point over Glide that hands out GlideRequests for a Context, Activity,
 * FragmentActivity, Fragment, platform Fragment or View. It also forwards cache-directory lookup,
 * singleton access, and test-only setup and teardown straight to Glide. Each static method is a
 * one-line delegation, and the class keeps no state of its own.
 */
package com.ys7.sass.main.glide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * uses as  GlideApp.with()
 */
@SuppressWarnings({"unused","deprecation", "WeakerAccess"})
public final class GlideApp {
  // Private constructor, so the class is used only through its static methods.
  private GlideApp() { }

  // Returns null when Glide cannot provide a cache directory for this name, so callers must check
  // the result.
  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName) {
    return Glide.getPhotoCacheDir(context, cacheName);
  }

  @Nullable
  public static File getPhotoCacheDir(@NonNull Context context) {
    return Glide.getPhotoCacheDir(context);
  }

  @NonNull
  public static GlideRequests with(@NonNull Context context) {
    // The cast succeeds only if Glide is configured to build GlideRequests as its request
    // managers; otherwise it throws ClassCastException. Every other with overload depends on the
    // same setup.
    return (GlideRequests) Glide.with(context);
  }

  @NonNull
  public static Glide getGlide(@NonNull Context context) {
    return Glide.get(context);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  @Deprecated
  public static void init(Glide glide) {
    Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void init(@NonNull Context context, @NonNull GlideBuilder builder) {
    Glide.init(context, builder);
  }

  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    Glide.tearDown();
  }
  @NonNull
  public static GlideRequests with(@NonNull Activity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull FragmentActivity activity) {
    return (GlideRequests) Glide.with(activity);
  }

  @NonNull
  public static GlideRequests with(@NonNull Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  @Deprecated
  public static GlideRequests with(@NonNull android.app.Fragment fragment) {
    return (GlideRequests) Glide.with(fragment);
  }

  @NonNull
  public static GlideRequests with(@NonNull View view) {
    return (GlideRequests) Glide.with(view);
  }
}
