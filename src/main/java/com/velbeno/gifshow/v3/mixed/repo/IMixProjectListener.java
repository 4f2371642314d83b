/*
 * Callbacks that MixProject fires after it changes a track's speed, rotation, presence or the
 * frame ratio.
 */
package com.velbeno.gifshow.v3.mixed.repo;

import com.velbeno.gifshow.v3.mixed.editor.frame.MixFrameAdjustInfo;

public interface IMixProjectListener {
  void onTrackSpeedChanged(int index, double speed);

  void onTrackRotate(int index, int rotateDegree);

  void onRemoveTrack(int index);

  void onFrameRatioChanged(MixFrameAdjustInfo ratio);


}
