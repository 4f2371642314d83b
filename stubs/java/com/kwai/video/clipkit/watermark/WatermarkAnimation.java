// Stands in for the clip kit's watermark animation (editor engine SDK): where a watermark shows, for how long, at what scale.
package com.kwai.video.clipkit.watermark;

import com.kwai.video.clipkit.ClipConstant;

public class WatermarkAnimation {
  public final ClipConstant.WatermarkPosition position;
  /** Seconds the watermark stays at this position. */
  public final double duration;
  public double scaleX = 1.0;
  public double scaleY = 1.0;

  public WatermarkAnimation(ClipConstant.WatermarkPosition position, double duration) {
    this.position = position;
    this.duration = duration;
  }

  public void setScale(double scaleX, double scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }
}
