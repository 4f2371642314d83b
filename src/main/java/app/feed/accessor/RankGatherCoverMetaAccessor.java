/*
 * Exposes mCoverMeta of one RankGatherFeed as a CoverMeta accessor; set and get work directly on
 * that field of the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankGatherFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see RankGatherFeed#mCoverMeta
 */
public class RankGatherCoverMetaAccessor extends Accessor<CoverMeta> {
    public final RankGatherFeedWrapper wrapper;
    public final RankGatherFeed feed;

    public RankGatherCoverMetaAccessor(RankGatherFeedWrapper wrapper, RankGatherFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(CoverMeta value) {
        // Stores the value as given, null included; get reads the same field back.
        feed.mCoverMeta = value;
    }

    @Override
    public CoverMeta get() {
        return feed.mCoverMeta;
    }
}
