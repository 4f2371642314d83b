/*
 * Exposes an AggregateLiveStreamFeed itself through the Accessor interface, and
 * AggregateLiveStreamFeedWrapper registers it under the feed's own class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateLiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AggregateLiveStreamFeedAccessor
        extends Accessor<AggregateLiveStreamFeed>
{   public final AggregateLiveStreamFeedWrapper wrapper;
    public final AggregateLiveStreamFeed feed;

    public AggregateLiveStreamFeedAccessor(AggregateLiveStreamFeedWrapper wrapper, AggregateLiveStreamFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        this.feed = acceptee;
    }

    @Override
    public AggregateLiveStreamFeed get()
    {
        // Returns the held reference, not a copy, so callers change the live feed.
        return this.feed;
    }

}
