package com.velbeno.gifshow.events.coreevents.photo;

import android.view.View;

import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.log.PageRecord;

import d.b.a_2;
import app.config.page.PagedModel;

public final class PhotoImpression extends PagedModel<BaseFeed> {

    public final float mVisiblePercent;
    /**
     * Neither constructor sets this; it stays null until assigned after construction.
     */
    public View mRecordView;

    public PhotoImpression(@a_2 BaseFeed data, float percent) {
        super(data);
        mVisiblePercent = percent;
    }

    /**
     * Same as above, but also hands the previous page record to the base.
     */
    public PhotoImpression(@a_2 BaseFeed data, float percent, PageRecord previousRecord) {
        super(data, previousRecord);
        mVisiblePercent = percent;
    }
}
