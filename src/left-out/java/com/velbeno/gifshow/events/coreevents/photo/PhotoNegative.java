/*
 * Pairs a feed with a reason string; both are annotated @NonNull and are stored as given in final
 * fields.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

/**
 * 负反馈相关事件
 */

public final class PhotoNegative extends PagedModel<BaseFeed> {
    @NonNull
    public final String mReason;

    public PhotoNegative(@NonNull BaseFeed photo, @NonNull String reason) {
        super(photo);
        mReason = reason;
    }
}
