/*
 * Patch apply policies, each bound to one Applier instance created once when the enum loads.
 */
package com.velbeno.patch.model;

import com.velbeno.patch.applier.Applier;
import com.velbeno.patch.applier.DefaultApplier;
import com.velbeno.patch.applier.KillOnBackgroundApplier;

public enum ApplyPolicy {

  DEFAULT(new DefaultApplier()),              //默认策略
  KILL_ON_BACKGROUND(new KillOnBackgroundApplier()),  //退后台时杀死进程
  ;

  /**
   * The same Applier instance is shared by every user of this constant.
   */
  public final Applier mApplier;

  ApplyPolicy(Applier applier) {
    this.mApplier = applier;
  }
}
