package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The part of a cover picture the server recommends showing when the card crops it.
 */
public class CoverPicRecommendedCropWindow implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("cropWidth")
  public int mCropWidth;

  @SerializedName("cropHeight")
  public int mCropHeight;

  public boolean isValid() {
    return mCropWidth > 0 && mCropHeight > 0;
  }
}
