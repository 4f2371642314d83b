package com.kwai.framework.player.model;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;
import java.util.List;
import java.io.Serializable;

/**
 * The photo representation part of a feed. Read by the feed helpers in app/feed (cover3, accessor).
 */
public class PhotoRepresentation implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("urls")
  public List<CDNUrl> mUrls;
}
