// Stands in for the clip kit's constants (editor engine SDK): where a watermark sits and how its text lines up.
package com.kwai.video.clipkit;

public final class ClipConstant {
  private ClipConstant() {
  }

  /** Corner of the frame a watermark is anchored to. */
  public enum WatermarkPosition {
    LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
  }

  /** Alignment of a watermark's text against its logo. */
  public enum WatermarkContentAlign {
    LEFT, CENTER, RIGHT
  }
}
