package com.velbeno.gifshow.camera.record.event;

/** Posted when the camera page's radio group (the record tabs) is shown or hidden. */
public class PanelRadioGroupShowEvent {
    public final boolean mShow;
    /** True when the group shows inside a prettify child panel. */
    public final boolean mIsShowInChildPrettifyFragment;

    public PanelRadioGroupShowEvent(boolean show, boolean isShowInChildPrettifyFragment) {
        mShow = show;
        mIsShowInChildPrettifyFragment = isShowInChildPrettifyFragment;
    }
}
