package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The extra facts of a photo: its kind of media and its size.
 */
public class ExtMeta implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("type")
  public int mType;

  @SerializedName("w")
  public int mWidth;

  @SerializedName("h")
  public int mHeight;
}
