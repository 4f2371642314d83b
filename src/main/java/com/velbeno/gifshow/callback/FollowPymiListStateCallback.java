/*
 * Reacts to list scroll state changes and to collapse or scroll-to-top requests for the pymi
 * section.
 */
package com.velbeno.gifshow.callback;

public interface FollowPymiListStateCallback {
    void collapsePymi();

    void onScrollStateChanged(int newState);

    void onScrollToTopAndCollapsePymi();

    void onScrollToTopAndUpdatePymiStatusByHasRedDotOrLiveTag();
}
