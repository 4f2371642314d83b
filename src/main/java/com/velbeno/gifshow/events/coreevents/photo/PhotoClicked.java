package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import d.b.a_2;
import app.config.page.PagedModel;

public final class PhotoClicked extends PagedModel<BaseFeed> {
    /**
     * Carries no fields of its own beyond the feed given to the base.
     */
    public PhotoClicked(@a_2 BaseFeed data) {
        super(data);
    }
}
