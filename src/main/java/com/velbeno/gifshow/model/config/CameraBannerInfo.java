package com.velbeno.gifshow.model.config;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.model.MagicEmoji;

import java.io.Serializable;
import java.util.List;

/** The camera page's activity banner: what it opens, when and how often it shows. */
public class CameraBannerInfo implements Serializable {
  @SerializedName("activityId")
  public String mActivityId;

  /** 3: the banner applies a magic effect (mEvdeLia) instead of opening mJumpUrl. */
  @SerializedName("activityViewType")
  public int mActivityViewType;

  @SerializedName("jumpUrl")
  public String mJumpUrl;

  @SerializedName("magicBannerIconUrl")
  public List<CDNUrl> mMagicBannerIconUrl;

  @SerializedName("magicFace")
  public MagicEmoji.EvdeLia mEvdeLia;

  @SerializedName("magicFaceId")
  public int mEvdeLiaId;

  @SerializedName("maxCount")
  public int mMaxCount;

  @SerializedName("maxClickCount")
  public int mMaxClickCount;

  /** Show window, in milliseconds since the epoch. */
  @SerializedName("beginShowTime")
  public long mBeginShowTime;

  @SerializedName("endShowTime")
  public long mEndShowTime;
}
