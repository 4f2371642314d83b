/*
 * Exposes the mCoverMeta field of one AggregateTemplateFeed as a CoverMeta accessor; set and get
 * write and read that field directly on the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.AggregateTemplateFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see AggregateTemplateFeed#mCoverMeta
 */
public class AggregateTemplateCoverMetaAccessor extends Accessor<CoverMeta> {
    public final AggregateTemplateFeedWrapper wrapper;
    public final AggregateTemplateFeed feed;

    public AggregateTemplateCoverMetaAccessor(AggregateTemplateFeedWrapper wrapper, AggregateTemplateFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(CoverMeta value) {
        // No check is made, so null is stored as given.
        feed.mCoverMeta = value;
    }

    @Override
    public CoverMeta get() {
        return feed.mCoverMeta;
    }
}
