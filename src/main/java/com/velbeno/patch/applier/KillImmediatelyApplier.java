/*
 * Applier that ends the current process at once by killing its own pid.
 */
package com.velbeno.patch.applier;

import android.content.Context;
import android.os.Process;

public class KillImmediatelyApplier implements Applier {
  @Override
  public void apply(Context context) {
    Process.killProcess(Process.myPid());
  }
}
