package com.velbeno.gifshow.camera.record.video;

/**
 * Marks the camera page's video tab fragment (CameraFragment); no line of the app calls through
 * it, so it declares nothing.
 */
public interface ICameraFragment {
}
