/*
 * Exposes a RewardNotFocusHostFeed itself, rather than one of its fields, as an accessor value, so
 * a request for the feed type returns the wrapped object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RewardNotFocusHostFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RewardHostFeedAccessor extends Accessor<RewardNotFocusHostFeed> {
    public final RewardNotFocusHostFeed feed;
    public final RewardNotFocusHostFeedProvider holder;

    public RewardHostFeedAccessor(RewardNotFocusHostFeedProvider holder, RewardNotFocusHostFeed feed) {
        this.holder = holder;
        this.feed = feed;
    }

    @Override
    public RewardNotFocusHostFeed get() {
        return this.feed;
    }
}
