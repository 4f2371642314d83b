/*
 * Returns one RankFeed object as a whole through the Accessor interface.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RankFeedAccessor
        extends Accessor<RankFeed>
{   public final app.feed.accessor.RankFeedWrapper wrapper;
    public final RankFeed feed;

    public RankFeedAccessor(app.feed.accessor.RankFeedWrapper wrapper, RankFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // Keeps the feed by reference without checking it.
        this.feed = acceptee;
    }

    @Override
    public RankFeed get()
    {
        // The caller receives the same instance, not a copy.
        return this.feed;
    }

}
