/*
 * Exposes the mRecommendUserModel field of one RecommendUserListFeed as a RecommendUserMeta
 * accessor, reading and writing it on the feed directly.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserListFeed;
import com.kuaishou.android.model.mix.RecommendUserMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RecommendUserMetaAccessor extends Accessor<RecommendUserMeta> {
    public RecommendUserMetaAccessor(RecommendUserListProvider owner, RecommendUserListFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final RecommendUserListProvider owner;

    public final RecommendUserListFeed feed;

    /**
     * Writes to mRecommendUserModel, whose name differs from the RecommendUserMeta type it holds.
     */
    @Override
    public void set(RecommendUserMeta mRecommendUserModel) {
        feed.mRecommendUserModel = mRecommendUserModel;
    }

    @Override
    public RecommendUserMeta get() {
        return feed.mRecommendUserModel;
    }
}
