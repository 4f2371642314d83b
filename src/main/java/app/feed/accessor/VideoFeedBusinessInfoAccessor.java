/*
 * Exposes a VideoFeed's ad business information as an Accessor typed on AdBusinessInfoMeta,
 * reading and writing mAdBusinessInfoMeta in place.
 */
package app.feed.accessor;

import com.kuaishou.android.model.ads.AdBusinessInfoMeta;
import com.kuaishou.android.model.feed.VideoFeed;
import com.smile.gifshow.annotation.provider.v2.Accessor;

public class VideoFeedBusinessInfoAccessor extends Accessor<AdBusinessInfoMeta> {
  public final VideoFeedProvider provider;

  public final VideoFeed feed;

  @Override
  public void set(AdBusinessInfoMeta value) {
    // Replaces the field on the shared feed; null is accepted.
    feed.mAdBusinessInfoMeta = value;
  }

  @Override
  public AdBusinessInfoMeta get() {
    // Returns the current value, possibly null.
    return feed.mAdBusinessInfoMeta;
  }

  public VideoFeedBusinessInfoAccessor(VideoFeedProvider provider, VideoFeed feed) {
    this.provider = provider;
    this.feed = feed;
  }
}
