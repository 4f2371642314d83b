package com.kuaishou.android.model.music;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * The partners label shown on a music cover: its text and the cover layer images.
 */
public class MusicPartners implements Serializable {

  @SerializedName("text")
  public String mText;

  @SerializedName("coverLayerUrls")
  public CDNUrl[] mCoverLayerUrls;
}
