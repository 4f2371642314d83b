package com.velbeno.gifshow.camera.record.video.viewbinder;

import androidx.annotation.Nullable;

import com.velbeno.gifshow.camera.record.sidebar.AbsRecordSideBarViewBinder;

/**
 * A camera page that may have a view binder of its own for the record sidebar.
 */
public interface ISideBarViewBinderOwner {
    /** Null when the page inflates the default sidebar without a binder. */
    @Nullable
    AbsRecordSideBarViewBinder getSideBarViewBinder();
}
