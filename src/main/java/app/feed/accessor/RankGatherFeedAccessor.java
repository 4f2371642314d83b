/*
 * Gives typed access to one RankGatherFeed itself; get returns the exact instance passed to the
 * constructor, not a copy.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankGatherFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see RankGatherFeed
 */
public class RankGatherFeedAccessor extends Accessor<RankGatherFeed> {
    public final RankGatherFeedWrapper wrapper;
    public final RankGatherFeed feed;

    public RankGatherFeedAccessor(RankGatherFeedWrapper wrapper, RankGatherFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public RankGatherFeed get() {
        return feed;
    }
}
