package com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend;

import com.velbeno.gifshow.model.MagicEmoji;

/**
 * The intelligent identification's recommendation. Its list may hold the one "object" item
 * (getShiwuMagicFac): callers tell it apart by reference, and picking it clears the magic face.
 */
public class RecommendResponse {

  private static final MagicEmoji.EvdeLia SHIWU_MAGIC_FACE = new MagicEmoji.EvdeLia();

  public static MagicEmoji.EvdeLia getShiwuMagicFac() {
    return SHIWU_MAGIC_FACE;
  }
}
