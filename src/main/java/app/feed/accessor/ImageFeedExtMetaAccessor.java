/*
 * Gives read and write access to the mExtMeta field of one ImageFeed on the live object it was
 * built with.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageFeedExtMetaAccessor
        extends Accessor<ExtMeta>
{   public final app.feed.accessor.ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageFeedExtMetaAccessor(app.feed.accessor.ImageFeedWrapper wrapper, ImageFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // Both fields are final, so an accessor never switches to another feed.
        this.feed = acceptee;
    }

    @Override
    public void set(ExtMeta value)
    {
        // Overwrites the field for every holder of this feed, and null included.
        this.feed.mExtMeta = value;
    }

    @Override
    public ExtMeta get()
    {
        return this.feed.mExtMeta;
    }

}
