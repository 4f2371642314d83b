/*
 * Returns the ACFunFeed it was built with as an Accessor value; only get is overridden here, and
 * it hands back that same instance on every call.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.ACFunFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class ACFunFeedAccessor extends Accessor<ACFunFeed> {
    public ACFunFeedAccessor(ACFunFeedProvider owner, ACFunFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final ACFunFeedProvider owner;

    public final ACFunFeed feed;

    @Override
    public ACFunFeed get() {
        return feed;
    }
}
