/*
 * Returns the GzoneAggregateFeed itself through an Accessor; get yields the instance given to the
 * constructor, and this class leaves set to the base Accessor.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.GzoneAggregateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class GzoneAggregateFeedAccessor extends Accessor<GzoneAggregateFeed> {

    public final GzoneAggregateWrapper wrapper;
    public final GzoneAggregateFeed feed;

    public GzoneAggregateFeedAccessor(GzoneAggregateWrapper wrapper, GzoneAggregateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public GzoneAggregateFeed get() {
        return this.feed;
    }
}
