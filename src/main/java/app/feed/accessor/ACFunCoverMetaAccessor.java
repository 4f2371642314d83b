/*
 * Exposes the mCoverMeta field of one ACFunFeed via Accessor get and set, both of which act on the
 * feed directly.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ACFunFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ACFunCoverMetaAccessor extends Accessor<CoverMeta> {
    public ACFunCoverMetaAccessor(ACFunFeedProvider owner, ACFunFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final ACFunFeedProvider owner;

    public final ACFunFeed feed;

    /**
     * Replaces the feed's cover meta in place; null is accepted and stored.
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
