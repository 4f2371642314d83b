/*
 * Hands out the SinglePoiAggregateFeed itself as an Accessor, get returning the instance given to
 * the constructor; SinglePoiAggregateWrapper registers it last, under the feed's own class.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SinglePoiAggregateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class SinglePoiFeedAccessor extends Accessor<SinglePoiAggregateFeed> {

    public final SinglePoiAggregateWrapper wrapper;
    public final SinglePoiAggregateFeed feed;

    public SinglePoiFeedAccessor(SinglePoiAggregateWrapper wrapper, SinglePoiAggregateFeed feed) {
        super();
        this.wrapper = wrapper;
        this.feed = feed;
    }

    @Override
    public SinglePoiAggregateFeed get() {
        return this.feed;
    }
}
