/*
 * Wraps a RealtimeFeed as an accessor whose get returns that same feed instance.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.RealtimeFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class RealtimeFeedAccessor extends Accessor<RealtimeFeed> {
    public final RealtimeFeedWrapper wrapper;
    public final RealtimeFeed feed;
    public RealtimeFeedAccessor(RealtimeFeedWrapper owner, RealtimeFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public RealtimeFeed get() {
        return feed;
    }
}
