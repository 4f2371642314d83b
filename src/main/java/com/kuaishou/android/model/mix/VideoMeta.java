package com.kuaishou.android.model.mix;

import com.kwai.framework.player.model.MediaManifest;
import com.kwai.framework.player.model.PhotoAdaptationSet;
import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * The playable video of a feed: its address and the addresses on each CDN, also in H.265.
 */
public class VideoMeta implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("main_mv_url")
  public String mVideoUrl;

  @SerializedName("main_mv_urls")
  public CDNUrl[] mVideoUrls;

  @SerializedName("main_mv_urls_h265")
  public CDNUrl[] mH265Urls;

  @SerializedName("main_mv_urls_sd")
  public CDNUrl[] mSdUrls;

  @SerializedName("duration")
  public long mDuration;

  // Set on the phone for a photo that is still being uploaded.
  public transient CDNUrl mLocalUrl;
  public transient CDNUrl[] mMockOriginUrls;

  @SerializedName("adaptationSet")
  public List<PhotoAdaptationSet> mAdaptationSet;

  @SerializedName("mediaManifest")
  public MediaManifest mMediaManifest;
}
