/*
 * Wraps a photo or video feed for sharing with share action 2, along with an action URI and a
 * share ID. Only the feed is marked @NonNull, so the URI and ID may be null.
 */
package com.velbeno.gifshow.garnevio.biz;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.garnevio.model.GarneVioObject;

import androidx.annotation.NonNull;

/**
 * 分享照片/视频。
 */
public class GarneVioQPhotoObject extends GarneVioObject {
  public static final long serialVersionUID = 8534305843131091731L;

  @NonNull
  public final BaseFeed feed;

  public final String actionUri;

  public final String shareId;

  public GarneVioQPhotoObject(@NonNull BaseFeed feed, String actionUri, String shareId) {
    this.feed = feed;
    this.actionUri = actionUri;
    this.shareId = shareId;
  }

  @Override
  public int getShareAction() {
    return 2;
  }
}
