/*
 * Exposes the mRankInfo field of one RankGatherFeed, typed RankGatherMeta, as an accessor; get and
 * set read and write that field directly on the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankGatherFeed;
import com.kuaishou.android.model.mix.RankGatherMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see RankGatherFeed#mRankInfo
 */
public class RankGatherInfoAccessor extends Accessor<RankGatherMeta> {
    public final RankGatherFeedWrapper wrapper;
    public final RankGatherFeed feed;

    public RankGatherInfoAccessor(RankGatherFeedWrapper wrapper, RankGatherFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(RankGatherMeta value) {
        // Stores the value as given, null included; get reads it back.
        feed.mRankInfo = value;
    }

    @Override
    public RankGatherMeta get() {
        return feed.mRankInfo;
    }
}
