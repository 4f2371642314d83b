/*
 * Defines a single action, apply(Context), that runs after a patch has been installed
 * successfully.
 */
package com.velbeno.patch.applier;

import android.content.Context;

public interface Applier {
  void apply(Context context);
}
