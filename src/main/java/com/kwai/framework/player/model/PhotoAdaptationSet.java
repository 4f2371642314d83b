package com.kwai.framework.player.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.io.Serializable;

/**
 * The photo adaptation set part of a feed. Read by the feed helpers in app/feed (cover3, accessor).
 */
public class PhotoAdaptationSet implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("representation")
  public List<PhotoRepresentation> mRepresentation;
}
