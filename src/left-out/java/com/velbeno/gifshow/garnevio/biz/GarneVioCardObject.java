/*
 * Shares a LinkInfo the same way as its parent but reports share action 6 instead of 3.
 */
package com.velbeno.gifshow.garnevio.biz;

import com.velbeno.gifshow.entity.LinkInfo;

import androidx.annotation.NonNull;

public class GarneVioCardObject extends GarneVioLinkInfoObject {
  public GarneVioCardObject(@NonNull LinkInfo linkInfo) {
    super(linkInfo);
  }

  @Override
  public int getShareAction() {
    return 6;
  }
}
