package com.velbeno.gifshow.camera.record.magic.makeup;

import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

/** The makeup applied on a camera page changed: whether some makeup now shows (or magic disables it). */
public class MakeupChangedEvent {
    public final CameraPageType mPageType;
    public final boolean mIsChanged;

    public MakeupChangedEvent(CameraPageType pageType, boolean isChanged) {
        mPageType = pageType;
        mIsChanged = isChanged;
    }
}
