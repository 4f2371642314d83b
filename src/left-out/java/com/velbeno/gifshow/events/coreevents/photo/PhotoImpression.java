/*
 * Impression event that pairs a feed with the fixed percentage of it that was visible.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import android.view.View;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.log.PageRecord;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public final class PhotoImpression extends PagedModel<BaseFeed> {

    public final float mVisiblePercent;
    /**
     * Neither constructor sets this view, so it is null until a caller assigns it.
     */
    public View mRecordView;

    public PhotoImpression(@NonNull BaseFeed data, float percent) {
        super(data);
        mVisiblePercent = percent;
    }

    /**
     * Same as the first constructor, but it also hands a previous PageRecord to PagedModel.
     */
    public PhotoImpression(@NonNull BaseFeed data, float percent, PageRecord previousRecord) {
        super(data, previousRecord);
        mVisiblePercent = percent;
    }
}
