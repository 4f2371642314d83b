/*
 * Summarises the viewers of a moment (a new-viewer flag, a count and the viewer list), mapped from
 * JSON by Gson under the annotated names.
 */
package com.velbeno.gifshow.entity.feed;

import com.google.common.collect.Lists;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public final class MomentViewerInfo implements Serializable {

  @SerializedName("hasNewViewers")
  public boolean mHasNewViewers;

  @SerializedName("viewerCount")
  public int mViewerCount;

  @SerializedName("viewers")
  public List<MomentViewer> mViewers = Lists.a();
}
