/*
 * Returns the SinglePoi it was constructed with; SinglePoiProvider registers it under the
 * SinglePoi type for that poi's wrapper.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SinglePoiAggregateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

/**
 * Accessor of SinglePoi
 */
public class SinglePoiItemAccessor extends Accessor<SinglePoiAggregateFeed.SinglePoi> {
    public final SinglePoiProvider provider;
    public final SinglePoiAggregateFeed.SinglePoi poi;

    public SinglePoiItemAccessor(SinglePoiProvider provider,
            SinglePoiAggregateFeed.SinglePoi poi) {
        this.provider = provider;
        this.poi = poi;
    }

    /**
     * Get only; the poi field is final, so the same poi is returned for the accessor's whole life.
     */
    @Override
    public SinglePoiAggregateFeed.SinglePoi get() {
        return poi;
    }
}
