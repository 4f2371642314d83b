package com.velbeno.gifshow.model;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.feed.VideoFeed;
import com.kuaishou.android.model.music.Music;

import java.io.Serializable;
import java.util.List;

/**
 * One ranked song of a rank tab: the music, how many photos use it and some of those photos to
 * show. position is its place in the server's list; showed marks that its show was logged.
 */
public class MusicRankItemModel implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("music")
  public Music music;

  @SerializedName("photoCount")
  public long photoCount;

  @SerializedName("demoPhotos")
  public List<VideoFeed> demoPhotos;

  public transient int position;

  public transient boolean showed;
}
