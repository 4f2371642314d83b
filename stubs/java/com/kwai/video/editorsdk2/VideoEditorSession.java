// Stands in for the video editor engine's session (native, not to be had here): the handle the
// engine's players and thumbnail generators share. It holds nothing but whether it was released.
package com.kwai.video.editorsdk2;

public class VideoEditorSession {
  private boolean mReleased;

  public void release() {
    mReleased = true;
  }

  public boolean isReleased() {
    return mReleased;
  }
}
