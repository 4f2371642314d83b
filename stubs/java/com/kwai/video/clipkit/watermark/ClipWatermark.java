// Stands in for the clip kit's watermark (editor engine SDK): a logo image with a line of text and its animations.
package com.kwai.video.clipkit.watermark;

import com.kwai.video.clipkit.ClipConstant;

import java.util.ArrayList;
import java.util.List;

public class ClipWatermark {
  public final String logoPath;
  public final String content;
  public final List<WatermarkAnimation> animations = new ArrayList<>();
  public ClipConstant.WatermarkContentAlign contentAlign = ClipConstant.WatermarkContentAlign.LEFT;

  public ClipWatermark(String logoPath, String content) {
    this.logoPath = logoPath;
    this.content = content;
  }

  public void addAnimation(WatermarkAnimation animation) {
    if (animation != null) {
      animations.add(animation);
    }
  }

  public void setWatermarkContentAlign(ClipConstant.WatermarkContentAlign align) {
    this.contentAlign = align;
  }
}
