package com.velbeno.gifshow.camera.record.scale;

/** Posted when the camera's zoom (scale) view is shown or hidden. */
public class ScaleViewShowEvent {
    public final boolean mShow;

    public ScaleViewShowEvent(boolean show) {
        mShow = show;
    }
}
