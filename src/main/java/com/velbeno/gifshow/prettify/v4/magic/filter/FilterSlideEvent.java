package com.velbeno.gifshow.prettify.v4.magic.filter;

/** Posted when a filter slide on the camera preview starts (true) and when it ends (false). */
public class FilterSlideEvent {
    public final boolean mIsSliding;

    public FilterSlideEvent(boolean isSliding) {
        mIsSliding = isSliding;
    }
}
