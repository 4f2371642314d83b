/*
 * Declares a single getter through which an owner exposes its AbsRecordBottomBarViewBinder.
 */
package com.velbeno.gifshow.camera.record.bottombar;

import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.AbsRecordBottomBarViewBinder;

public interface IRecordBottomBarOwner {
    AbsRecordBottomBarViewBinder getRecordBottomViewBinder();
}
