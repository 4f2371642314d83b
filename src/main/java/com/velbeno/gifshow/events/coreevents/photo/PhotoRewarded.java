package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.models.Gift;

import d.b.a_2;
import app.config.page.PagedModel;

public final class PhotoRewarded extends PagedModel<BaseFeed> {
    public final Gift mGift;
    public final int mCount;

    /**
     * Count is stored unchecked, so zero or negative values pass through unchanged.
     */
    public PhotoRewarded(@a_2 BaseFeed data, @a_2 Gift gift, int count) {
        super(data);
        mGift = gift;
        mCount = count;
    }
}
