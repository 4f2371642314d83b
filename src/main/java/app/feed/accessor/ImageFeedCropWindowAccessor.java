/*
 * Gives read and write access to the mCoverPicRecommendedCropWindow field of one ImageFeed,
 * reading and writing it in place.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageFeedCropWindowAccessor
        extends Accessor<CoverPicRecommendedCropWindow>
{   public final app.feed.accessor.ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageFeedCropWindowAccessor(app.feed.accessor.ImageFeedWrapper wrapper, ImageFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // With no null check, an accessor built around a null feed fails only on its first get or
        // set.
        this.feed = acceptee;
    }

    @Override
    public void set(CoverPicRecommendedCropWindow value)
    {
        // Assigns the reference, so the caller and the feed then share one crop-window object.
        this.feed.mCoverPicRecommendedCropWindow = value;
    }

    @Override
    public CoverPicRecommendedCropWindow get()
    {
        return this.feed.mCoverPicRecommendedCropWindow;
    }

}
