package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import d.b.a_2;
import app.config.page.PagedModel;

public final class PhotoLivingAvatarClicked extends PagedModel<BaseFeed> {

    /**
     * Live stream id from the click, stored as given without checks.
     */
    public final String mLiveStreamId;

    public PhotoLivingAvatarClicked(@a_2 BaseFeed data, String liveStreamId) {
        super(data);
        mLiveStreamId = liveStreamId;
    }
}
