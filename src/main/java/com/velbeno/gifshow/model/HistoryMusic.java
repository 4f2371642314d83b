package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.music.Music;

import java.io.Serializable;

/**
 * One entry of the music history (music used before): the music, and the local file of its cover
 * when one was kept (empty or null: the cover comes from the music).
 */
public class HistoryMusic implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("music")
  public Music mMusic;

  @SerializedName("coverPath")
  public String mCoverPath;
}
