package com.velbeno.gifshow.camera.record.lensdirty;

/**
 * The dirty lens detection's record that CameraPreferences keeps as JSON ("dirtyLensInfo"). Its
 * callers store and read it whole and read none of its fields.
 */
public class DirtyLensInfo {
}
