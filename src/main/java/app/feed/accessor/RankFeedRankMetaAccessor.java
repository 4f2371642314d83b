/*
 * Gives read and write access to the mRankMeta field of one RankFeed on the instance given at
 * construction.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankFeed;
import com.kuaishou.android.model.mix.RankMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RankFeedRankMetaAccessor
        extends Accessor<RankMeta>
{   public final app.feed.accessor.RankFeedWrapper wrapper;
    public final RankFeed feed;

    public RankFeedRankMetaAccessor(app.feed.accessor.RankFeedWrapper wrapper, RankFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is stored by reference, and both fields are final.
        this.feed = acceptee;
    }

    @Override
    public void set(RankMeta value)
    {
        // Overwrites the field for all users of the feed, and null included.
        this.feed.mRankMeta = value;
    }

    @Override
    public RankMeta get()
    {
        return this.feed.mRankMeta;
    }

}
