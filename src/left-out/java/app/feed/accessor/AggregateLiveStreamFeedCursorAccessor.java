/*
 * Gives get and set access to the mCursor string of one AggregateLiveStreamFeed, and the wrapper
 * registers it under String.class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateLiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class AggregateLiveStreamFeedCursorAccessor
        extends Accessor<String>
{   public final app.feed.accessor.AggregateLiveStreamFeedWrapper wrapper;
    public final AggregateLiveStreamFeed feed;

    public AggregateLiveStreamFeedCursorAccessor(app.feed.accessor.AggregateLiveStreamFeedWrapper wrapper, AggregateLiveStreamFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        this.feed = acceptee;
    }

    /**
     * String.class is the registration key, so any String lookup on this feed's wrapper lands here
     * and reads the cursor.
     */
    @Override
    public String get()
    {
        return this.feed.mCursor;
    }

    @Override
    public void set(String value)
    {
        // Writes straight into the shared feed, and the value is not checked.
        this.feed.mCursor = value;
    }

}
