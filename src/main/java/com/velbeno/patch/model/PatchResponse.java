package com.velbeno.patch.model;

import g.n.d.y.c;

public class PatchResponse {
  @c("rollback")
  public boolean mRollback;
  @c("availablePatch")
  public Patch mAvailablePatch;

  /**
   * The nested patch prints through its own toString, so its url is omitted too.
   */
  @Override
  public String toString() {
    return "PatchResponse{" +
      "mRollback=" + mRollback +
      ", mAvailablePatch=" + mAvailablePatch +
      '}';
  }
}
