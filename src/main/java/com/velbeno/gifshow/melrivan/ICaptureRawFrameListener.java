/*
 * Callback for one captured raw video frame.
 */
package com.velbeno.gifshow.melrivan;

import com.kwai.camerasdk.video.VideoFrame;

import androidx.annotation.NonNull;

public interface ICaptureRawFrameListener {
  void onRawFrameCaptured(@NonNull VideoFrame frame);
}
