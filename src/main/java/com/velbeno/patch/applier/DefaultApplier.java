/*
 * Applier whose apply does nothing, so the running process carries on unchanged.
 */
package com.velbeno.patch.applier;

import android.content.Context;

public class DefaultApplier implements Applier {
  @Override
  public void apply(Context context) {
    // do nothing
  }
}
