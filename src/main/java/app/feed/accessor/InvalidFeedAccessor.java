/*
 * Exposes an InvalidFeed itself as an accessor value; get returns the stored instance unchanged.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.InvalidFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class InvalidFeedAccessor extends Accessor<InvalidFeed> {
    public final InvalidFeedWrapper wrapper;
    public final InvalidFeed feed;
    public InvalidFeedAccessor(InvalidFeedWrapper owner, InvalidFeed feed) {
        this.wrapper = owner;
        this.feed = feed;
    }
    @Override
    public InvalidFeed get() {
        return feed;
    }
}
