package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import d.b.a_2;
import app.config.page.PagedModel;

public final class PhotoLeave extends PagedModel<BaseFeed> {
    /**
     * Holds only the feed; no position or timing is recorded.
     */
    public PhotoLeave(@a_2 BaseFeed data) {
        super(data);
    }
}
