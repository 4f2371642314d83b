/*
 * Exposes mExtMeta of one RankGatherFeed as an ExtMeta accessor; set and get work directly on that
 * field of the feed passed in.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RankGatherFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * @see RankGatherFeed#mExtMeta
 */
public class RankGatherExtMetaAccessor extends Accessor<ExtMeta> {
    public final RankGatherFeedWrapper wrapper;
    public final RankGatherFeed feed;

    public RankGatherExtMetaAccessor(RankGatherFeedWrapper wrapper, RankGatherFeed feed) {
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public void set(ExtMeta value) {
        feed.mExtMeta = value;
    }

    @Override
    public ExtMeta get() {
        // Returns the field's current value on each call, null included.
        return feed.mExtMeta;
    }
}
