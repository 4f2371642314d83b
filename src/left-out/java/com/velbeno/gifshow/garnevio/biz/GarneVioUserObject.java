/*
 * Wraps a User profile for sharing with share action 1 and a share ID. The user is marked
 * @NonNull; the share ID is not and may be null.
 */
package com.velbeno.gifshow.garnevio.biz;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.garnevio.model.GarneVioObject;

import androidx.annotation.NonNull;

/**
 * 分享用户资料。
 */
public class GarneVioUserObject extends GarneVioObject {
  public static final long serialVersionUID = -8146385492999868787L;

  @NonNull
  public final User user;

  public final String shareId;

  public GarneVioUserObject(@NonNull User user, String shareId) {
    this.user = user;
    this.shareId = shareId;
  }

  @Override
  public int getShareAction() {
    return 1;
  }
}
