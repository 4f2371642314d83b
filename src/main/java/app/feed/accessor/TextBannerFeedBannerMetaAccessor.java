/*
 * Gives read and write access to the mBannerMeta field of one TextBannerFeed, working on the live
 * object given to the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TextBannerFeed;
import com.kuaishou.android.model.mix.BannerMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TextBannerFeedBannerMetaAccessor
        extends Accessor<BannerMeta>
{   public final app.feed.accessor.TextBannerFeedWrapper wrapper;
    public final TextBannerFeed feed;

    public TextBannerFeedBannerMetaAccessor(app.feed.accessor.TextBannerFeedWrapper wrapper, TextBannerFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is not checked, so a null feed makes the later get or set throw
        // NullPointerException.
        this.feed = acceptee;
    }

    @Override
    public void set(BannerMeta value)
    {
        // The new reference replaces the old one for every holder of this feed, and null is stored
        // as given.
        this.feed.mBannerMeta = value;
    }

    @Override
    public BannerMeta get()
    {
        return this.feed.mBannerMeta;
    }

}
