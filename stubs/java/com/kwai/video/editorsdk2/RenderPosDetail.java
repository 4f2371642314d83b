// Stands in for the video editor engine's answer to "where is this render time": which track asset
// plays at it and at which time of that asset.
package com.kwai.video.editorsdk2;

public final class RenderPosDetail {
  private final int mTrackAssetIndex;
  private final double mTrackAssetPts;

  public RenderPosDetail(int trackAssetIndex, double trackAssetPts) {
    mTrackAssetIndex = trackAssetIndex;
    mTrackAssetPts = trackAssetPts;
  }

  public int getTrackAssetIndex() {
    return mTrackAssetIndex;
  }

  public double getTrackAssetOriginalPtsSec() {
    return mTrackAssetPts;
  }
}
