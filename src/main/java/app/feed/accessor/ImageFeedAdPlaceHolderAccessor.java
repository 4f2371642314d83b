/*
 * Gives get and set access to one ImageFeed's mAd field, which holds a
 * PhotoAdvertisementPlaceHolder, working on the live feed object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.PhotoAdvertisementPlaceHolder;
import com.kuaishou.android.model.feed.ImageFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageFeedAdPlaceHolderAccessor
        extends Accessor<PhotoAdvertisementPlaceHolder>
{   public final app.feed.accessor.ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageFeedAdPlaceHolderAccessor(app.feed.accessor.ImageFeedWrapper wrapper, ImageFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // Keeps the given feed itself, so this accessor always edits that one instance.
        this.feed = acceptee;
    }

    @Override
    public void set(PhotoAdvertisementPlaceHolder value)
    {
        // Null is accepted, and it clears the field on the shared feed.
        this.feed.mAd = value;
    }

    @Override
    public PhotoAdvertisementPlaceHolder get()
    {
        return this.feed.mAd;
    }

}
