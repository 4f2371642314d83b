/*
 * Exposes the MiniAppFeed itself as an Accessor, get returning the instance passed in; set is not
 * overridden here.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.MiniAppFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class MiniAppFeedAccessor extends Accessor<MiniAppFeed> {

    public final MiniAppWrapper wrapper;
    public final MiniAppFeed feed;

    public MiniAppFeedAccessor(MiniAppWrapper wrapper, MiniAppFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public MiniAppFeed get() {
        return this.feed;
    }
}
