/*
 * Gives read and write access to the RankInfo that one RankFeed keeps in its mRankInfo field,
 * working in place.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankFeed;
import com.kuaishou.android.model.mix.RankInfo;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RankFeedInfoAccessor
        extends Accessor<RankInfo>
{   public final app.feed.accessor.RankFeedWrapper wrapper;
    public final RankFeed feed;

    public RankFeedInfoAccessor(app.feed.accessor.RankFeedWrapper wrapper, RankFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // No null check is made, so a missing feed fails only when get or set runs.
        this.feed = acceptee;
    }

    @Override
    public void set(RankInfo value)
    {
        // Shares the given object with the feed, and no copy is made.
        this.feed.mRankInfo = value;
    }

    @Override
    public RankInfo get()
    {
        return this.feed.mRankInfo;
    }

}
