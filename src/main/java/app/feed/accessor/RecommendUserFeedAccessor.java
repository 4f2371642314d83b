/*
 * Exposes a RecommendUserFeed itself as an accessor value; get returns exactly the instance passed
 * to the constructor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RecommendUserFeedAccessor extends Accessor<RecommendUserFeed> {
    public final RecommendUserFeedRegistrar wrapper;
    public final RecommendUserFeed feed;
    public RecommendUserFeedAccessor(RecommendUserFeedRegistrar owner, RecommendUserFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public RecommendUserFeed get() {
        return feed;
    }
}
