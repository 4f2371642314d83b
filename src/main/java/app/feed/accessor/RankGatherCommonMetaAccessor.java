/*
 * Exposes mCommonMeta of one RankGatherFeed as a CommonMeta accessor; get and set work directly on
 * that field of the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankGatherFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see RankGatherFeed#mCommonMeta
 */
public class RankGatherCommonMetaAccessor extends Accessor<CommonMeta> {
    public final RankGatherFeedWrapper wrapper;
    public final RankGatherFeed feed;

    public RankGatherCommonMetaAccessor(RankGatherFeedWrapper wrapper, RankGatherFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta value) {
        // No check is made, so null replaces the current value as given.
        feed.mCommonMeta = value;
    }
}
