/*
 * Gives read and write access to the mCoverMeta field of one RankFeed, acting directly on that
 * instance.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RankFeedCoverMetaAccessor
        extends Accessor<CoverMeta>
{   public final app.feed.accessor.RankFeedWrapper wrapper;
    public final RankFeed feed;

    public RankFeedCoverMetaAccessor(app.feed.accessor.RankFeedWrapper wrapper, RankFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // Both fields are final, so the accessor stays tied to this one feed.
        this.feed = acceptee;
    }

    @Override
    public void set(CoverMeta value)
    {
        // Replaces the reference outright, and null is stored as given.
        this.feed.mCoverMeta = value;
    }

    @Override
    public CoverMeta get()
    {
        return this.feed.mCoverMeta;
    }

}
