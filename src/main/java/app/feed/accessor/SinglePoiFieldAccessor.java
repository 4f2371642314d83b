/*
 * Reads and replaces the SinglePoi held by a SinglePoiAggregateFeed, working through the feed's
 * mSinglePoi field rather than on a fixed poi object.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SinglePoiAggregateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of SinglePoi
 */
public class SinglePoiFieldAccessor extends Accessor<SinglePoiAggregateFeed.SinglePoi> {
    public final SinglePoiAggregateWrapper provider;
    public final SinglePoiAggregateFeed feed;

    public SinglePoiFieldAccessor(SinglePoiAggregateWrapper provider,
            SinglePoiAggregateFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    /**
     * Because it goes through the feed, a replaced poi is what the next get returns.
     */
    @Override
    public void set(SinglePoiAggregateFeed.SinglePoi singlePoi) {
        feed.mSinglePoi = singlePoi;
    }

    @Override
    public SinglePoiAggregateFeed.SinglePoi get() {
        return feed.mSinglePoi;
    }
}
