/*
 * Gives read and write access to the mNewsMeta field of one ImageFeed, working directly on that
 * instance.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.NewsMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageFeedNewsMetaAccessor
        extends Accessor<NewsMeta>
{   public final app.feed.accessor.ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageFeedNewsMetaAccessor(app.feed.accessor.ImageFeedWrapper wrapper, ImageFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is stored by reference and is not checked for null.
        this.feed = acceptee;
    }

    @Override
    public void set(NewsMeta value)
    {
        // The new reference replaces the old one for all users of the feed.
        this.feed.mNewsMeta = value;
    }

    @Override
    public NewsMeta get()
    {
        return this.feed.mNewsMeta;
    }

}
