/*
 * RecoUser accessor over a RecommendUserFeed; the field it reads and writes is mRecommendUser, not
 * a field named after the accessor's type.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserFeed;
import com.kwai.framework.model.user.RecoUser;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RecommendUserRecoUserAccessor extends Accessor<RecoUser> {
    public final RecommendUserFeedRegistrar wrapper;
    public final RecommendUserFeed feed;
    public RecommendUserRecoUserAccessor(RecommendUserFeedRegistrar owner, RecommendUserFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public void set(RecoUser model) {
        feed.mRecommendUser = model;
    }
    @Override
    public RecoUser get() {
        return feed.mRecommendUser;
    }
}
