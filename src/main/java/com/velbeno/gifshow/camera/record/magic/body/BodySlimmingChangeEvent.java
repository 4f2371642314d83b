package com.velbeno.gifshow.camera.record.magic.body;

import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

/** Body slimming on a camera page turned on or off (or magic disables it). */
public class BodySlimmingChangeEvent {
    public final CameraPageType mPageType;
    public final boolean mIsChanged;

    public BodySlimmingChangeEvent(CameraPageType pageType, boolean isChanged) {
        mPageType = pageType;
        mIsChanged = isChanged;
    }
}
