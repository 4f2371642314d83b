// Stand-in for the camera SDK's preview statistics model (com.kwai.camerasdk.models.PreviewStats):
// the preview's frame rates over the last period (average, lowest, highest).
package com.kwai.camerasdk.models;

public class PreviewStats {
  public float mAvgFps;
  public float mMinFps;
  public float mMaxFps;

  public float getAvgFps() {
    return mAvgFps;
  }

  public float getMinFps() {
    return mMinFps;
  }

  public float getMaxFps() {
    return mMaxFps;
  }
}
