package com.velbeno.gifshow.model.response;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.MusicRankItemModel;

import java.io.Serializable;
import java.util.List;

/**
 * The answer of MusicApiService.musicRankTabDetail: one page of a rank tab's ranked songs as of
 * one date (updateDateInMills), the dates that can be looked back on, and the paging cursor
 * ("no_more" after the last page).
 */
public class MusicRankTabResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("pcursor")
  public String cursor;

  @SerializedName("updateDate")
  public long updateDateInMills;

  @SerializedName("historyDateList")
  public List<Long> historyDateListInMills;

  @SerializedName("topMusicList")
  public List<MusicRankItemModel> topMusicList;
}
