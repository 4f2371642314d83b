/*
 * Exposes mAggregateTemplateMeta of one TubeHomeLocalFeed as an AggregateTemplateMeta accessor;
 * set and get write and read that field directly on the feed passed to the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TubeHomeLocalFeed;
import com.kuaishou.android.model.mix.AggregateTemplateMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see com.kuaishou.android.model.feed.TubeHomeLocalFeed#mAggregateTemplateMeta
 */
public class TubeHomeAggregateTemplateMetaAccessor extends Accessor<AggregateTemplateMeta> {
    public final TubeHomeLocalFeedWrapper wrapper;
    public final TubeHomeLocalFeed feed;

    public TubeHomeAggregateTemplateMetaAccessor(TubeHomeLocalFeedWrapper wrapper, TubeHomeLocalFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(AggregateTemplateMeta value) {
        // No check is made, so null replaces the current value, and the next get from this
        // accessor returns it.
        feed.mAggregateTemplateMeta = value;
    }

    @Override
    public AggregateTemplateMeta get() {
        return feed.mAggregateTemplateMeta;
    }
}
