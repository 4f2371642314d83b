/*
 * Returns one ImageFeed object as a whole through the Accessor interface.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageFeedAccessor
        extends Accessor<ImageFeed>
{   public final app.feed.accessor.ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageFeedAccessor(app.feed.accessor.ImageFeedWrapper wrapper, ImageFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is stored by reference without a null check.
        this.feed = acceptee;
    }

    @Override
    public ImageFeed get()
    {
        // get hands back that same instance, not a copy.
        return this.feed;
    }

}
