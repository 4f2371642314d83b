/*
 * Returns true when an activity is null, finishing, or its support FragmentManager is missing,
 * state-saved or destroyed, so callers can skip dialog and fragment work.
 */
package com.velbeno.upgrade.impl;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ActivityStateHelper {

  public static boolean activityIsNotAvailable(FragmentActivity activity) {
    if (activity == null) {
      return true;
    }

    if (activity.isFinishing()) {
      return true;
    }

    // fragment 状态已不可用时不能再操作界面
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    // Committing a fragment transaction after state is saved throws IllegalStateException.
    if (fragmentManager == null
      || fragmentManager.isStateSaved()
      || fragmentManager.isDestroyed()) {
      return true;
    }

    return false;
  }
}
