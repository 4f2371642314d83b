/*
 * Gson model of a patch query result; an absent rollback stays false and an absent availablePatch
 * stays null.
 */
package com.velbeno.patch.model;

import com.google.gson.annotations.SerializedName;

public class PatchResponse {
  @SerializedName("rollback")
  public boolean mRollback;
  @SerializedName("availablePatch")
  public Patch mAvailablePatch;

  @Override
  public String toString() {
    return "PatchResponse{" +
      "mRollback=" + mRollback +
      ", mAvailablePatch=" + mAvailablePatch +
      '}';
  }
}
