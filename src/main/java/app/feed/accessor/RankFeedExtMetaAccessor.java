/*
 * Gives read and write access to the mExtMeta field of one RankFeed on the live object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RankFeedExtMetaAccessor
        extends Accessor<ExtMeta>
{   public final app.feed.accessor.RankFeedWrapper wrapper;
    public final RankFeed feed;

    public RankFeedExtMetaAccessor(app.feed.accessor.RankFeedWrapper wrapper, RankFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The feed is held by reference, so edits land on the caller's own object.
        this.feed = acceptee;
    }

    @Override
    public void set(ExtMeta value)
    {
        // A null value clears the field for every holder of this feed.
        this.feed.mExtMeta = value;
    }

    @Override
    public ExtMeta get()
    {
        return this.feed.mExtMeta;
    }

}
