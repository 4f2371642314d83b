/*
 * Typed accessor for the CoverMeta field of a GzoneAggregateFeed, holding that feed and its
 * GzoneAggregateWrapper.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.GzoneAggregateFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of CoverMeta
 */
public class GzoneCoverMetaAccessor extends Accessor<CoverMeta> {
    public final GzoneAggregateWrapper provider;
    public final GzoneAggregateFeed feed;

    public GzoneCoverMetaAccessor(GzoneAggregateWrapper provider,
            GzoneAggregateFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    /**
     * Writes feed.mCoverMeta directly; later get calls return the same object that was passed in.
     */
    @Override
    public void set(CoverMeta coverMeta) {
        feed.mCoverMeta = coverMeta;
    }

    @Override
    public CoverMeta get() {
        return feed.mCoverMeta;
    }

}
