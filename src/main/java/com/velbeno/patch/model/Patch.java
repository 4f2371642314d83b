/*
 * Serializable patch descriptor that Gson fills from the JSON keys size, md5, tinkerId and url.
 */
package com.velbeno.patch.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Patch implements Serializable {

  public static final long serialVersionUID = 2400867363499847296L;

  @SerializedName("size")
  public long mTotalSize;
  @SerializedName("md5")
  public String mMd5;

  @SerializedName("tinkerId")
  public String mTinkerId;
  @SerializedName("url")
  public String mUrl;

  @Override
  public String toString() {
    // Shows only md5 and size; tinkerId and url are left out of the text.
    return "Patch{" +
      "mMd5='" + mMd5 + '\'' +
      ", mTotalSize=" + mTotalSize +
      '}';
  }
}
