/*
 * Wraps an EmotionInfo as a GarneVioObject with share action 5; the emotion is final, so it is
 * fixed when the object is built.
 */
package com.velbeno.gifshow.garnevio.biz;

import com.velbeno.gifshow.entity.EmotionInfo;
import com.velbeno.gifshow.garnevio.model.GarneVioObject;

import androidx.annotation.NonNull;

/**
 * 分享表情。
 */
public class GarneVioEmotionInfoObject extends GarneVioObject {
  /**
   * Fixed version ID that Java serialization uses for this class.
   */
  public static final long serialVersionUID = -6976194392350023033L;

  @NonNull
  public final EmotionInfo emotionInfo;

  public GarneVioEmotionInfoObject(@NonNull EmotionInfo emotionInfo) {
    this.emotionInfo = emotionInfo;
  }

  @Override
  public int getShareAction() {
    return 5;
  }
}
