/*
 * Event for a shared feed that carries the int channel code, final and fixed at construction.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoShared extends PagedModel<BaseFeed> {

    public final int mChannel;

    public PhotoShared(@NonNull BaseFeed data, int channel) {
        super(data);
        mChannel = channel;
    }
}
