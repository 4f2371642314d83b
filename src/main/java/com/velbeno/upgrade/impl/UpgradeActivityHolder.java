package com.velbeno.upgrade.impl;

import androidx.fragment.app.FragmentActivity;

/** Keeps the activity the upgrade dialogs are shown on while an upgrade runs. */
public interface UpgradeActivityHolder {

  /** The activity in front, or null when none of the app's activities is. */
  FragmentActivity getCurrentActivity();

  /** Stops following the activities. */
  void destroy();
}
