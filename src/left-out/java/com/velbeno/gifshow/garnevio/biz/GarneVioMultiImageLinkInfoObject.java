/*
 * Wraps a MultiImageLinkInfo as a GarneVioObject with share action 4. Unlike the other wrappers,
 * its field is not final, so the wrapped info can be reassigned after construction.
 */
package com.velbeno.gifshow.garnevio.biz;

import com.velbeno.gifshow.entity.MultiImageLinkInfo;
import com.velbeno.gifshow.garnevio.model.GarneVioObject;

import androidx.annotation.NonNull;

public class GarneVioMultiImageLinkInfoObject extends GarneVioObject {
  public static final long serialVersionUID = 4928959552721956654L;

  @NonNull
  public MultiImageLinkInfo multiImageLinkInfo;

  public GarneVioMultiImageLinkInfoObject(@NonNull MultiImageLinkInfo multiImageLinkInfo) {
    this.multiImageLinkInfo = multiImageLinkInfo;
  }

  @Override
  public int getShareAction() {
    return 4;
  }
}
