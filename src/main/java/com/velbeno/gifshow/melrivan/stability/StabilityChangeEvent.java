/*
 * Immutable value pairing a camera page type with a new stability type; the constructor takes the
 * page type first.
 */
package com.velbeno.gifshow.melrivan.stability;

import com.velbeno.gifshow.plugin.impl.record.CameraPageType;

public class StabilityChangeEvent {
    public final StabilityType mNewType;
    public final CameraPageType mPageType;

    public StabilityChangeEvent(CameraPageType pageType, StabilityType newType) {
        this.mNewType = newType;
        this.mPageType = pageType;
    }
}
