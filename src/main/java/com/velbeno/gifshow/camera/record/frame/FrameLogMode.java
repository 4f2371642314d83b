package com.velbeno.gifshow.camera.record.frame;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the string that names a frame style in the camera's frame logs (CameraLogger.logFrameItemClick).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FrameLogMode {
}
