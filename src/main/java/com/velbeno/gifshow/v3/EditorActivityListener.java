package com.velbeno.gifshow.v3;

/**
 * Told by the editor activity when the preview shows its first frame and when the editor goes to
 * full screen. Each call does nothing unless overridden.
 */
public interface EditorActivityListener {

  default void onEditorFirstFrameShown() {
  }

  default void onEnterFullScreenMode() {
  }
}
