package com.velbeno.gifshow.camera.record.frame;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

/**
 * The frame of a follow shoot (recording along another video): always 9:16, the frame of the video
 * it follows, with no switch.
 */
public class FollowShootFrameController extends FrameBaseController {

    public FollowShootFrameController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment, FRAME_MODE_9_16);
    }
}
