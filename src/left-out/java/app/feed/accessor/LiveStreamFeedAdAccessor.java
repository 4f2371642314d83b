/*
 * Binds a LiveStreamFeed's ad placeholder to an Accessor, so the mAd field can be read or replaced
 * without touching the feed type directly.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.PhotoAdvertisementPlaceHolder;
import com.kuaishou.android.model.feed.LiveStreamFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class LiveStreamFeedAdAccessor extends Accessor<PhotoAdvertisementPlaceHolder> {
  public final LiveStreamProvider provider;

  public final LiveStreamFeed feed;

  @Override
  public void set(PhotoAdvertisementPlaceHolder value) {
    // Storing null is allowed and leaves the feed with no ad placeholder.
    feed.mAd = value;
  }

  @Override
  public PhotoAdvertisementPlaceHolder get() {
    // Returns the current mAd value, which may be null.
    return feed.mAd;
  }

  public LiveStreamFeedAdAccessor(LiveStreamProvider provider, LiveStreamFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}
