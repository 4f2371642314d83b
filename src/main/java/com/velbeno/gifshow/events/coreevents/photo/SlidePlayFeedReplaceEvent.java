/*
 * Names a fragment by an int identity, a feed position within it and the replacement feed, all
 * three final; the fragmentHashCode argument is stored as mFragmentIdentity.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

public class SlidePlayFeedReplaceEvent {
    public final int mFragmentIdentity;
    public final int mFeedPosition;
    public final BaseFeed mFeed;
    public SlidePlayFeedReplaceEvent(int fragmentHashCode, int feedPosition, BaseFeed feed) {
        mFragmentIdentity = fragmentHashCode;
        mFeedPosition = feedPosition;
        mFeed = feed;
    }
}
