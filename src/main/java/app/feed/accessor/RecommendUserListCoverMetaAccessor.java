/*
 * Reads and writes the mCoverMeta field of one RecommendUserListFeed through the Accessor
 * interface; no value is held here, only the feed reference.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserListFeed;
import com.kuaishou.android.model.mix.CoverMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RecommendUserListCoverMetaAccessor extends Accessor<CoverMeta> {
    public RecommendUserListCoverMetaAccessor(RecommendUserListProvider owner, RecommendUserListFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final RecommendUserListProvider owner;

    public final RecommendUserListFeed feed;

    /**
     * Overwrites the feed's cover meta; passing null leaves it null for later gets.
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
