package com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.MagicEmoji;

import java.util.List;

/**
 * The intelligent identification's recommendation: a title for what was recognised and the magic
 * faces that go with it. The list the page shows puts the one "object" item (getShiwuMagicFac)
 * first: callers tell it apart by reference, and picking it clears the magic face.
 */
public class RecommendResponse {

  private static final MagicEmoji.EvdeLia SHIWU_MAGIC_FACE = new MagicEmoji.EvdeLia();

  @SerializedName("title")
  public String mTitle;

  @SerializedName(MagicEmoji.KEY_MAGICFACES)
  public List<MagicEmoji.EvdeLia> mEvdeLias;

  public static MagicEmoji.EvdeLia getShiwuMagicFac() {
    return SHIWU_MAGIC_FACE;
  }

  /** A recommendation the page can show: at least one face. */
  public boolean isValid() {
    return mEvdeLias != null && !mEvdeLias.isEmpty();
  }
}
