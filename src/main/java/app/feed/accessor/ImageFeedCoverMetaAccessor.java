/*
 * Gives read and write access to the mCoverMeta field of one ImageFeed, acting directly on that
 * object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageFeedCoverMetaAccessor
        extends Accessor<CoverMeta>
{   public final app.feed.accessor.ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageFeedCoverMetaAccessor(app.feed.accessor.ImageFeedWrapper wrapper, ImageFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The wrapper and the feed are fixed at construction, because both fields are final.
        this.feed = acceptee;
    }

    @Override
    public void set(CoverMeta value)
    {
        // The old reference is replaced, not merged, and null is stored as given.
        this.feed.mCoverMeta = value;
    }

    @Override
    public CoverMeta get()
    {
        return this.feed.mCoverMeta;
    }

}
