package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A tag on a photo (topic, music, magic face ...): what it names and how many photos carry it.
 */
public class TagItem implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  public String mId;

  @SerializedName("name")
  public String mName;

  @SerializedName("tag")
  public String mTag;

  @SerializedName("rich")
  public boolean mRich;

  @SerializedName("photoCount")
  public int mCount;

  @SerializedName("ksOrderId")
  public String mKsOrderId;
}
