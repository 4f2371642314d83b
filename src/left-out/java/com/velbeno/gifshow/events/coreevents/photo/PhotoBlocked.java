/*
 * Marker event that wraps a blocked feed and adds no fields of its own.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoBlocked extends PagedModel<BaseFeed> {
    public PhotoBlocked(@NonNull BaseFeed data) {
        super(data);
    }
}
