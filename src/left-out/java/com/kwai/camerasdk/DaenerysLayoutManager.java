/*
 * Forwards layouts and per-slot video frames to the native instance whose handle it receives at
 * construction; Daenerys builds one from its own handle.
 */
package com.kwai.camerasdk;

import com.kwai.camerasdk.models.SubLayoutIndex;
import com.kwai.camerasdk.models.VideoSourceLayout;
import com.kwai.camerasdk.video.VideoFrame;

public class DaenerysLayoutManager {
  public final long nativeHandle;

  public DaenerysLayoutManager(long nativeHandle) {
    this.nativeHandle = nativeHandle;
  }

  /**
   * A null layout is still sent, as a null byte array; a non-null layout is serialized first.
   */
  public void setVideoSourceLayout(VideoSourceLayout videoSourceLayout) {
    if (videoSourceLayout != null) {
      nativeSetVideoSourceLayout(nativeHandle, videoSourceLayout.toByteArray());
    } else {
      nativeSetVideoSourceLayout(nativeHandle, null);
    }
  }

  /**
   * Uses an interval of 0 ms.
   */
  public void inputSubLayoutVideoFrame(VideoFrame videoFrame, SubLayoutIndex subLayoutIndex) {
    inputSubLayoutVideoFrame(videoFrame, subLayoutIndex, 0);
  }

  public void inputSubLayoutVideoFrame(VideoFrame videoFrame, SubLayoutIndex subLayoutIndex, int intervalMs) {
    nativeInputSubLayoutVideoFrame(nativeHandle, videoFrame, subLayoutIndex.getNumber(), intervalMs);
  }

  public static native byte[] nativeGetDefaultLayout();

  public static native byte[] nativeGetDefaultDualScreenLayout();

  private native void nativeSetVideoSourceLayout(long nativeHandle, byte[] serializedVideoSourceLayout);

  private native void nativeClearSubLayoutVideoFrames(long nativeHandle);

  private native void nativeInputSubLayoutVideoFrame(long nativeHandle, VideoFrame videoFrame, int index, int intervalMs);
}
