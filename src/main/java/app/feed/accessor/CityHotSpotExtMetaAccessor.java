/*
 * Exposes a CityHotSpotFeed's ExtMeta as an Accessor that reads and writes the feed's mExtMeta
 * field in place.
 */
package app.feed.accessor;

import com.kuaishou.android.model.feed.CityHotSpotFeed;
import com.kuaishou.android.model.mix.ExtMeta;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class CityHotSpotExtMetaAccessor extends Accessor<ExtMeta> {
  public final CityHotSpotFeedProvider provider;

  public final CityHotSpotFeed feed;

  @Override
  public void set(ExtMeta value) {
    // The write lands on the shared feed, not on a copy.
    feed.mExtMeta = value;
  }

  @Override
  public ExtMeta get() {
    // Returns the current value, possibly null.
    return feed.mExtMeta;
  }

  public CityHotSpotExtMetaAccessor(CityHotSpotFeedProvider provider, CityHotSpotFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}
