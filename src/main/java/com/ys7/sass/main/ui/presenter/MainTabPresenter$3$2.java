/*
 * Dismiss listener for the download progress dialog, holding the confirm handler that made it;
 * onDismiss does nothing.
 */
package com.ys7.sass.main.ui.presenter;

import android.content.DialogInterface;

class MainTabPresenter$3$2 implements DialogInterface.OnDismissListener {
  final MainTabPresenter$3 owner;

  MainTabPresenter$3$2(MainTabPresenter$3 owner) {
    this.owner = owner;
  }

  public void onDismiss(DialogInterface dialogInterface) {}
}
