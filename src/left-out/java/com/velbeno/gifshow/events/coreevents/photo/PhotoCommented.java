/*
 * Marker event that wraps a commented feed and adds no fields of its own.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoCommented extends PagedModel<BaseFeed> {
    public PhotoCommented(@NonNull BaseFeed data) {
        super(data);
    }
}
