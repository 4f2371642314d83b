/*
 * Gives get and set access to one ImageFeed's ImageMeta, which the feed keeps in its mImageModel
 * field, acting on the live object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.ImageMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageFeedImageMetaAccessor
        extends Accessor<ImageMeta>
{   public final app.feed.accessor.ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageFeedImageMetaAccessor(app.feed.accessor.ImageFeedWrapper wrapper, ImageFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is kept by reference, and a null one makes the get and set calls throw.
        this.feed = acceptee;
    }

    @Override
    public void set(ImageMeta value)
    {
        // The field written is mImageModel, so the field name and the ImageMeta type differ.
        this.feed.mImageModel = value;
    }

    @Override
    public ImageMeta get()
    {
        return this.feed.mImageModel;
    }

}
