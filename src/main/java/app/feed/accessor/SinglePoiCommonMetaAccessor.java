/*
 * Maps the CommonMeta type to the mCommonMeta field of a SinglePoiAggregateFeed, keeping the
 * SinglePoiAggregateWrapper it was given with the feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SinglePoiAggregateFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of CommonMeta
 */
public class SinglePoiCommonMetaAccessor extends Accessor<CommonMeta> {
    public final SinglePoiAggregateWrapper provider;
    public final SinglePoiAggregateFeed feed;

    public SinglePoiCommonMetaAccessor(SinglePoiAggregateWrapper provider,
            SinglePoiAggregateFeed feed) {
        this.provider = provider;
        this.feed = feed;
    }

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    /**
     * The feed is held by reference, so this write is seen by anything else holding the same feed.
     */
    @Override
    public void set(CommonMeta commonMeta) {
        feed.mCommonMeta = commonMeta;
    }

}
