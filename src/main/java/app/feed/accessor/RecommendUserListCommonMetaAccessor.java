/*
 * Exposes the mCommonMeta field of one RecommendUserListFeed to the Accessor interface, with get
 * reading it and set replacing it on that feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RecommendUserListFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RecommendUserListCommonMetaAccessor extends Accessor<CommonMeta> {
    public RecommendUserListCommonMetaAccessor(RecommendUserListProvider owner, RecommendUserListFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    /**
     * The RecommendUserListProvider passed to the constructor, held unchanged.
     */
    public final RecommendUserListProvider owner;

    public final RecommendUserListFeed feed;

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta mCommonMeta) {
        feed.mCommonMeta = mCommonMeta;
    }
}
