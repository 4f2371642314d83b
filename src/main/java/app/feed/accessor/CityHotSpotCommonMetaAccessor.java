/*
 * Reads and writes the mCommonMeta field of one CityHotSpotFeed through the Accessor interface;
 * both calls act on the feed itself and no value is kept here.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.CityHotSpotFeed;
import com.kuaishou.android.model.mix.CommonMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CityHotSpotCommonMetaAccessor extends Accessor<CommonMeta> {
    public CityHotSpotCommonMetaAccessor(CityHotSpotFeedProvider owner, CityHotSpotFeed feed) {
        this.owner = owner;
        this.feed = feed;
    }

    /**
     * The CityHotSpotFeedProvider given at construction, stored as given.
     */
    public final CityHotSpotFeedProvider owner;

    public final CityHotSpotFeed feed;

    @Override
    public CommonMeta get() {
        return feed.mCommonMeta;
    }

    @Override
    public void set(CommonMeta mCommonMeta) {
        feed.mCommonMeta = mCommonMeta;
    }
}
