package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import d.b.a_2;
import app.config.page.PagedModel;

public final class PhotoShared extends PagedModel<BaseFeed> {

    /**
     * Share channel code, kept final and stored without validation.
     */
    public final int mChannel;

    public PhotoShared(@a_2 BaseFeed data, int channel) {
        super(data);
        mChannel = channel;
    }
}
