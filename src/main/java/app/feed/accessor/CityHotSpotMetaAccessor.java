/*
 * Exposes the field mCityHotSpotModel of one CityHotSpotFeed as a CityHotSpotMeta accessor; get
 * returns it and set overwrites it on the feed.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.CityHotSpotFeed;
import com.kuaishou.android.model.mix.CityHotSpotMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CityHotSpotMetaAccessor extends Accessor<CityHotSpotMeta> {
    public CityHotSpotMetaAccessor(CityHotSpotFeedProvider owner, CityHotSpotFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    public final CityHotSpotFeedProvider owner;

    public final CityHotSpotFeed feed;

    /**
     * The field written is mCityHotSpotModel, even though the value type is CityHotSpotMeta.
     */
    @Override
    public void set(CityHotSpotMeta mCityHotSpotModel) {
        feed.mCityHotSpotModel = mCityHotSpotModel;
    }

    @Override
    public CityHotSpotMeta get() {
        return feed.mCityHotSpotModel;
    }
}
