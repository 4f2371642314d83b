package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import d.b.a_2;
import app.config.page.PagedModel;

public final class PhotoCommented extends PagedModel<BaseFeed> {
    /**
     * Holds only the feed, with no extra comment data attached.
     */
    public PhotoCommented(@a_2 BaseFeed data) {
        super(data);
    }
}
