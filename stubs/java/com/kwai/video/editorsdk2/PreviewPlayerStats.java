// Stands in for the video editor engine's preview statistics (start-up time, decoder, frame rates).
package com.kwai.video.editorsdk2;

public class PreviewPlayerStats {
  public double startPlayingTimeSec;
  public String decoderType;
  public FpsStats fpsStats;

  /** Frames per second over the playback. */
  public static class FpsStats {
    public double average;
    public double minValue;
    public double maxValue;
  }
}
