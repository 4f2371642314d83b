/*
 * Gives read and write access to the mCommonMeta field of one ImageFeed on the live object passed
 * to the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ImageFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ImageFeedCommonMetaAccessor
        extends Accessor<CommonMeta>
{   public final app.feed.accessor.ImageFeedWrapper wrapper;
    public final ImageFeed feed;

    public ImageFeedCommonMetaAccessor(app.feed.accessor.ImageFeedWrapper wrapper, ImageFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is held by reference, and a null feed is only detected when get or set runs.
        this.feed = acceptee;
    }

    @Override
    public CommonMeta get()
    {
        return this.feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta value)
    {
        // The new value is visible at once to other accessors bound to this feed.
        this.feed.mCommonMeta = value;
    }

}
