/*
 * Exposes mCoverMeta of one TubeHomeLocalFeed as a CoverMeta accessor; set and get work directly
 * on that field of the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.TubeHomeLocalFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see com.kuaishou.android.model.feed.TubeHomeLocalFeed#mCoverMeta
 */
public class TubeHomeCoverMetaAccessor extends Accessor<CoverMeta> {
    public final TubeHomeLocalFeedWrapper wrapper;
    public final TubeHomeLocalFeed feed;

    public TubeHomeCoverMetaAccessor(TubeHomeLocalFeedWrapper wrapper, TubeHomeLocalFeed feed) {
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
