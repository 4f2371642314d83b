package com.kuaishou.android.model.music;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.model.feed.BaseFeed;

import java.io.Serializable;

/**
 * The creation play a music offers: a demo photo made with it and how many photos took it up.
 */
public class Playscript implements Serializable {

  @SerializedName("demoPhoto")
  public BaseFeed mDemoPhoto;

  @SerializedName("isNew")
  public boolean mIsNew;

  @SerializedName("tagPhotoCount")
  public int mTagPhotoCount;

  /** One tab of creation plays. */
  public static class Channel implements Serializable {
    @SerializedName("channelId")
    public String mChannelId;

    @SerializedName("name")
    public String mName;
  }
}
