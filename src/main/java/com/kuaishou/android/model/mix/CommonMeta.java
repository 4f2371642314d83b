package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * What every feed item has: its id and type, its size, where it came from and the log tags the
 * server gave it, plus where the list shows it.
 */
public class CommonMeta implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  public String mId;

  @SerializedName("type")
  public int mType;

  @SerializedName("width")
  public int mWidth;

  @SerializedName("height")
  public int mHeight;

  @SerializedName("exp_tag")
  public String mExpTag;

  @SerializedName("serverExpTag")
  public String mServerExpTag;

  @SerializedName("source")
  public String mSource;

  @SerializedName("kwaiVoiceType")
  public int mKwaiVoiceType;

  // Set by the list that shows the item.
  public transient String mListLoadSequenceID;
  public transient int mPosition;
  public transient boolean mShowed;
}
