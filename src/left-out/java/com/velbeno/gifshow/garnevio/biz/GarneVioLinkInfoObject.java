/*
 * Wraps a LinkInfo as a GarneVioObject with share action 3; GarneVioCardObject reuses this wrapper
 * and changes only the action number.
 */
package com.velbeno.gifshow.garnevio.biz;

import com.velbeno.gifshow.entity.LinkInfo;
import com.velbeno.gifshow.garnevio.model.GarneVioObject;

import androidx.annotation.NonNull;

public class GarneVioLinkInfoObject extends GarneVioObject {
  public static final long serialVersionUID = 2731020505870577261L;

  @NonNull
  public final LinkInfo linkInfo;

  public GarneVioLinkInfoObject(@NonNull LinkInfo linkInfo) {
    this.linkInfo = linkInfo;
  }

  @Override
  public int getShareAction() {
    return 3;
  }
}
