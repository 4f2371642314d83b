/*
 * Exposes an UnknownFeed itself as an accessor value; get returns the stored instance unchanged.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.UnknownFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class UnknownFeedAccessor extends Accessor<UnknownFeed> {
    public final UnknownFeedWrapper wrapper;
    public final UnknownFeed feed;
    public UnknownFeedAccessor(UnknownFeedWrapper owner, UnknownFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public UnknownFeed get() {
        return feed;
    }
}
