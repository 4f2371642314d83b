/*
 * Applier that kills the process only after the app has stayed in the background for twenty
 * seconds. If the app is already in the background, apply schedules the kill immediately;
 * otherwise it sets a pending flag that onBackground acts on later. Each onForeground call bumps a
 * counter, which voids any kill scheduled before it.
 */
package com.velbeno.patch.applier;

import android.content.Context;
import android.os.Process;

import com.velbeno.utility.Utils;

public class KillOnBackgroundApplier implements Applier {
  public static final long KILL_ON_BACKGROUND_DELAY = 20 * 1000L;
  public boolean mBackground = false;
  public boolean mPendingApply;
  private int mForegroundCount;

  private void applyOnBackground() {
    // Snapshot of the counter taken when the kill is scheduled; if onForeground runs during the
    // delay, the counts differ and no kill happens, even if the app has gone back to the
    // background by then.
    final int foregroundCount = mForegroundCount;
    Utils.runOnUiThreadDelay(
        () -> {
          if (mBackground && foregroundCount == mForegroundCount) {
            Process.killProcess(Process.myPid());
          }
        },
        KILL_ON_BACKGROUND_DELAY);
  }

  @Override
  public void apply(Context context) {
    if (mBackground) {
      applyOnBackground();
    } else {
      mPendingApply = true;
    }
  }

  public void onBackground() {
    mBackground = true;
    if (mPendingApply) {
      applyOnBackground();
    }
  }

  public void onForeground() {
    mBackground = false;
    mForegroundCount++;
  }
}
