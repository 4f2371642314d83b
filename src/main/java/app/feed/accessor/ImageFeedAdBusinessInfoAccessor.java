/*
 * Gives read and write access to the mAdBusinessInfoMeta field of one ImageFeed, reading and
 * writing it on the live object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.AdBusinessInfoMeta;
import com.kuaishou.android.model.feed.ImageFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageFeedAdBusinessInfoAccessor
        extends Accessor<AdBusinessInfoMeta>
{   public final app.feed.accessor.ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageFeedAdBusinessInfoAccessor(app.feed.accessor.ImageFeedWrapper wrapper, ImageFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // Nothing is checked here, so a null feed surfaces later as a NullPointerException in get
        // or set.
        this.feed = acceptee;
    }

    @Override
    public void set(AdBusinessInfoMeta value)
    {
        // The assignment replaces the reference for every holder of this feed.
        this.feed.mAdBusinessInfoMeta = value;
    }

    @Override
    public AdBusinessInfoMeta get()
    {
        return this.feed.mAdBusinessInfoMeta;
    }

}
