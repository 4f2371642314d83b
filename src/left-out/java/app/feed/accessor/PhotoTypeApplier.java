/*
 * Holds one PhotoType and applies it to a feed object through PhotoType.applyToFeed when apply is
 * called.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.PhotoType;
import com.kwai.framework.model.feed.BaseFeed;

import app.resources.strings.NotificationDrawableIds;

public final class PhotoTypeApplier implements NotificationDrawableIds {
    private final PhotoType photoType;
    public PhotoTypeApplier(PhotoType model) {
        this.photoType = model;
    }
    @Override
    public final Object apply(Object model) {
        PhotoType.applyToFeed(this.photoType, (BaseFeed) model);
        return this.photoType;
    }
}
