package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.MusicRankTab;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of MusicApiService.musicRankTabList: the rank tabs of the rankings page and the
 * page's head banner.
 */
public class MusicRankResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("tabs")
  public List<MusicRankTab> musicRankTabList;

  @SerializedName("banner")
  public Banner bannerUrl;

  /** The picture at the head of the rankings page. */
  public static class Banner implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("imageUrl")
    public String mBannerImageUrl;
  }
}
