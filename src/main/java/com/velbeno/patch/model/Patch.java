package com.velbeno.patch.model;

import g.n.d.y.c;

import java.io.Serializable;

public class Patch implements Serializable {

  /**
   * Kept fixed so that stored serialized instances still load after fields change.
   */
  public static final long serialVersionUID = 2400867363499847296L;

  @c("size")
  public long mTotalSize;
  @c("md5")
  public String mMd5;

  @c("tinkerId")
  public String mTinkerId;
  @c("url")
  public String mUrl;

  /**
   * Only the hash and size are printed; the tinker id and url are left out.
   */
  @Override
  public String toString() {
    return "Patch{" +
      "mMd5='" + mMd5 + '\'' +
      ", mTotalSize=" + mTotalSize +
      '}';
  }
}
