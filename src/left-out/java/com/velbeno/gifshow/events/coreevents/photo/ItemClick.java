/*
 * Event for a clicked feed item that also carries its ad position and click type, both kept as
 * mutable public ints.
 */
package com.velbeno.gifshow.events.coreevents.photo;

import com.kwai.framework.model.feed.BaseFeed;

import androidx.annotation.NonNull;
import app.config.page.PagedModel;

public class ItemClick extends PagedModel<BaseFeed> {

    public int mAdPosition;
    public int mItemClickType;

    public ItemClick(@NonNull BaseFeed data, int position, int type) {
        super(data);
        mAdPosition = position;
        mItemClickType = type ;
    }
}
