package com.velbeno.gifshow.v3.mixed.editor.frame;

/**
 * The frame the mix is shown in, as the frame adjust panel picked it: mVideoRatioPreset is the
 * preset MixVideoSizeRetriever.onResize takes (1, the default, keeps the tracks' own sizes).
 */
public class MixFrameAdjustInfo {
  public final int mVideoRatioPreset;

  public MixFrameAdjustInfo(int videoRatioPreset) {
    mVideoRatioPreset = videoRatioPreset;
  }

  /** What the published work's log records of the frame choice. */
  public String getLogInfo() {
    return "{\"videoRatioPreset\":" + mVideoRatioPreset + "}";
  }
}
