/*
 * Event carrying an updated BaseFeed in a mutable field.
 */
package com.velbeno.gifshow.event;

import com.kwai.framework.model.feed.BaseFeed;

public class QPhotoUpdateEvent {
    public BaseFeed mBaseFeed;

    public QPhotoUpdateEvent(BaseFeed baseFeed) {
        mBaseFeed = baseFeed;
    }
}
