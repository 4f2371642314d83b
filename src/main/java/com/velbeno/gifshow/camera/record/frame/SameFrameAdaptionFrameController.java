package com.velbeno.gifshow.camera.record.frame;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

/**
 * The frame of a same-frame recording (beside the source video): fitted to the screen, the whole
 * screen where it is taller than 9:16 and 9:16 elsewhere, with no switch.
 */
public class SameFrameAdaptionFrameController extends FrameBaseController {

    public SameFrameAdaptionFrameController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment, getScreenRatio(null) < 9f / 16f ? FRAME_MODE_FULL : FRAME_MODE_9_16);
    }
}
