/*
 * Hands back, as an Accessor value, the RecommendUserListFeed given at construction; only get is
 * overridden, and it returns that same instance on every call.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserListFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RecommendUserListFeedAccessor extends Accessor<RecommendUserListFeed> {
    public RecommendUserListFeedAccessor(RecommendUserListProvider owner, RecommendUserListFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final RecommendUserListProvider owner;

    public final RecommendUserListFeed feed;

    @Override
    public RecommendUserListFeed get() {
        return feed;
    }
}
