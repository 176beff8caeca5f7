/*
 * Remembers, per path and name, whether the user has allowed an action, keeping the answer in a
 * private SharedPreferences file named "YsmpPermissionCache". checkAuth calls onConfirm at once
 * when a true flag is stored. Otherwise it shows a non-cancelable dialog on the UI thread.
 * Confirming stores true before calling onConfirm; cancelling calls onDeny and stores nothing, so
 * the dialog appears again on the next check.
 */
package com.videogo.ysmp.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.videogo.ysmp.R;
import com.videogo.ysmp.api.YsmpConfig;
import com.videogo.ysmp.widget.EzDialog;

public class AuthHelper {

  private static SharedPreferences sharedPreferences;

  public static void checkAuth(String path, String name, String tip, Activity activity, YsmpAuthCallback callback) {
    if (isAuth(path, name)) {
      callback.onConfirm();
      return;
    }
    activity.runOnUiThread(() -> new EzDialog.Builder(activity).setMessage(tip).setCancelable(false)
        .setNegativeButton(R.string.ysmp_cancel, (dialog, which) -> callback.onDeny())
        .setPositiveButton(R.string.ysmp_confirm, (dialog, which) -> {
          put(path, name, true);
          callback.onConfirm();
        }).create().show());
  }

  /**
   * Created on first use from the application held by YsmpConfig, so that application must be set
   * before any check runs.
   */
  private static SharedPreferences getSp() {
    if (sharedPreferences == null) {
      sharedPreferences = YsmpConfig.getInstance().getApplication().getSharedPreferences("YsmpPermissionCache", Context.MODE_PRIVATE);
    }
    return sharedPreferences;
  }

  /**
   * The key is path and method joined with no separator; for example, path "a/b" with method "c"
   * reads key "a/bc", and a missing key counts as not allowed.
   */
  private static boolean isAuth(String path, String method) {
    return getSp().getBoolean(path + method, false);
  }

  private static void put(String path, String method, Boolean status) {
    getSp().edit().putBoolean(path + method, status).apply();
  }

  public static boolean checkMethod(String path, String name, String method) {
    return true;
  }

  public interface YsmpAuthCallback {
    void onConfirm();
    void onDeny();
  }
}
