/*
 * Marker event that wraps a clicked feed and adds no fields of its own.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoClicked extends PagedModel<BaseFeed> {
    public PhotoClicked(@NonNull BaseFeed data) {
        super(data);
    }
}
