/*
 * Gives read and write access to the mLiveStreamFeeds array of one AggregateLiveStreamFeed, and
 * AggregateLiveStreamFeedWrapper registers it under LiveStreamFeed[].class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateLiveStreamFeed;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AggregateLiveStreamFeedLiveStreamsAccessor
        extends Accessor<LiveStreamFeed[]>
{   public final app.feed.accessor.AggregateLiveStreamFeedWrapper wrapper;
    public final AggregateLiveStreamFeed feed;

    public AggregateLiveStreamFeedLiveStreamsAccessor(app.feed.accessor.AggregateLiveStreamFeedWrapper wrapper, AggregateLiveStreamFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        this.feed = acceptee;
    }

    @Override
    public void set(LiveStreamFeed[] value)
    {
        // Only the array reference is assigned, so later edits to the caller's array show through
        // get.
        this.feed.mLiveStreamFeeds = value;
    }

    @Override
    public LiveStreamFeed[] get()
    {
        // Returns the feed's own array, so changing its elements changes the feed.
        return this.feed.mLiveStreamFeeds;
    }

}
