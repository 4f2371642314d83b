package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One tab of the music rankings (the hot rank, the karaoke rank ...): its id, its name and the
 * dates (ms) of the rankings that can be looked back on, newest first.
 */
public class MusicRankTab implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("rankId")
  public long rankId;

  @SerializedName("rankName")
  public String rankName;

  @SerializedName("historyDateList")
  public List<Long> historyDateListInMills;
}
