package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

/**
 * Marker event for a feed whose playback ended; unlike most siblings the class is not final.
 */
public class PhotoPlayEnd extends PagedModel<BaseFeed> {
    public PhotoPlayEnd(@NonNull BaseFeed data) {
        super(data);
    }
}
