package com.velbeno.gifshow.camera.record;

/** What the camera page's fragments ask of the camera activity that hosts them. */
public interface CameraActivityService {
  /** Shows or hides the tab group (View.VISIBLE / View.GONE), with an animation when animate. */
  void setTabGroupVisibility(int visibility, boolean animate);
}
