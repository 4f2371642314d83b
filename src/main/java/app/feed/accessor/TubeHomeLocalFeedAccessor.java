/*
 * Gives typed access to one TubeHomeLocalFeed itself; get returns the exact instance passed to the
 * constructor, not a copy, so changes through it reach the same feed object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TubeHomeLocalFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see com.kuaishou.android.model.feed.TubeHomeLocalFeed
 */
public class TubeHomeLocalFeedAccessor extends Accessor<TubeHomeLocalFeed> {
    public final TubeHomeLocalFeedWrapper wrapper;
    public final TubeHomeLocalFeed feed;

    public TubeHomeLocalFeedAccessor(TubeHomeLocalFeedWrapper wrapper, TubeHomeLocalFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public TubeHomeLocalFeed get() {
        return feed;
    }
}
