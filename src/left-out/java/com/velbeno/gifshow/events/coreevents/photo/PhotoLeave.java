/*
 * Marker event that wraps a feed being left and adds no fields of its own.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoLeave extends PagedModel<BaseFeed> {
    public PhotoLeave(@NonNull BaseFeed data) {
        super(data);
    }
}
