/*
 * Gson fills each field from the JSON key named in its annotation; a key the server leaves out
 * leaves the field at false or 0.
 */
package com.velbeno.gifshow.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Server config of segmented (part-file) upload, saved by AppPreferences.savePartUploadConfig. */
public class PartUploadConfig implements Serializable {
  @SerializedName("dataNetOn")
  public boolean mDataNetOn;

  @SerializedName("maxThread")
  public int mMaxThread;

  @SerializedName("partFileUploadFirst")
  public boolean mPartFileUploadFirst;

  @SerializedName("partFileUploadOn")
  public boolean mPartFileUploadOn;

  /**
   * A long, unlike mWholeUploadMaxSize, so it can hold values past Integer.MAX_VALUE.
   */
  @SerializedName("threshold")
  public long mThreshold;

  @SerializedName("wholeUploadMaxSize")
  public int mWholeUploadMaxSize;
}
