// Stands in for the video editor engine's session (native, not to be had here): the handle the
// engine's players and thumbnail generators share. It holds whether it was released and makes the
// preview players that play in it.
package com.kwai.video.editorsdk2;

public class VideoEditorSession {
  private boolean mReleased;

  public void release() {
    mReleased = true;
  }

  public boolean isReleased() {
    return mReleased;
  }

  /** A new preview player of this session, in the parameters' context. */
  public PreviewPlayer createPreviewPlayer(PreviewPlayerInitParams params) {
    if (mReleased) {
      throw new IllegalStateException("session released");
    }
    return new PreviewPlayer(params.context);
  }
}
