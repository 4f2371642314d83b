/*
 * Exposes a RecommendUserFeed's mCommonMeta as a CommonMeta accessor, with get and set acting
 * directly on the feed supplied at construction.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RecommendUserCommonMetaAccessor extends Accessor<CommonMeta> {
    public final RecommendUserFeedRegistrar wrapper;
    public final RecommendUserFeed feed;
    public RecommendUserCommonMetaAccessor(RecommendUserFeedRegistrar owner, RecommendUserFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }
    @Override
    public void set(CommonMeta model) {
        feed.mCommonMeta = model;
    }
}
