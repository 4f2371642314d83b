package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * How many followers a photo was shared to.
 */
public class ShareToFollowModel implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("count")
  public int mCount;
}
