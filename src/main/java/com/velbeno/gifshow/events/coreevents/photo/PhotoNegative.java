package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import d.b.a_2;
import app.config.page.PagedModel;

/**
 * 负反馈相关事件
 */

public final class PhotoNegative extends PagedModel<BaseFeed> {
    /**
     * The reason string is final and cannot change after the event is built.
     */
    @a_2
    public final String mReason;

    public PhotoNegative(@a_2 BaseFeed photo, @a_2 String reason) {
        super(photo);
        mReason = reason;
    }
}
