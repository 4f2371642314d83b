/*
 * Event for a reported feed that carries a final int type.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoReported extends PagedModel<BaseFeed> {

    /**
     * Sentinel that the one-argument constructor stores in mType to mean that no type was
     * supplied.
     */
    public static final int NO_TYPE = Integer.MIN_VALUE;

    public final int mType;

    public PhotoReported(@NonNull BaseFeed data) {
        this(data, NO_TYPE);
    }

    public PhotoReported(@NonNull BaseFeed data, int type){
        super(data);
        mType = type;
    }
}
