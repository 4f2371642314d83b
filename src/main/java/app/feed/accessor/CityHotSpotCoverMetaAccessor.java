/*
 * Provides Accessor get and set over the mCoverMeta field of one CityHotSpotFeed, acting directly
 * on that feed instance.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.CityHotSpotFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CityHotSpotCoverMetaAccessor extends Accessor<CoverMeta> {
    public CityHotSpotCoverMetaAccessor(CityHotSpotFeedProvider owner, CityHotSpotFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final CityHotSpotFeedProvider owner;

    public final CityHotSpotFeed feed;

    /**
     * Stores the argument as is, null included, replacing the previous cover meta.
     */
    @Override
    public void set(CoverMeta mCoverMeta) {
        feed.mCoverMeta = mCoverMeta;
    }

    @Override
    public CoverMeta get() {
        return feed.mCoverMeta;
    }
}
