/*
 * Hands out one CityHotSpotFeed itself through the Accessor type; only get is overridden here.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.CityHotSpotFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CityHotSpotFeedAccessor extends Accessor<CityHotSpotFeed> {
  public final CityHotSpotFeedProvider provider;

  public final CityHotSpotFeed feed;

  @Override
  public CityHotSpotFeed get() {
    // Returns the constructor's feed reference unchanged.
    return feed;
  }

  public CityHotSpotFeedAccessor(CityHotSpotFeedProvider provider, CityHotSpotFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}
