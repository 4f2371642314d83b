/*
 * Event for a feed whose living avatar was tapped; it carries a live stream id that has no
 * @NonNull annotation and is stored as given.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoLivingAvatarClicked extends PagedModel<BaseFeed> {

    public final String mLiveStreamId;

    public PhotoLivingAvatarClicked(@NonNull BaseFeed data, String liveStreamId) {
        super(data);
        mLiveStreamId = liveStreamId;
    }
}
