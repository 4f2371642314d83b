/*
 * Binds the mExtMeta field of one RecommendUserListFeed to Accessor get and set, both of which go
 * straight to the feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserListFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RecommendUserListExtMetaAccessor extends Accessor<ExtMeta> {
    public RecommendUserListExtMetaAccessor(RecommendUserListProvider owner, RecommendUserListFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final RecommendUserListProvider owner;

    /**
     * Final, so this accessor always addresses the feed it was built with.
     */
    public final RecommendUserListFeed feed;

    @Override
    public void set(ExtMeta mExtMeta) {
        feed.mExtMeta = mExtMeta;
    }

    @Override
    public ExtMeta get() {
        return feed.mExtMeta;
    }
}
