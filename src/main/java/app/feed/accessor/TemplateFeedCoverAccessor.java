/*
 * Gives read and write access to one TemplateFeed's mCoverMeta field, and TemplateFeedWrapper
 * registers it under CoverMeta.class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TemplateFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class TemplateFeedCoverAccessor
        extends Accessor<CoverMeta>
{   public final app.feed.accessor.TemplateFeedWrapper wrapper;
    public final TemplateFeed feed;

    public TemplateFeedCoverAccessor(app.feed.accessor.TemplateFeedWrapper wrapper, TemplateFeed acceptee)
    {
        super();
        this.wrapper = wrapper;
        // The accessor stays bound to this live feed for its whole lifetime.
        this.feed = acceptee;
    }

    @Override
    public void set(CoverMeta value)
    {
        // Replaces the reference on the shared feed, so other accessors see the change at once.
        this.feed.mCoverMeta = value;
    }

    @Override
    public CoverMeta get()
    {
        return this.feed.mCoverMeta;
    }

}
