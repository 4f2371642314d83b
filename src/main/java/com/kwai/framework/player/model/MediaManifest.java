package com.kwai.framework.player.model;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * The media manifest part of a feed. Read by the feed helpers in app/feed (cover3, accessor).
 */
public class MediaManifest implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("businessType")
  public int mBusinessType;

  @SerializedName("mediaType")
  public int mMediaType;
}
