/*
 * Reward event that records the Gift given to a feed and how many were given, both final and
 * stored without range checks.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.models.Gift;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoRewarded extends PagedModel<BaseFeed> {
    public final Gift mGift;
    public final int mCount;

    public PhotoRewarded(@NonNull BaseFeed data, @NonNull Gift gift, int count) {
        super(data);
        mGift = gift;
        mCount = count;
    }
}
