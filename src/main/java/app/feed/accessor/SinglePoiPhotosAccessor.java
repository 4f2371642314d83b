/*
 * Exposes a SinglePoi's mPhotos list through the raw List type, which is how SinglePoiProvider
 * registers it.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.SinglePoiAggregateFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

import java.util.List;

/**
 * Accessor of SinglePoi's photo list
 */
public class SinglePoiPhotosAccessor extends Accessor<List> {
    public final SinglePoiProvider provider;
    public final SinglePoiAggregateFeed.SinglePoi poi;

    public SinglePoiPhotosAccessor(SinglePoiProvider provider,
            SinglePoiAggregateFeed.SinglePoi poi) {
        this.provider = provider;
        this.poi = poi;
    }

    @Override
    public List get() {
        return poi.mPhotos;
    }

    /**
     * Replaces the list reference on the poi; with the raw type, no element type is checked here.
     */
    @Override
    public void set(List list) {
        poi.mPhotos = list;
    }

}
