package com.velbeno.upgrade.impl;

import android.app.ProgressDialog;

import androidx.fragment.app.FragmentActivity;

/**
 * The wait indicator shown on the activity in front while an upgrade check the user asked for
 * runs (UpgradeConfig.mShowLoadingDialog).
 */
public final class UpgradeLoadingDialog {

  private static ProgressDialog sDialog;

  private UpgradeLoadingDialog() {
  }

  public static void showDialog() {
    dismissDialog();
    UpgradeActivityHolder holder = UpgradeGlobalHolder.getUpgradeActivityHolder();
    FragmentActivity activity = holder == null ? null : holder.getCurrentActivity();
    if (ActivityStateHelper.activityIsNotAvailable(activity)) {
      return;
    }
    ProgressDialog dialog = new ProgressDialog(activity);
    dialog.setIndeterminate(true);
    dialog.setCancelable(false);
    dialog.show();
    sDialog = dialog;
  }

  public static void dismissDialog() {
    ProgressDialog dialog = sDialog;
    sDialog = null;
    if (dialog != null && dialog.isShowing()) {
      try {
        dialog.dismiss();
      } catch (IllegalArgumentException e) {
        // its window is already gone with its activity
      }
    }
  }
}
