/*
 * Gives read and write access to the mExtMeta field of one AggregateLiveStreamFeed, and
 * AggregateLiveStreamFeedWrapper registers it under ExtMeta.class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateLiveStreamFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AggregateLiveStreamFeedExtMetaAccessor
        extends Accessor<ExtMeta>
{   public final app.feed.accessor.AggregateLiveStreamFeedWrapper wrapper;
    public final AggregateLiveStreamFeed feed;

    public AggregateLiveStreamFeedExtMetaAccessor(app.feed.accessor.AggregateLiveStreamFeedWrapper wrapper, AggregateLiveStreamFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // Holds the live feed, so this accessor lasts no longer than the object it edits.
        this.feed = acceptee;
    }

    @Override
    public void set(ExtMeta value)
    {
        // A null value is stored as is, which clears the field for every holder of this feed.
        this.feed.mExtMeta = value;
    }

    @Override
    public ExtMeta get()
    {
        return this.feed.mExtMeta;
    }

}
