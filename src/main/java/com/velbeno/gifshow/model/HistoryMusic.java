package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.music.Music;

import java.io.Serializable;

/**
 * One entry of the music history (music used before): the music, and the local files of its cover,
 * of the whole music and of its snippet when they were kept (empty or null: the cover comes from the
 * music, the sound from its addresses).
 */
public class HistoryMusic implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("music")
  public Music mMusic;

  @SerializedName("coverPath")
  public String mCoverPath;

  /** The local file of the whole music, when it was kept (empty or null: none). */
  @SerializedName("musicPath")
  public String mMusicPath;

  /** The local file of the music's snippet, when it was kept (empty or null: none). */
  @SerializedName("snippetMusicPath")
  public String mSnippetMusicPath;
}
