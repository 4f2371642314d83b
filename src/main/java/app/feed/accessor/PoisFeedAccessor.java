/*
 * Returns the PoisFeed itself via an Accessor; get yields the instance from the constructor and
 * set is left to the base class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.PoisFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class PoisFeedAccessor extends Accessor<PoisFeed> {

    public final PoisFeedWrapper wrapper;
    public final PoisFeed feed;

    public PoisFeedAccessor(PoisFeedWrapper wrapper, PoisFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public PoisFeed get() {
        return this.feed;
    }
}
